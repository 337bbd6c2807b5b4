/*
 * Builds a settings card that shows an optional styled title and wraps its XML children in an
 * inner container. The init block reads the title attribute, then inflates the binding into the
 * card. Each addView overload sends children to the binding's container once it exists, and to the
 * card itself before that.
 */
package com.ixvoro.fit.feature.settings

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import com.ixvoro.fit.R
import com.ixvoro.fit.databinding.CardSettingsCategoryBinding
import com.ixvoro.fit.ui.extension.setVisible

class SettingsCategoryCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    // Null while the super constructor runs, so addView falls back to the card itself
    private var binding: CardSettingsCategoryBinding? = null

    init {
        // With no attrs, as in code-only construction, ta stays null and the title stays empty;
        // index 0 is the first attribute in the SettingsCategoryCard styleable.
        val ta: TypedArray? = attrs?.let {
            context.obtainStyledAttributes(
                it,
                R.styleable.SettingsCategoryCard
            )
        }
        var title = ""
        try {
            if (ta?.hasValue(0) == true)
                title = ta.getString(0) ?: ""

        } finally {
            ta?.recycle()
        }

        var inflater = LayoutInflater.from(context)
        // Inflation adds its views through addView while binding is still null, so they land on
        // the card itself. Only views added after this assignment, such as the card's XML
        // children, go into the container.
        binding = CardSettingsCategoryBinding.inflate(
            inflater,
            this,
        )

        // An empty title leaves the title view in its inflated visibility.
        if (title.isNotEmpty()){
            binding?.title?.setVisible(true)
            binding?.title?.text = title
        }


    }

    /**
     * Always makes the title visible, even for a null or empty string.
     */
    fun setTitle(title: String?){
        binding?.title?.setVisible(true)
        binding?.title?.text = title

    }

    /**
     * Checking container rather than binding lets the card fall back to itself whenever the inner
     * container is not available.
     */
    override fun addView(child: View) {
        if (binding?.container != null)
            binding?.container?.addView(child)
        else
            super.addView(child)
    }

    override fun addView(child: View, index: Int) {
        if (binding?.container != null)
            binding?.container?.addView(child, index)
        else
            super.addView(child, index)
    }

    override fun addView(child: View, params: ViewGroup.LayoutParams) {
        if (binding?.container != null)
            binding?.container?.addView(child, params)
        else
            super.addView(child, params)
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        if (binding?.container != null)
            binding?.container?.addView(child, index, params)
        else
            super.addView(child, index, params)
    }
}
