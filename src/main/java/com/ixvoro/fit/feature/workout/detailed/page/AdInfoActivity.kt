/*
 * Shows a full-screen ad notice. One layout button opens the subscription offer and waits for its
 * result, and the other simply closes this screen. A successful purchase is passed back to the
 * caller as RESULT_OK.
 */
package com.ixvoro.fit.feature.workout.detailed.page

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.constraintlayout.widget.ConstraintLayout

import butterknife.ButterKnife
import butterknife.OnClick

import com.ixvoro.fit.AnalyticsLogger
import com.ixvoro.fit.R
import com.ixvoro.fit.activity.FullscreenActivity
import com.ixvoro.fit.feature.subscription.offer.SubscriptionOfferActivity
import com.google.firebase.analytics.FirebaseAnalytics

class AdInfoActivity : FullscreenActivity<ConstraintLayout>() {

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        setContentView(R.layout.activity_ad_info)

        // Binding has to come after setContentView, because the @OnClick handlers attach to button
        // views that exist only once the layout is inflated.
        ButterKnife.bind(this)
    }

    private fun openSubscriptionBuy() {
        val intent = SubscriptionOfferActivity.getIntent(this)
        startActivityForResult(intent, REQUEST_CODE)
        AnalyticsLogger.logSubscriptionIntroOpened()
    }

    @OnClick(R.id.btnRemoveAds)
    fun onClickRemoveAds() = openSubscriptionBuy()

    @OnClick(R.id.btnNextSet)
    fun onClickNextSet() = finish()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only RESULT_OK from the offer started with REQUEST_CODE closes this screen. A cancelled
        // offer leaves the notice open, so the user can still tap next set.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    companion object {

        /**
         * Checked in onActivityResult to tell the subscription offer's result apart from other
         * results.
         */
        const val REQUEST_CODE = 1660
    }
}
