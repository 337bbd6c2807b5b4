/*
 * A scrollable page of WizardCardView options where several can be selected at once, up to
 * maxSelection. onFinishInflate collects the cards and wires their clicks, and setData then
 * restores highlights from the subject's current value. Each click toggles a card and pushes the
 * full set of selected ids to the subject. cardViews is lateinit, so setData must not run before
 * inflation has finished.
 */
package com.ixvoro.fit.feature.onboarding.wizard.page

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import com.ixvoro.fit.R
import com.ixvoro.fit.feature.onboarding.wizard.WizardCardView
import io.reactivex.subjects.BehaviorSubject

open class MultiSelectionPageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : NestedScrollView(context, attrs, defStyleAttr) {

    protected var subject: BehaviorSubject<IntArray>? = null
    protected lateinit var cardViews: List<WizardCardView>
    /**
     * 100 is the default cap. Because the field is protected, subclasses can set a lower limit.
     */
    protected var maxSelection: Int = 100

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Only direct children of the container that are WizardCardView become options, kept in
        // layout order. Cards nested deeper are not picked up.
        findViewById<ViewGroup>(R.id.pageExercise).let { container ->
            cardViews = container.children.toList().filterIsInstance<WizardCardView>()

            cardViews.forEach { it.setOnClickListener { onClickOption(it as WizardCardView) } }
        }
    }


    fun setData(subject: BehaviorSubject<IntArray>) {
        this.subject = subject

        // If the subject has no value yet, nothing is highlighted. Highlights are only turned on
        // here and are never cleared.
        subject.value?.let { selectedButtons ->

            cardViews.filter { selectedButtons.contains(it.getData()) }.also { buttonsToToggle ->
                buttonsToToggle.forEach { it.highlight(true) }
            }
        }
    }

    /**
     * Locked cards are ignored entirely. If a click pushes the count over the cap, one other
     * selected card, chosen at random, is deselected. For example, with maxSelection 2 and cards 1
     * and 3 selected, clicking 5 gives three, so 1 or 3 is dropped.
     */
    protected open fun onClickOption(clickedCard: WizardCardView) {
        if (!clickedCard.locked) {
            // toggle highlight
            clickedCard.highlight(!clickedCard.isSelected)

            val selectedCount = cardViews.filter { card -> card.isSelected}.size
            if (clickedCard.isSelected && selectedCount > maxSelection) {
                // remove selection from one other button
                cardViews.filter { it.isSelected }
                    .filter { it != clickedCard }
                    .random()
                    .highlight(false)
            }

            // The emitted ids follow card order, not click order.
            subject?.onNext(cardViews.filter { it.isSelected }.map { cards -> cards.getData() }.toIntArray())
        }
    }

}
