/*
 * Open, reusable dashboard card whose title, subtitle, image, background colour and image tint are
 * filled in by the caller through setters. ButterKnife binds the child views in onFinishInflate,
 * so every setter needs inflation to have finished, or the lateinit fields throw. An image can
 * come from a drawable resource or be loaded from a URL with Glide, and highlight plays an
 * attention animation on the whole card.
 */
package com.ixvoro.fit.feature.dashboard.card

import android.content.Context
import android.util.AttributeSet
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import butterknife.BindView
import butterknife.ButterKnife
import com.ixvoro.fit.GlideApp
import com.ixvoro.fit.R
import com.ixvoro.fit.util.UIUtil

open class TrialGiftCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    @BindView(R.id.imageView)
    lateinit var imageView: ImageView

    @BindView(R.id.layoutCard)
    lateinit var layoutCard: ConstraintLayout

    @BindView(R.id.txtSubtitle)
    lateinit var txtSubtitle: TextView

    @BindView(R.id.txtTitle)
    lateinit var txtTitle: TextView

    override fun onFinishInflate() {
        super.onFinishInflate()
        ButterKnife.bind(this)
    }

    fun setTitle(text: String) {
        txtTitle.text = text
    }

    fun setSubtitle(text: String) {
        txtSubtitle.text = text
    }

    fun setImage(resId: Int) {
        imageView.setImageDrawable(AppCompatResources.getDrawable(context, resId))
    }

    fun setImage(imageUrl: String) {
        // URL images get a 36 dp inset on every side. The resource overload never resets padding,
        // so this inset stays if setImage(resId) is called later on the same card.
        val padding = UIUtil.dpToPx(36f, resources)
        imageView.setPadding(padding, padding, padding, padding)

        // Glide loads the image asynchronously, so the ImageView may still show its previous
        // content when this method returns.
        GlideApp
            .with(this)
            .load(imageUrl)
            .into(imageView)
    }

    /**
     * Takes an already resolved colour int, unlike setImageTint, which takes a colour resource id
     * and resolves it through ContextCompat.
     */
    fun setColor(@ColorInt color: Int) {
        setCardBackgroundColor(color)
    }

    fun highlight() {
        val anim = AnimationUtils.loadAnimation(context, R.anim.highlight_animation)
        startAnimation(anim)
    }

    fun setImageTint(@ColorRes tint: Int) {
        imageView.setColorFilter(ContextCompat.getColor(context, tint))
    }
}
