/*
 * Fills the first walkthrough page with a title, a text and the method icon. The views are bound
 * in onFinishInflate, so setData works only after inflation, which is how the adapter calls it.
 * Tutorial mode shows a fixed title and HTML text built around the method name. Otherwise the name
 * is the title and firstTime picks between two plain format strings.
 */
package com.ixvoro.fit.feature.method

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.ixvoro.fit.GlideApp
import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.R
import com.ixvoro.fit.model.Method

class MethodExplanationIntro @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    @BindView(R.id.title)
    lateinit var title: TextView

    @BindView(R.id.subtitle)
    lateinit var subtitle: TextView

    @BindView(R.id.icMethod)
    lateinit var icMethod: ImageView

    @BindView(R.id.iconOverlay)
    lateinit var iconOverlay: ImageView

    override fun onFinishInflate() {
        super.onFinishInflate()
        ButterKnife.bind(this)
    }

    fun setData(method: Method, showTut: Boolean, firstTime: Boolean) {
        // Only the tutorial text goes through Html.fromHtml. The other branch shows the
        // String.format result as is.
        if (showTut) {
            title.setText(R.string.txtut_method_title)
            subtitle.text = Html.fromHtml(context.getString(R.string.txtut_method, method.name))
        } else {
            title.text = method.name
            val text = if (firstTime) R.string.txt_method_intro else R.string.txt_method_intro2
            subtitle.text = String.format(context.getString(text), method.name)
        }
        GlideApp.with(this)
            .load(method.icon)
            .placeholder(R.drawable.img_method_blank)
            .into(icMethod)
        // The overlay is loaded only on a first showing. Otherwise iconOverlay is left untouched
        // here.
        if (firstTime) {
            // "de" gets the German overlay. Every other value, including null, falls back to the
            // English one.
            val overlay = when (KeyValueStorage.get().language) {
                "de" -> R.drawable.img_new_method_overlay_de
                else -> R.drawable.img_new_method_overlay_en
            }
            GlideApp.with(this)
                .load(overlay)
                .into(iconOverlay)
        }
    }

}
