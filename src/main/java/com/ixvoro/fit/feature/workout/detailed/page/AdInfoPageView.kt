/*
 * A page view that binds an image, an info text and a remove-ads button from its inflated
 * children. The host supplies the button's click handler and calls onSubscriptionBought to hide
 * the button once a purchase succeeds.
 */
package com.ixvoro.fit.feature.workout.detailed.page

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import butterknife.BindView
import butterknife.ButterKnife

import com.ixvoro.fit.R
import com.ixvoro.fit.ui.extension.setVisible
import com.google.android.material.button.MaterialButton

class AdInfoPageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    @BindView(R.id.imageView)
    lateinit var imageView: ImageView

    @BindView(R.id.txtInfo)
    lateinit var txtInfo: TextView

    @BindView(R.id.btnRemoveAds)
    lateinit var btnRemoveAds: MaterialButton

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Binding runs here because the children exist only after inflation. Until then, the
        // lateinit fields used by the two methods below are uninitialised.
        ButterKnife.bind(this)
    }

    fun setOnRemoveAdsClickListener(listener: View.OnClickListener) {
        btnRemoveAds.setOnClickListener(listener)
    }

    fun onSubscriptionBought() {
        // Hides the purchase button once it no longer applies.
        btnRemoveAds.setVisible(false)
    }
}
