/*
 * Shows the onboarding goal cards as a single-choice page, marks some cards as locked and, when
 * isGoHomeApp is true, swaps card images by gender. setData subscribes to the view model's locked
 * stream, hands the selection subject to the parent, stores the view model and, under isGoHomeApp,
 * also subscribes to gender changes. All these subscriptions go into bag, which onDestroy
 * disposes. onClickOption reads the stored view model, so setData must run before a locked card
 * can be clicked.
 */
package com.ixvoro.fit.feature.onboarding.wizard.page

import android.content.Context
import android.util.AttributeSet
import com.ixvoro.fit.R
import com.ixvoro.fit.activity.IDestroyable
import com.ixvoro.fit.extension.disposeBy
import com.ixvoro.fit.extension.isGoHomeApp
import com.ixvoro.fit.feature.onboarding.wizard.WizardCardView
import com.ixvoro.fit.view.InfoSheet
import io.reactivex.disposables.CompositeDisposable

class GoalPageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : SingleSelectionPageView(context, attrs, defStyleAttr), IDestroyable {

    private lateinit var viewModel: GoalPageViewModel
    private val bag = CompositeDisposable()

    fun setData(viewModel: GoalPageViewModel) {
        viewModel.lockedSubject.subscribe(this::onChangeLocked).disposeBy(bag)
        super.setData(viewModel.subject)
        this.viewModel = viewModel

        if (isGoHomeApp()) {
            // react on gender changes to display the fitting image
            viewModel.genderSubject.subscribe(this::onChangeGender).disposeBy(bag)
        }
    }

    /**
     * Each emission replaces the whole lock state: a card is locked only if its data id is in
     * lockedIds, and every other card is unlocked. For example, [1] locks the card with id 1 and
     * unlocks the rest.
     */
    private fun onChangeLocked(lockedIds: IntArray) {
        cardViews.forEach { wizardCardView ->
            wizardCardView.locked(lockedIds.contains(wizardCardView.getData()))
        }
    }

    /**
     * Cards are looked up by data id. Ids 0 and 2 get a man or woman image, while id 4 gets the
     * same image for either gender. An id with no matching card is skipped through the safe call.
     */
    private fun onChangeGender(isMale: Boolean) {
        cardViews.firstOrNull { wizardCardView ->
            wizardCardView.getData() == 0
        }?.setImage(if (isMale) R.drawable.img_goal0_man else R.drawable.img_goal0_woman)
        cardViews.firstOrNull { wizardCardView ->
            wizardCardView.getData() == 2
        }?.setImage(if (isMale) R.drawable.img_goal2_man else R.drawable.img_goal2_woman)
        cardViews.firstOrNull { wizardCardView ->
            wizardCardView.getData() == 4
        }?.setImage(R.drawable.img_goal4_woman)
    }

    /**
     * A disposed CompositeDisposable also disposes anything added to it later, so calling setData
     * after this leaves no live subscriptions.
     */
    override fun onDestroy() {
        bag.dispose()
    }

    /**
     * For a locked card, either the view model's locked flow starts or an info sheet shows the
     * second entry of the goals array with the maximum force text. Either way, the click is still
     * passed on to the parent handler.
     */
    override fun onClickOption(clickedCard: WizardCardView) {
        if (clickedCard.locked) {
            if (isGoHomeApp()) {
                viewModel.onClickLocked()
            } else {
                InfoSheet(context).show(context.resources.getStringArray(R.array.goals)[1], context.getString(R.string.txt_maximum_force_info))
            }
        }

        super.onClickOption(clickedCard)
    }
}
