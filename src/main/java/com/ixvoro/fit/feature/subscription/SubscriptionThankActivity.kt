/*
 * Shows the full-screen subscription thank-you layout and closes it through btnClose. The layout
 * must be set before ButterKnife.bind so that btnClose can be found, and configViews runs only
 * after binding.
 */
package com.ixvoro.fit.feature.subscription

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.ButterKnife
import butterknife.OnClick
import com.ixvoro.fit.R
import com.ixvoro.fit.activity.FullscreenActivity
import com.google.firebase.analytics.FirebaseAnalytics

class SubscriptionThankActivity : FullscreenActivity<ConstraintLayout>() {
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subscription_thank)

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        ButterKnife.bind(this)

        configViews()
    }

    @OnClick(R.id.btnClose)
    fun onClickClose() {
        super.onBackPressed()
    }
}
