/*
 * Builds a vertical stack of cards, one single-button radio group per item, and tracks which item
 * index is chosen. Subclasses supply the item count and HTML text for each index. onFinishInflate
 * runs configViews, which fills cards in index order, so the card position, the button tag and the
 * item index always match. A click or a call to setSelection clears the previous card, stores the
 * new index and pushes it through a PublishSubject. setCardState lets subclasses grey out and lock
 * individual cards.
 */
package com.ixvoro.fit.feature.plan.create.picker

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import co.ceryle.radiorealbutton.RadioRealButton
import co.ceryle.radiorealbutton.RadioRealButtonGroup
import com.ixvoro.fit.R
import com.ixvoro.fit.ui.extension.visible
import com.ixvoro.fit.util.UIUtil
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import java.util.LinkedList

abstract class BaseCardPickerWidget @JvmOverloads constructor(context: Context,
                                                              attrs: AttributeSet? = null,
                                                              defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Empty until configViews runs; after that cards[i] is the group for item i.
     */
    protected var cards: MutableList<RadioRealButtonGroup> = LinkedList()

    /**
     * -1 means nothing is chosen, and isValid depends on that value.
     */
    var selected: Int = -1
        protected set
    
    /**
     * A PublishSubject replays nothing, so a subscriber added after a choice hears only later
     * changes.
     */
    protected var publisher: PublishSubject<Int> = PublishSubject.create()


    override fun onFinishInflate() {
        super.onFinishInflate()
        configViews()
    }

    
    /**
     * Each card group is read as holding one button at position 0; an index outside cards throws.
     */
    private fun getButton(index: Int): RadioRealButton {
        return cards[index].buttons[0] as RadioRealButton
    }

    abstract fun getItemCount(): Int

    protected abstract fun getItemText(index: Int): String

    protected open fun configViews() {
        orientation = LinearLayout.VERTICAL
        showDividers = SHOW_DIVIDER_MIDDLE
        dividerDrawable =
            UIUtil.getSpacingDrawable(context, resources.getDimensionPixelOffset(R.dimen.wizard_card_spacing))

        val size = getItemCount()

        (0 until size).forEach {
            LayoutInflater.from(context).inflate(R.layout.item_wizard_card, this, true)
            // Inflating with attachToRoot true returns this layout, not the card, so the new card
            // is read back as the last child.
            val group = getChildAt(childCount - 1) as RadioRealButtonGroup

            cards.add(group)
            // The text goes through Html.fromHtml, so subclasses can pass markup such as bold
            // titles.
            getButton(it).textView.text = Html.fromHtml(getItemText(it))
            // The tag carries the item index, because the listener's position argument refers to
            // the button inside its own group, not to the card.
            getButton(it).tag = it

            group.setOnClickedButtonListener { button: RadioRealButton, _: Int ->
                val i = button.tag as Int
                onSelection(i)
            }
        }
    }

    /**
     * Example: with 2 selected, tapping card 4 clears card 2, sets selected to 4 and emits 4;
     * tapping the same card again emits it again.
     */
    fun onSelection(s: Int) {
        deselect(s)

        selected = s
        publisher.onNext(selected)
    }

    /**
     * Does nothing when nothing is selected or when s is already selected; passing -1 clears
     * whatever card is currently selected.
     */
    protected fun deselect(s: Int) {
        if (selected >= 0 && selected != s) {
            getButton(selected as Int).isChecked = true
            cards[selected].deselect(true)
        }
    }

    /**
     * Takes effect only when the card's button is visible and its group is enabled, so hidden or
     * locked cards can't be chosen from code either.
     */
    fun setSelection(s: Int) {
        (if (getButton(s).visible && cards[s].isEnabled) {
            deselect(s)
            selected = s
            publisher.onNext(selected)

            if (s >= 0) {
                cards[s].setPosition(0, true)
            }

            true
        } else {
            false
        })
    }

    /**
     * The caller owns the returned Disposable and must dispose it.
     */
    fun subscribe(action: Consumer<Int>): Disposable = publisher.subscribe(action)
    open fun getObservable(): Observable<Int> = publisher

    fun isValid() = selected >= 0
    
    /**
     * The lock icon appears only when the card is disabled and showLocked is set.
     */
    protected fun setCardState(card: RadioRealButtonGroup, enabled: Boolean, showLocked: Boolean = false) {
        card.setBackgroundColor(ContextCompat.getColor(context, if (enabled) R.color.white
            else R.color.wizardCardDisabled))
        card.isEnabled = enabled
        card.findViewById<View>(R.id.icLocked).visible = showLocked && !enabled
    }
}
