/*
 * A reusable dashboard card whose title, subtitle, image, background color and image tint are set
 * by callers after inflation. The child views are bound from the inflated layout, and a highlight
 * animation can be played on the whole card.
 */
package com.ixvoro.fit.feature.dashboard.card

import android.content.Context
import android.util.AttributeSet
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import butterknife.BindView
import butterknife.ButterKnife
import com.ixvoro.fit.GlideApp
import com.ixvoro.fit.R
import com.ixvoro.fit.util.UIUtil

open class DashboardCardView : CardView {

    @BindView(R.id.txtTitle)
    lateinit var txtTitle: TextView

    @BindView(R.id.txtSubtitle)
    lateinit var txtSubtitle: TextView

    @BindView(R.id.imageView)
    lateinit var imageView: ImageView

    @BindView(R.id.layoutCard)
    lateinit var layoutCard: ConstraintLayout

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    )


    /**
     * Binding has to happen here, after the children exist; calling any setter before this leaves
     * the lateinit fields unset and throws.
     */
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

    fun setImage(@DrawableRes drawableRes: Int) {
        imageView.setImageDrawable(AppCompatResources.getDrawable(context, drawableRes))
    }

    fun setImage(imageUrl: String) {
        // A URL image gets 36dp of padding on every side, converted to pixels; the drawable
        // overload does not reset it, so the padding stays if the same card later shows a
        // resource.
        val padding = UIUtil.dpToPx(36f, resources)
        imageView.setPadding(padding, padding, padding, padding)
        GlideApp.with(this).load(imageUrl).into(imageView)
    }

    fun setColor(@ColorInt color: Int) {
        setCardBackgroundColor(color)
    }

    fun highlight() {
        startAnimation(AnimationUtils.loadAnimation(context, R.anim.highlight_animation))
    }

    /**
     * Takes a color resource id and resolves it here, unlike setColor, which expects an already
     * resolved color int.
     */
    fun setImageTint(@ColorRes color: Int) {
        imageView.setColorFilter(ContextCompat.getColor(context, color))
    }
}
