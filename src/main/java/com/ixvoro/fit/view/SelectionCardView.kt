/*
 * Expandable section built on a vertical LinearLayout: index 0 holds a header card with image,
 * label, value and arrow, and each later child sits in its own card. A click on any card flips
 * isContentVisible, shows or hides the child at index 1, turns the arrow and calls the listener.
 * When expanding, it can also scroll the nearest NestedScrollView to this view and collapse
 * sibling SelectionCardViews. XML attributes set the starting state, and the expanded flag
 * survives instance state save and restore through a Bundle.
 */
package com.ixvoro.fit.view

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.widget.NestedScrollView

import com.ixvoro.fit.R
import com.ixvoro.fit.extension.dpToPixel
import com.ixvoro.fit.ui.extension.setVisible

class SelectionCardView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    companion object {
        private const val ARROW_ANIMATION_DURATION_IN_MS = 100L
        private const val KEY_SELECTION_CARD_SUPER = "KEY_SELECTION_CARD_SUPER"
        private const val KEY_SELECTION_CARD_IS_CONTENT_VISIBLE = "KEY_SELECTION_CARD_IS_CONTENT_VISIBLE"
    }

    private var isContentVisible: Boolean = false
    private var selectionCardHeaderImage: ImageView
    private var selectionCardHeaderLabel: TextView
    private var selectionCardHeaderValue: TextView
    private var selectionCardHeaderArrow: ImageView
    private var selectionCardHeader: View
    /**
     * Only the first view added after the header is toggled; later children keep the visibility
     * they got when added.
     */
    private val contentContainer: View
        get() = getChildAt(1)
    /**
     * Called only when a click expands or collapses the section, not by updateContentVisibility or
     * state restore.
     */
    private var visibilityListener: ((Boolean) -> Unit)? = null
    /**
     * Both default to true and can be switched off by XML attributes.
     */
    private var autoCollapse: Boolean = true
    private var scrollOnExpansion: Boolean = true

    init {
        orientation = VERTICAL
        selectionCardHeader = View.inflate(context, R.layout.view_selection_card_header, null)
                .wrapViewWithCardView()
        selectionCardHeaderImage = selectionCardHeader.findViewById(R.id.selection_card_header_image)
        selectionCardHeaderLabel = selectionCardHeader.findViewById(R.id.selection_card_header_label)
        selectionCardHeaderValue = selectionCardHeader.findViewById(R.id.selection_card_header_value)
        selectionCardHeaderArrow = selectionCardHeader.findViewById(R.id.selection_card_header_arrow)
        // Index 0 keeps the header first; this two-argument addView does not pass through the
        // wrapping override below.
        addView(selectionCardHeader, 0)
        // Read after the header exists because the attributes write into its label and image
        // views.
        readAttributeSet(attrs)
    }

    private fun toggleContentVisibility() {
        isContentVisible = !isContentVisible
    }

    fun setContentVisibilityListener(listener: ((isVisible: Boolean) -> Unit)?) {
        visibilityListener = listener
    }

    private fun onContentVisibilityChanged() {
        updateContainerVisibility()
        visibilityListener?.invoke(isContentVisible)
        // Scrolling and collapsing siblings happen only on expand, so collapsing leaves other
        // cards and the scroll position as they are.
        if (isContentVisible) {
            if (scrollOnExpansion) {
                scrollToContent()
            }
            if (autoCollapse) {
                collapseOtherSelectionCardViews()
            }
        }
    }

    private fun scrollToContent() {
        findScrollViewParent()?.run {
            // Posted so the scroll runs after the layout pass that shows the content; the target
            // is this view's top within its own parent.
            post { smoothScrollTo(0, this@SelectionCardView.top) }
        }
    }

    /**
     * Siblings are closed through updateContentVisibility, so their listeners are not called and
     * they do not go on to scroll or collapse others.
     */
    private fun collapseOtherSelectionCardViews() {
        (parent as? ViewGroup)?.children
                ?.filterIsInstance<SelectionCardView>()
                ?.filterNot { it == this }
                ?.forEach { it.updateContentVisibility(false) }
    }

    /**
     * Does nothing when the state already matches, so the arrow is not animated again; unlike a
     * click it fires no listener.
     */
    fun updateContentVisibility(isVisible: Boolean) {
        if (isContentVisible != isVisible) {
            isContentVisible = isVisible
            updateContainerVisibility()
        }
    }

    private fun readAttributeSet(attributeSet: AttributeSet?) {
        if (attributeSet == null) {
            return
        }
        context.theme.obtainStyledAttributes(
                attributeSet,
                R.styleable.SelectionCardView,
                0, 0
        ).apply {
            try {
                // Content children inflated from XML are added after this, so they take this
                // starting visibility in addView.
                isContentVisible = getBoolean(R.styleable.SelectionCardView_isContentVisible, false)
                autoCollapse = getBoolean(R.styleable.SelectionCardView_autoCollapse, true)
                scrollOnExpansion = getBoolean(R.styleable.SelectionCardView_scrollOnExpansion, true)

                val label = getString(R.styleable.SelectionCardView_label)
                selectionCardHeaderLabel.text = label

                val image = getDrawable(R.styleable.SelectionCardView_image)
                // Without an image attribute the image view keeps the visibility the header layout
                // gives it.
                if (image != null) {
                    selectionCardHeaderImage.setImageDrawable(image)
                    selectionCardHeaderImage.setVisible(true)
                }
            } finally {
                recycle()
            }
        }
        // Sets the arrow for the starting state; this runs only when an AttributeSet was given.
        updateArrowRotation()
    }

    fun setValueText(text: String?) {
        selectionCardHeaderValue.text = text
    }

    fun setLabelText(text: String?) {
        selectionCardHeaderLabel.text = text
    }

    /**
     * GONE rather than INVISIBLE, so a collapsed section takes no space.
     */
    private fun getContentVisibility(): Int {
        return when (isContentVisible) {
            true -> View.VISIBLE
            else -> View.GONE
        }
    }

    // Every child added below the header is wrapped in its own card
    override fun addView(view: View?, params: ViewGroup.LayoutParams?) {
        if (view == null) {
            return
        }

        val wrappedView = view.wrapViewWithCardView().apply {
            visibility = getContentVisibility()
        }

        // The caller's params are ignored; each card spans the full width, wraps its height and
        // sits 4dp below the previous one.
        val layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT).apply {
            setMargins(0, 4.dpToPixel(), 0, 0)
        }

        super.addView(wrappedView, layoutParams)
    }

    private fun View.wrapViewWithCardView(): CardView {
        val cardView = CardView(this@SelectionCardView.context).apply {
            setCardBackgroundColor(ContextCompat.getColor(context, R.color.cardBackground))
            setContentPadding(16.dpToPixel(), 16.dpToPixel(), 10.dpToPixel(), 16.dpToPixel())
            cardElevation = context.resources.getDimension(R.dimen.card_elevation)
        }
        cardView.addView(this)
        // Every card, header or content, gets this listener, so a click on the content also
        // collapses the section.
        cardView.setOnClickListener {
            toggleContentVisibility()
            onContentVisibilityChanged()
        }
        return cardView
    }

    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        bundle.putBoolean(KEY_SELECTION_CARD_IS_CONTENT_VISIBLE, isContentVisible)
        // The parent state is nested under its own key so restore can unwrap it.
        bundle.putParcelable(KEY_SELECTION_CARD_SUPER, super.onSaveInstanceState())
        return bundle
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        var superState = state
        (state as? Bundle)?.let { bundle ->
            superState = bundle.getParcelable(KEY_SELECTION_CARD_SUPER)
            isContentVisible = bundle.getBoolean(KEY_SELECTION_CARD_IS_CONTENT_VISIBLE)
            contentContainer.visibility = getContentVisibility()
        }
        // A state that is not a Bundle reaches the parent unchanged.
        super.onRestoreInstanceState(superState)
    }

    private fun updateContainerVisibility() {
        contentContainer.visibility = getContentVisibility()
        updateArrowRotation()
    }

    private fun updateArrowRotation() {
        val rotation = when (isContentVisible) {
            true -> 90f
            else -> 0f
        }
        val property = "rotation"
        val arrowAnimator = ObjectAnimator
                .ofFloat(selectionCardHeaderArrow, property, rotation)
                .apply {
                    // Auto-cancel stops a still-running arrow animation on the same property when
                    // a new one starts, so quick clicks end at the latest angle.
                    setAutoCancel(true)
                    duration = ARROW_ANIMATION_DURATION_IN_MS
                }
        arrowAnimator.start()
    }

    private fun findScrollViewParent(): NestedScrollView? {
        // Walks up the parent chain until it runs out of parents, returning the nearest
        // NestedScrollView or null.
        return generateSequence(parent) { it.parent }
                .mapNotNull { it as? NestedScrollView }
                .firstOrNull()
    }

    /**
     * Highlighting paints the header card with the accent color and white text and arrow; turning
     * it off restores the card background and the primary and secondary text colors.
     */
    fun setHeaderHighlighting(isHighlighted: Boolean) {
        val textColorWhite = ContextCompat.getColor(context, R.color.white)
        when {
            isHighlighted -> {
                selectionCardHeader.background = ColorDrawable(ContextCompat.getColor(context, R.color.colorAccent))
                selectionCardHeaderLabel.setTextColor(textColorWhite)
                selectionCardHeaderValue.setTextColor(textColorWhite)
                selectionCardHeaderArrow.setColorFilter(textColorWhite)
            }

            else -> {
                selectionCardHeader.background = ColorDrawable(ContextCompat.getColor(context, R.color.cardBackground))
                val primaryText = ContextCompat.getColor(context, R.color.primaryText)
                val secondaryText = ContextCompat.getColor(context, R.color.secondaryText)
                selectionCardHeaderLabel.setTextColor(primaryText)
                selectionCardHeaderValue.setTextColor(secondaryText)
                selectionCardHeaderArrow.setColorFilter(secondaryText)
            }
        }
    }
}
