/*
 * Shows the general statistics block, inflating its layout and binding four text views. Once
 * inflation finishes, it creates the view model and fills the texts from the view model's counters
 * on the main thread each time isDataReady emits. The owner must call onDestroy to stop both the
 * view model's background work and this subscription.
 */
package com.ixvoro.fit.feature.statistic.general

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.ixvoro.fit.R
import com.ixvoro.fit.extension.disposeBy
import com.ixvoro.fit.util.FormatUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class GeneralStatisticView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private var viewModel: GeneralStatisticViewModel? = null
    init {
        LayoutInflater.from(context).inflate(R.layout.statistic_general, this, true)
    }

    private val bag = CompositeDisposable()

    @BindView(R.id.txtCompletedSessions)
    lateinit var txtCompletedSessions: TextView

    @BindView(R.id.txtTotalTime)
    lateinit var txtTotalTime: TextView

    @BindView(R.id.txtFinishedSets)
    lateinit var txtFinishedSets: TextView

    @BindView(R.id.txtMovedWeight)
    lateinit var txtMovedWeight: TextView

    override fun onFinishInflate() {
        super.onFinishInflate()
        ButterKnife.bind(this)
        // A negative id such as -1 makes the view model add up every plan.
        viewModel = GeneralStatisticViewModel(-1)
        // The subject starts with false, so setData runs at once and shows zeros, then runs again
        // when the totals arrive. The emitted value itself is ignored.
        viewModel!!.isDataReady.subscribeOn(Schedulers.trampoline()).observeOn(AndroidSchedulers.mainThread()).subscribe {
            setData()
        }.disposeBy(bag)
    }

    fun onDestroy(){
        viewModel?.onDestroy()
        bag.dispose()
    }

    fun setData(){
        // Counts are formatted with the view's configured locale.
        val locale = resources.configuration.locale
        txtCompletedSessions.text = String.format(locale,"%d",viewModel!!.completedSessions)
        txtFinishedSets.text = String.format(locale,"%d",viewModel!!.finishedSets)
        txtTotalTime.text = FormatUtil.getDuration(getContext(),viewModel!!.totalTimeInMin.toLong())
        txtMovedWeight.text = FormatUtil.getHighWeight(getContext(),viewModel!!.weightMoved)
    }

}
