/*
 * A multi-selection wizard step for equipment, where some cards also ask for a maximum weight when
 * first picked.
 */
package com.ixvoro.fit.feature.onboarding.wizard.page

import android.content.Context
import android.util.AttributeSet
import com.ixvoro.fit.feature.onboarding.home.MaxWeightBottomSheet
import com.ixvoro.fit.feature.onboarding.wizard.WizardCardView

class ToolPageView@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : MultiSelectionPageView(context, attrs, defStyleAttr) {

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Cards with data 92, 117 or 125 replace the inherited listener. If the card is not yet
        // selected, it opens MaxWeightBottomSheet for that value, then passes the click to
        // onClickOption.
        cardViews.filter { it.getData() in intArrayOf(92, 117, 125) }.forEach { cardView ->
            cardView.setOnClickListener {
                if (!cardView.isSelected) {
                    MaxWeightBottomSheet(context, cardView.getData()).show()
                }
                onClickOption(it as WizardCardView)
            }
        }
    }
}
