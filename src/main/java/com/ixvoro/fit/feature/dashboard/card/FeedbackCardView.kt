/*
 * Drives a one-shot five-star feedback card: tapping a star fills the stars up to it, locks all of
 * them, and after half a second swaps the rating row for an action button. Ratings of three or
 * less steer the user to an email, and higher ones to the app's Play Store page. The same
 * threshold is checked again against the stored rating when the button is clicked. The delayed
 * switch is held in a disposable bag that the owner must clear through onDestroy.
 */
package com.ixvoro.fit.feature.dashboard.card

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import butterknife.BindView
import butterknife.BindViews
import butterknife.ButterKnife
import butterknife.OnClick
import com.ixvoro.fit.AnalyticsLogger
import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.R
import com.ixvoro.fit.activity.IDestroyable
import com.ixvoro.fit.extension.disposeBy
import com.ixvoro.fit.feature.MainActivity
import com.ixvoro.fit.helper.EmailHelper
import com.ixvoro.fit.helper.PlayStoreHelper
import com.ixvoro.fit.ui.extension.setVisible
import com.ixvoro.fit.util.UIUtil
import com.google.android.material.button.MaterialButton
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class FeedbackCardView : CardView, IDestroyable {

    @BindView(R.id.txtTitle)
    lateinit var txtTitle: TextView

    @BindView(R.id.txtSubtitle)
    lateinit var txtSubtitle: TextView

    @BindView(R.id.btnAction)
    lateinit var btnAction: MaterialButton

    @BindViews(R.id.rating1, R.id.rating2, R.id.rating3, R.id.rating4, R.id.rating5)
    lateinit var ratingViews: List<ImageView>

    @BindView(R.id.layoutRating)
    lateinit var layoutRating: LinearLayout

    /**
     * Zero until a star is tapped; afterwards it holds 1 to 5, taken from the tapped star's tag.
     */
    private var rating = 0

    private val bag = CompositeDisposable()

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    )


    override fun onFinishInflate() {
        super.onFinishInflate()
        ButterKnife.bind(this)

        layoutRating.dividerDrawable = UIUtil.getSpacingDrawable(
            context, context.resources.getDimensionPixelOffset(R.dimen.rating_star_spacing)
        )
        // Each star carries its 1-based rating value as tag
        for (index in 0 until 5) {
            ratingViews[index].tag = index + 1
        }
    }

    @OnClick(R.id.rating1, R.id.rating2, R.id.rating3, R.id.rating4, R.id.rating5)
    fun onClickRating(ratingView: ImageView) {
        this.rating = ratingView.tag as Int
        // Tapping the third star (tag 3) fills and disables indices 0, 1 and 2; the next loop
        // disables indices 3 and 4, so no later tap can change the rating.
        repeat(rating) {
            ratingViews[it].setImageDrawable(
                AppCompatResources.getDrawable(
                    context, R.drawable.ic_star_filled_white
                )
            )
            ratingViews[it].isClickable = false
        }
        repeat(5 - rating) {
            ratingViews[rating + it].isClickable = false
        }
        // The timer is disposed through the bag, so if onDestroy runs within the 500ms, the card
        // never switches.
        Observable.timer(500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.trampoline())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                layoutRating.setVisible(false)

                btnAction.setVisible(true)

                if (this.rating <= 3) {
                    onBadRating()
                } else {
                    onGoodRating()
                }
            }
            .disposeBy(bag)
    }

    private fun onGoodRating() {
        txtTitle.setText(R.string.txt_card_title_feedback_rating)
        txtSubtitle.setText(R.string.txt_card_subtitle_feedback_rating)
        btnAction.setText(R.string.btn_give_rating)
    }

    /**
     * Only the subtitle changes here; the title and button text stay as inflated.
     */
    private fun onBadRating() {
        txtSubtitle.setText(R.string.txt_card_subtitle_feedback_email)
    }

    @OnClick(R.id.btnAction)
    fun onClickSendEmail() {
        // This must match the threshold in onClickRating, otherwise the button text and the action
        // it performs would disagree.
        if (this.rating <= 3) {
            // A false result from the helper shows an error through the hosting activity, so the
            // card's context is expected to be a MainActivity.
            if (!EmailHelper.openNew(context, R.string.es_feedback)) {
                (context as MainActivity).showError(context.getString(R.string.err_email_app_not_found))
            }
        } else {
            if (!PlayStoreHelper.openApp(context, "com.ixvoro.fit"))
                (context as MainActivity).showError(context.getString(R.string.err_open_website))
            // Logged even when opening the store failed.
            AnalyticsLogger.logRatingOpened()
        }
        // Runs on both paths, whether or not an app opened, so the request is turned off once the
        // button is pressed.
        KeyValueStorage.get().showRatingRequest(false)
    }

    override fun onDestroy() {
        bag.dispose()
    }
}
