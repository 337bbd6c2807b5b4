/*
 * Wraps a filled and an outlined MaterialButton in one frame and shows only one of them at a time
 * to express an enabled or a disabled state. The text attribute is read from XML in the
 * constructors and held in buttonText. It is applied only after the buttons are bound in
 * onFinishInflate, and the buttons must be bound before any other method touches them.
 */
package com.ixvoro.fit.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.CallSuper
import butterknife.BindView
import butterknife.ButterKnife
import com.ixvoro.fit.R
import com.ixvoro.fit.ui.extension.getVisible
import com.ixvoro.fit.ui.extension.setVisible
import com.google.android.material.button.MaterialButton

class CustomMaterialButton : FrameLayout {

    @BindView(R.id.btnFilled)
    lateinit var btnFilled: MaterialButton

    @BindView(R.id.btnOutlined)
    lateinit var btnOutlined: MaterialButton

    private var buttonText: String = ""

    private fun setButtonText(s: String) {
        btnFilled.text = s
        btnOutlined.text = s
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        readAttributeSet(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        // The layout is attached as a child of this frame, so both buttons live inside it.
        LayoutInflater.from(context).inflate(R.layout.custom_material_button, this, true)
        readAttributeSet(attrs)
    }

    @CallSuper
    override fun onFinishInflate() {
        super.onFinishInflate()
        // The buttons are bound only here, and onFinishInflate runs when the view is inflated from
        // XML. Until then, any access to btnFilled or btnOutlined throws
        // UninitializedPropertyAccessException.
        ButterKnife.bind(this)
        // The text was read before the buttons existed, so it is pushed to them only now.
        setButtonText(buttonText)
    }

    private fun readAttributeSet(attrs: AttributeSet?) {
        attrs ?: return
        val set = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CustomMaterialButton, 0, 0
        )
        try {
            // Index 0 is the first attribute of the CustomMaterialButton styleable. If the
            // attribute is missing, the text is empty.
            buttonText = set.getString(0) ?: ""
        } finally {
            // The recycle call sits in finally, so the TypedArray is released even if reading
            // fails.
            set.recycle()
        }
    }

    override fun setOnClickListener(onClickListener: View.OnClickListener?) {
        // Both buttons get the same listener, so a click works whichever one is showing.
        listOf(btnFilled, btnOutlined).forEach { it.setOnClickListener(onClickListener) }
    }

    /**
     * The disabled state is shown by switching to the outlined button, not by View.setEnabled.
     */
    fun disable() {
        btnFilled.setVisible(false)
        btnOutlined.setVisible(true)
    }

    fun enable() {
        btnFilled.setVisible(true)
        btnOutlined.setVisible(false)
    }

    /**
     * The enabled state is worked out from which button is visible, so it follows enable and
     * disable.
     */
    override fun isEnabled(): Boolean = btnFilled.getVisible()
}
