/*
 * Multi-selection page for workout days whose cards are titled with day names and whose locked and
 * highlighted states are driven by a DaysPageViewModel. setData must run before a locked card is
 * clicked, because onClickOption then reads the lateinit viewModel. Its subscriptions are disposed
 * through the view model's bag, not by this view.
 */
package com.ixvoro.fit.feature.onboarding.wizard.page

import android.content.Context
import android.util.AttributeSet
import com.ixvoro.fit.extension.disposeBy
import com.ixvoro.fit.extension.getWeekday
import com.ixvoro.fit.extension.toGregorianCalendar
import com.ixvoro.fit.feature.onboarding.wizard.WizardCardView
import com.cyrira.singlerowcalendar.utils.DateUtils

class DaysPageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MultiSelectionPageView(context, attrs, defStyleAttr) {

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Seven upcoming dates are sorted by weekday and zipped onto the cards in order, so the
        // i-th card gets the i-th day name; zip stops at the shorter list, which leaves any extra
        // cards untitled.
        val dates = DateUtils.getFutureDates(7)
        if (dates.size > 1) {
            dates.sortBy { it.toGregorianCalendar().getWeekday() }
        }
        cardViews.zip(dates.map { DateUtils.getDayName(it) }) { card, date ->
            card.setTitleString(date)
        }
    }

    fun setData(viewModel: DaysPageViewModel) {
        super.setData(viewModel.subject)
        this.viewModel = viewModel
        viewModel.lockedSubject.subscribe {
            onChangeLocked(it)
        }.disposeBy(viewModel.bag)
        viewModel.lockedSelectionSubject.subscribe {
            onChangeSelection(it)
        }.disposeBy(viewModel.bag)

    }

    private lateinit var viewModel: DaysPageViewModel

    /**
     * A card is locked exactly when its data value appears in the array, and every other card is
     * unlocked.
     */
    private fun onChangeLocked(locked: IntArray) {
        cardViews.forEach {
            it.locked(locked.contains(it.getData()))
        }
    }

    /**
     * For example, [1, 3] highlights the cards with data 1 and 3 and clears the rest. The same
     * array is then pushed to the inherited subject, which does nothing if subject is null.
     */
    private fun onChangeSelection(selectedArray: IntArray) {
        cardViews.forEach {
            it.highlight(selectedArray.contains(it.getData()))
        }
        subject?.onNext(selectedArray)
    }

    /**
     * A locked card first notifies the view model and then still goes through the parent's click
     * handling.
     */
    override fun onClickOption(clickedCard: WizardCardView) {
        if (clickedCard.locked)
            viewModel.onClickLocked()
        super.onClickOption(clickedCard)
    }
}
