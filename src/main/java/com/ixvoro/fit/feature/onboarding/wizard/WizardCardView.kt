/*
 * Card-style FrameLayout for wizard choices that inflates CardWizardBinding, reads title,
 * subtitle, image and an integer data value from XML attributes, and applies them in
 * onFinishInflate. The title is used as a format string with data, e.g. a title "%d days" with
 * data 3 shows "3 days". After inflation, callers change the card through highlight, locked,
 * setTitleString, setImage and setData. setData only stores the value and does not refresh the
 * title.
 */
package com.ixvoro.fit.feature.onboarding.wizard

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.ixvoro.fit.GlideApp
import com.ixvoro.fit.R
import com.ixvoro.fit.databinding.CardWizardBinding
import com.ixvoro.fit.ui.extension.setVisible

class WizardCardView : FrameLayout {

    private var title: String
    private var subtitle: String
    private var image: Drawable?
    private var data: Int
    /**
     * Set through locked(); nothing else in this class reads it, so it only reports the state to
     * callers.
     */
    var locked = false
    lateinit var binding: CardWizardBinding

    constructor(context: Context): this(context, null)

    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0) {
        readAttributeSet(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, style: Int): super(
        context,
        attrs,
        style
    ) {
        val inflater = LayoutInflater.from(getContext())
        // The layout is inflated and attached first, so binding exists before any setter can run.
        binding = CardWizardBinding.inflate(inflater, this, true)

        title = ""
        subtitle = ""
        // Defaults used when no attributes are given: empty texts, the ic_empty drawable and data
        // -1.
        image = getContext().getDrawable(R.drawable.ic_empty)
        data = -1

        readAttributeSet(attrs)
    }

    private fun readAttributeSet(attrs: AttributeSet?){
        if (attrs == null) return
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.WizardCardView, 0, 0)
        typedArray.apply {
            try {
                // Indices into R.styleable.WizardCardView: title, subtitle, image, data
                title = getString(3) ?: ""
                subtitle = getString(2) ?: ""
                // Overwrites the default drawable and is null when the attribute is absent, which
                // hides the image view in onFinishInflate.
                image = getDrawable(1)
                data = getInt(0, -1)
            } finally {
                // The TypedArray must be recycled after use, even if a read throws.
                recycle()
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.txtTitle.text = title.format(data)
        binding.txtSubtitle.text = subtitle
        binding.imageView.setImageDrawable(image)

        binding.txtSubtitle.setVisible(subtitle.isNotEmpty())
        binding.imageView.setVisible(image!=null)

        // Without an image the texts are centred; setImage later switches them back to START.
        if (image==null){
            binding.txtTitle.gravity = Gravity.CENTER_HORIZONTAL
            binding.txtSubtitle.gravity = Gravity.CENTER_HORIZONTAL
        }
    }

    fun highlight(yes: Boolean){
        val color = if (yes) R.color.colorAccent else R.color.cardBackground
        binding.cardView.setCardBackgroundColor(ContextCompat.getColor(context, color))
        // Also sets the view's selected state, so callers can read the choice through isSelected.
        this.isSelected = yes
    }

    fun setTitleString(title: String) {
        this.title = title
        // Shows the text as given, skipping the format-with-data step used at inflation.
        binding.txtTitle.text = title
    }

    fun setImage(resource: Int) {
        binding.imageView.setVisible(true)
        // Glide loads the resource into the image view asynchronously.
        GlideApp.with(context)
            .load(resource)
            .into(binding.imageView)
        binding.txtTitle.gravity = Gravity.START
        binding.txtSubtitle.gravity = Gravity.START
    }

    fun getData(): Int{
        return data
    }

    fun setData(data: Int) {
        this.data = data
    }

    fun locked(yes: Boolean) {
        this.locked = yes
        binding.overlayLocked.setVisible(yes)
        binding.icLocked.setVisible(yes)
    }
}
