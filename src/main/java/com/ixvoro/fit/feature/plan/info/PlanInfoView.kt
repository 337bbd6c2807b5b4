/*
 * Shows a plan's goal, duration, frequency and session split, and lets the user pick one of up to
 * four session chips to see that session's muscles and week-by-week progress. Assigning a view
 * model subscribes to its readiness flag. Once that flag is true, setupView fills in the text,
 * hides unused chips, collects the session colors and then subscribes to the selected session.
 * Each selection, whether the initial value or a chip click routed through the view model,
 * restyles the chips and redraws the muscle view and progress rows. Views must be bound before the
 * view model reports ready, because setupView uses them.
 */
package com.ixvoro.fit.feature.plan.info

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.BindView
import butterknife.BindViews
import butterknife.ButterKnife
import butterknife.OnClick
import com.ixvoro.fit.R
import com.ixvoro.fit.extension.disposeBy
import com.ixvoro.fit.ui.extension.asFilled
import com.ixvoro.fit.ui.extension.asOutlined
import com.ixvoro.fit.ui.extension.setVisible
import com.ixvoro.fit.util.ColorUtil
import com.ixvoro.fit.util.UIUtil
import com.ixvoro.fit.view.InfoSheet
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.chip.Chip
import io.reactivex.disposables.CompositeDisposable

class PlanInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    @BindView(R.id.layoutGoal)
    lateinit var layoutGoal: FrameLayout

    @BindView(R.id.muscleView)
    lateinit var muscleView: MuscleView

    @BindView(R.id.txtPlanGoal)
    lateinit var txtPlanGoal: TextView

    @BindView(R.id.txtPlanDuration)
    lateinit var txtPlanDuration: TextView

    @BindView(R.id.txtPlanFrequency)
    lateinit var txtPlanFrequency: TextView

    @BindView(R.id.layoutSplit)
    lateinit var layoutSplit: FrameLayout

    @BindView(R.id.layoutSessionIndicators)
    lateinit var layoutSessionIndicators: ConstraintLayout

    @BindView(R.id.txtPlanSplit)
    lateinit var txtPlanSplit: TextView

    @BindViews(R.id.btnSession0, R.id.btnSession1, R.id.btnSession2, R.id.btnSession3)
    lateinit var btnSessions: List<@JvmSuppressWildcards Chip>

    @BindView(R.id.layoutPlanProgress)
    lateinit var layoutPlanProgress: FlexboxLayout

    /**
     * Holds the colors for sessions 0 until split, in order, and is filled by setupView.
     * onSelectionChanged and setPlanProgress index into it by session, so it must be filled before
     * the first selection arrives.
     */
    private val sessionColors = mutableListOf<Int>()
    private val disposeBag = CompositeDisposable()

    /**
     * The value must not be null. isDataReady is a BehaviorSubject, so a view model that is
     * already ready triggers setupView immediately on assignment.
     */
    var viewModel: PlanInfoViewModel? = null
        set(value) {
            field = value

            value!!.isDataReady
                    .subscribe {
                        if (it) setupView()
                    }.disposeBy(disposeBag)
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_plan_info, this, true)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        ButterKnife.bind(this)

        configViews()
    }

    /**
     * The owner calls this to drop the subscriptions to the view model, because the view does not
     * dispose of them by itself.
     */
    fun onDestroy() {
        disposeBag.dispose()
    }

    private fun configViews() {
        for ((i, btnSession) in btnSessions.withIndex()) {
            // Sets the default labels Session 1 to Session 4. The tag stores the zero-based index
            // that onClickSession reads back.
            btnSession.text = String.format(context.getString(R.string.session_), (i + 1).toString())
            btnSession.tag = i
        }

        // The spacing drawable creates the gap between the week rows in the progress flexbox.
        layoutPlanProgress.setDividerDrawable(UIUtil.getSpacingDrawable(context,
            resources.getDimensionPixelOffset(R.dimen.plan_progress_week_spacing)))
    }

    private fun setupView() {
        txtPlanGoal.text = context.resources
            .getStringArray(R.array.goals)[viewModel!!.goal]
        txtPlanDuration.text = context
            .getString(R.string._weeks, viewModel!!.planDuration)
        txtPlanFrequency.text = context
            .getString(R.string._per_week, viewModel!!.frequency)

        // Hide split info if the plan has a single session
        if (viewModel?.split == 1) {
            layoutSplit.setVisible(false)
            layoutPlanProgress.setVisible(false)
            layoutSessionIndicators.setVisible(false)
        }

        txtPlanSplit.text = context.getString(R.string._sessions, viewModel!!.split)

        // Chips past the split are hidden. For example, with a split of 2, chips 2 and 3 are
        // hidden.
        for (i in viewModel!!.split until 4) {
            btnSessions[i].setVisible(false)
        }

        for (i in 0 until viewModel!!.split) {
            // Each session's color comes from its color index, which is derived from the goal and
            // the split.
            val sessionColorIndex = viewModel!!.sessionColorIndexes[i]

            val color = ColorUtil.getSessionColor(context, sessionColorIndex)

            sessionColors.add(color)

            btnSessions[i].text = String.format(
                context.getString(R.string.session_),
                (i + 1).toString()
            )

            // Label the endurance session separately from the other sessions
            if (viewModel!!.hasEnduranceSession) {
                // In an endurance plan, a chip whose color index is 1 is labelled Endurance. Other
                // chips are numbered i / 2 + 1, so indexes 0 and 2 show Session 1 and Session 2.
                if (sessionColorIndex == 1) {
                    btnSessions[i].text = context.getString(R.string.endurance)
                } else {
                    btnSessions[i].text = String.format(
                        context.getString(R.string.session_),
                        (i / 2 + 1).toString()
                    )
                }
            }
        }

        val selectedSession = viewModel!!.selectedSession
        // This is subscribed last so that sessionColors is complete. The BehaviorSubject replays
        // the current selection, which is 0 at first, straight away.
        selectedSession
            .subscribe { this.onSelectionChanged(it) }
            .disposeBy(disposeBag)
    }

    /**
     * Resets every chip to the outlined disabled look, then fills only the selected chip with its
     * session color. It passes every session color plus the selected index to the muscle view.
     */
    private fun onSelectionChanged(sessionIndex: Int) {
        setPlanProgress(sessionIndex)

        for (btnSession in btnSessions) {
            btnSession.asOutlined(context, R.color.disabled_chip)
        }

        btnSessions[sessionIndex].asFilled(
            context,
            sessionColors[sessionIndex]
        )

        muscleView.showMuscles(
            viewModel!!.sessionMuscles,
            sessionColors,
            sessionIndex
        )
    }

    private fun setPlanProgress(sessionIndex: Int) {
        // The rows are rebuilt from scratch on each selection, so old weeks never pile up.
        layoutPlanProgress.removeAllViews()

        val inflater = LayoutInflater.from(context)

        // Adds one PlanProgressItemWeek per week, so 8 weeks gives 8 rows. Each row gets the
        // frequency, the split and the selected session with its color.
        for (week in 0 until viewModel!!.planDuration) {
            inflater.inflate(R.layout.plan_progress_item_week, layoutPlanProgress, true)

            (layoutPlanProgress.getChildAt(week) as PlanProgressItemWeek)
                .setData(
                    week,
                    viewModel!!.frequency,
                    viewModel!!.split,
                    sessionIndex,
                    sessionColors[sessionIndex]
                )
        }
    }

    @OnClick(R.id.btnSession0, R.id.btnSession1, R.id.btnSession2, R.id.btnSession3)
    fun onClickSession(btnSession: Chip) {
        // The click only updates the view model. The redraw happens through the selectedSession
        // subscription.
        val sessionIndex = btnSession.tag as Int
        viewModel?.selectSession(sessionIndex)
    }

    fun showGoal() {
        layoutGoal.setVisible(true)
    }

    /**
     * Shows the endurance explanation for endurance plans and the split explanation otherwise.
     * With no view model, it also shows the split text.
     */
    fun onClickInfo() {
        if (viewModel?.hasEnduranceSession ?: false) {
            InfoSheet(context)
                .show(context.getString(R.string.td_endurance_session), context.getString(R.string.txtd_endurance_session))
        } else {
            InfoSheet(context)
                .show(context.getString(R.string.td_split_info), context.getString(R.string.txt_split_info))
        }
    }
}
