/*
 * Shows four split cards, labeled and emitted as position plus one, and disables the cards beyond
 * a frequency passed in through getFrequencySubscriber.
 */
package com.ixvoro.fit.feature.plan.create.picker

import android.content.Context
import android.util.AttributeSet
import co.ceryle.radiorealbutton.RadioRealButtonGroup
import com.ixvoro.fit.R
import io.reactivex.Observable
import io.reactivex.functions.Consumer

class SplitPickerWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseCardPickerWidget(context, attrs, defStyleAttr) {
    private val itemCount = 4

    override fun getItemCount(): Int = itemCount

    override fun getItemText(position: Int): String =
        context.getString(R.string._split, position + 1)

    override fun getObservable(): Observable<Int> {
        return publisher.map { it + 1 }
    }

    fun getFrequencySubscriber(): Consumer<Int> {
        return Consumer { frequency: Int ->
            for (i in 0 until itemCount) {
                // A selection above the new frequency is cleared first, so frequency 2 clears
                // index 3, leaves cards 0 to 2 clickable and disables card 3.
                if (selected != -1 && selected > frequency) {
                    deselect(0)
                    selected = -1
                }
                // The selected card keeps its state.
                if (selected != i) {
                    setCardState((cards[i] as RadioRealButtonGroup), i <= frequency)
                    (cards[i] as RadioRealButtonGroup).isClickable = i <= frequency
                }
            }
        }
    }
}
