/*
 * Single-choice duration page driven by a DurationPageViewModel. setData binds the model's
 * selection subject, then subscribes to its locked and forced-selection streams, keeping both
 * subscriptions in the model's bag. Clicking a locked card asks the model to open the offer screen
 * before the normal click handling.
 */
package com.ixvoro.fit.feature.onboarding.wizard.page

import android.content.Context
import android.util.AttributeSet
import com.ixvoro.fit.extension.disposeBy
import com.ixvoro.fit.feature.onboarding.wizard.WizardCardView

class DurationPageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SingleSelectionPageView(context, attrs, defStyleAttr) {

    private lateinit var viewModel: DurationPageViewModel

    fun setData(
        viewModel: DurationPageViewModel
    ) {
        super.setData(viewModel.subject)

        this.viewModel = viewModel

        // Blocked Subject -> Duration Change
        viewModel.lockedSubject
            .subscribe { onChangeLocked(it) }
            .disposeBy(viewModel.bag)

        // Selected Duration Subject -> Duration Selection
        viewModel.lockedSelectionSubject
            .subscribe { onChangeSelection(it) }
            .disposeBy(viewModel.bag)
    }

    /**
     * A card is locked if its value appears in the array; an empty array unlocks every card.
     */
    private fun onChangeLocked(durations: IntArray) = cardViews.forEach {
        it.locked(durations.contains(it.getData()))
    }

    private fun onChangeSelection(duration: Int) {
        cardViews.forEach {
            it.highlight(duration == it.getData())
        }
        // Pushes the value into the selection subject so the stored selection matches the
        // highlighted card.
        subject?.onNext(duration)
    }

    override fun onClickOption(clickedCard: WizardCardView) {
        if (clickedCard.locked)
            viewModel.onClickLocked()

        super.onClickOption(clickedCard)
    }
}
