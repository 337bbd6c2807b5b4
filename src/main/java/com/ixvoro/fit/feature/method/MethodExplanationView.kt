/*
 * Shows one explanation step: an optional title, an HTML body, and either an image loaded by Glide
 * or a Lottie animation fetched from a URL. The view is its own Lottie failure listener. Each
 * failure re-requests the stored animationUrl until the retry budget is spent. The views are bound
 * in onFinishInflate, so setData must come after inflation.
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
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieListener
import com.ixvoro.fit.GlideApp
import com.ixvoro.fit.R
import com.ixvoro.fit.model.MethodExplanation
import com.ixvoro.fit.ui.extension.setVisible

class MethodExplanationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), LottieListener<Throwable> {

    @BindView(R.id.animationMethod)
    lateinit var animationMethod: LottieAnimationView

    @BindView(R.id.gifMethod)
    lateinit var gifMethod: ImageView

    @BindView(R.id.txtTitle)
    lateinit var txtTitle: TextView

    @BindView(R.id.txtText)
    lateinit var txtText: TextView

    /**
     * Kept so that onResult can reload the same URL after a failure.
     */
    private var animationUrl: String? = null

    /**
     * Counts failures for the life of the view and is not reset in setData.
     */
    private var loadRetries: Int = 0

    override fun onFinishInflate() {
        super.onFinishInflate()
        ButterKnife.bind(this)
    }

    /**
     * Presents the given method step;
     * GIF and PNG images are loaded with Glide, anything else as a Lottie animation from its URL
     *
     * @param explanation explanation of method step to show
     */
    fun setData(explanation: MethodExplanation) {
        txtTitle.setText(explanation.title)
        txtTitle.setVisible(explanation.title != null)
        txtText.text = Html.fromHtml(explanation.textHtml)
        // The choice rests only on the string suffix and is case-sensitive. "a.gif" and "a.png" go
        // to Glide, while "a.json" or "a.GIF" go to Lottie.
        if (explanation.gif.endsWith("gif") || explanation.gif.endsWith("png")) {
            GlideApp.with(this).load(explanation.gif).into(gifMethod)
        } else {
            animationUrl = explanation.gif
            loadAnimation(animationUrl)
        }
    }

    private fun loadAnimation(url: String?) {
        val animation = LottieCompositionFactory.fromUrl(context, url)
        // On success the animation loops forever.
        animation.addListener { composition ->
            animationMethod.setComposition(composition)
            animationMethod.repeatCount = LottieDrawable.INFINITE
            animationMethod.playAnimation()
        }
        animation.addFailureListener(this)
    }

    /**
     * Pre-increment means that, with a limit of 3, the first three failures each retry and the
     * fourth stops, so at most four requests are made.
     */
    override fun onResult(result: Throwable) {
        if (++loadRetries <= MAX_LOAD_RETRIES) {
            loadAnimation(animationUrl)
        }
    }

    companion object {
        private const val MAX_LOAD_RETRIES = 3
    }

}
