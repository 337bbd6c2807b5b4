/*
 * Card whose child views come from its own XML layout; it binds them in onFinishInflate, so the
 * binding exists only after the layout holding this card has finished inflating.
 */
package com.ixvoro.fit.feature.dashboard.card

import android.content.Context
import android.util.AttributeSet

import androidx.cardview.widget.CardView

import com.ixvoro.fit.databinding.CardWorkoutDoneBinding

open class WorkoutDoneCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CardView(context, attrs, defStyleAttr) {

    private lateinit var binding: CardWorkoutDoneBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = CardWorkoutDoneBinding.bind(this)
    }
}
