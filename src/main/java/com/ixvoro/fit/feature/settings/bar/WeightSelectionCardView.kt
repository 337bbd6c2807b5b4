/*
 * Draws one weight-picker card: a label, a formatted value, an image and an image caption, all set
 * on the views of an inflated card layout. All three constructors go through the same property
 * initializer, which inflates the layout and attaches it to this frame. Images are loaded through
 * Glide with a white placeholder and no animation.
 */
package com.ixvoro.fit.feature.settings.bar

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.ixvoro.fit.GlideApp
import com.ixvoro.fit.R
import com.ixvoro.fit.databinding.CardWeightSelectionBinding

class WeightSelectionCardView : FrameLayout {

    private val binding = CardWeightSelectionBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The getter reads back from the label view, so it returns whatever text the view currently
     * holds.
     */
    var title: String?
        get() = binding.weightLabel.text.toString()
        set(title) {
            binding.weightLabel.text = title
        }

    fun setValue(value: String?) {
        binding.weightText.text = value
    }

    fun setImageLabel(label: String?) {
        binding.imageLabel.text = label
    }

    fun setImage(image: Drawable?) {
        GlideApp.with(context).load(image)
            .placeholder(ColorDrawable(ContextCompat.getColor(context, android.R.color.white)))
            .dontAnimate()
            .into(binding.weightImage)
    }

    /**
     * A null path leaves the current image in place. A load that fails shows the coming-soon
     * drawable instead.
     */
    fun setImage(path: String?) {
        path?.let {
            GlideApp.with(context).load(it)
                .error(R.drawable.img_coming_soon_quad)
                .placeholder(ColorDrawable(ContextCompat.getColor(context, android.R.color.white)))
                .dontAnimate()
                .into(binding.weightImage)
        }
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
