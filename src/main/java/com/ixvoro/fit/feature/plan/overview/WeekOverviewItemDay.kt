/*
 * Renders one numbered day cell in a week overview and takes part in session selection through a
 * shared subject. setData stores the session state and shows the 1-based day number. When the
 * indicator is on, it also subscribes so that the bottom line shows only while the subject's
 * latest value equals this cell's session. A click then either pushes this session into the
 * subject, which every subscribed cell observes, or, with the indicator off, opens a dialog built
 * from the weeks count.
 */
package com.ixvoro.fit.feature.plan.overview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.afollestad.materialdialogs.MaterialDialog
import com.ixvoro.fit.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.Subject

class WeekOverviewItemDay @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    @BindView(R.id.textView)
    lateinit var textView: TextView
    @BindView(R.id.circle)
    lateinit var circle: ImageView
    @BindView(R.id.bottomLine)
    lateinit var bottomLine: FrameLayout

    protected var session = 0
    protected var weeks = 0
    protected var showSessionIndicator = false
    protected lateinit var selectedSessionSubject: Subject<Int>
    private var sessionDisposable: Disposable? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        ButterKnife.bind(this)
    }

    fun setData(selectedSessionSubject: Subject<Int>, session: Int, day: Int,
                showSessionIndicator: Boolean, weeks: Int) {
        this.selectedSessionSubject = selectedSessionSubject
        this.session = session
        this.showSessionIndicator = showSessionIndicator
        this.weeks = weeks

        // day is 0-based, so day 0 shows as 1.
        textView.text = (day + 1).toString()

        sessionDisposable?.dispose()
        sessionDisposable = null
        if (showSessionIndicator) {
            // The previous subscription is disposed on every setData call, so a reused
            // view reacts only to the current subject and session.
            sessionDisposable = selectedSessionSubject.subscribeOn(Schedulers.trampoline())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ selectedSession ->
                        val show = selectedSession != null && selectedSession == session
                        // Every cell on the same subject runs this check, so one emitted session
                        // shows the line under the cell or cells holding that session and hides it
                        // everywhere else.
                        bottomLine.visibility = if (show) View.VISIBLE else View.GONE
                    })
        }
    }

    @OnClick(R.id.day_item_selector)
    fun onClick() {
        if (showSessionIndicator) {
            // Emitting here, rather than changing this view directly, lets the subscriptions made
            // in setData update this cell and every other cell on the subject.
            selectedSessionSubject.onNext(session)
        } else {
            MaterialDialog(context)
                    .title(R.string.td_single_session)
                    .message(res = null,
                             text = context.getString(R.string.txtd_single_session, weeks))
                    .negativeButton(R.string.btn_okay)
                    .show()
        }
    }

    fun setCircleVisibility(visibility: Int) {
        circle.visibility = visibility
    }
}
