/*
 * Compound view that inflates a fixed layout into itself and shows an image, a name label and a
 * value label through setters. The name property reads and writes the label text directly, so the
 * view holds no state of its own.
 */
package com.ixvoro.fit.feature.settings.steps

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.ixvoro.fit.R

/**
 * A list item showing an image, a name and a value.
 */
class WeightStepListItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    @BindView(R.id.imageView)
    lateinit var imageView: ImageView

    @BindView(R.id.txtName)
    lateinit var txtName: TextView

    @BindView(R.id.txtValue)
    lateinit var txtValue: TextView

    var name: String
        get() = txtName.text.toString()
        set(value) {
            txtName.text = value
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.list_item_weight_step, this, true)
    }

    //region Lifecycle

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Child views are looked up here rather than in init, so the lateinit fields, and with
        // them name, setImage and setValue, are usable only after inflation finishes. Earlier
        // access throws UninitializedPropertyAccessException.
        ButterKnife.bind(this)
    }

    //endregion

    //region Public access

    fun setImage(drawable: Drawable) {
        imageView.setImageDrawable(drawable)
    }

    fun setValue(value: String) {
        txtValue.text = value
    }

    //endregion
}
