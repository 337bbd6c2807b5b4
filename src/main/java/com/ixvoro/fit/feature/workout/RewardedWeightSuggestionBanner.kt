/*
 * A banner view that inflates its own layout into itself and exposes a single loading toggle.
 */
package com.ixvoro.fit.feature.workout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isInvisible
import com.ixvoro.fit.databinding.BannerRewardedWeightSuggestionBinding
import com.ixvoro.fit.ui.extension.setVisible

class RewardedWeightSuggestionBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = BannerRewardedWeightSuggestionBinding.inflate(LayoutInflater.from(context), this, true)

    fun setLoading(isLoading: Boolean) {
        // While loading, the play icon becomes invisible but keeps its space, so the banner's
        // layout does not shift.
        binding.icPlayAds.isInvisible = isLoading
        binding.loadingAdProgress.setVisible(isLoading)
    }
}
