/*
 * Base page for wizard steps that allow one choice. It gathers the card children of the
 * pageExercise layout and highlights the card matching the subject's stored value. A click moves
 * the highlight to the clicked card and publishes that card's data.
 */
package com.ixvoro.fit.feature.onboarding.wizard.page

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import com.ixvoro.fit.R
import com.ixvoro.fit.feature.onboarding.wizard.WizardCardView
import io.reactivex.subjects.BehaviorSubject

open class SingleSelectionPageView@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : NestedScrollView(context, attrs, defStyleAttr) {

    protected var subject: BehaviorSubject<Int>? = null
    protected lateinit var cardViews: List<WizardCardView>

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Only direct WizardCardView children of pageExercise count, so the layout must contain
        // that id.
        cardViews = findViewById<LinearLayout>(R.id.pageExercise).children.filterIsInstance(WizardCardView::class.java).toList()
        cardViews.forEach { card ->
            card.setOnClickListener {
                onClickOption(it as WizardCardView)
            }
        }
    }

    /**
     * Restores an earlier answer by highlighting the first card whose data equals the stored
     * value, without emitting. Call it after inflation, because cardViews is lateinit.
     */
    fun setData(subject: BehaviorSubject<Int>) {
        this.subject = subject

        subject.value?.apply {
            cardViews.find { it.getData() == this }?.highlight(true)
        }
    }

    /**
     * Locked cards ignore clicks. Clearing every highlight first keeps exactly one card marked.
     * Before setData, a click highlights a card but publishes nothing.
     */
    protected open fun onClickOption(clickedCard: WizardCardView) {

        if (clickedCard.locked) {
            return
        }

        cardViews.forEach {
            it.highlight(false)
        }

        clickedCard.highlight(true)

        subject?.onNext(clickedCard.getData())
    }
}
