/*
 * Shows the current subscription's details, read once from ActiveSubscriptionViewModel. It offers
 * two actions: opening the subscription through PlayStoreHelper and writing a support email.
 * onCreate binds the layout, wires the clicks, gets the view model and fills the views, and
 * nothing observes later changes. Either action shows a Snackbar when its helper returns false.
 */
package com.ixvoro.fit.feature.subscription.active

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.ixvoro.fit.R
import com.ixvoro.fit.databinding.ActivityActiveSubscriptionBinding
import com.ixvoro.fit.helper.EmailHelper
import com.ixvoro.fit.helper.PlayStoreHelper
import com.ixvoro.fit.ui.extension.setVisible
import com.ixvoro.fit.util.FormatUtil
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics

class ActiveSubscriptionActivity : AppCompatActivity() {
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    private lateinit var binding: ActivityActiveSubscriptionBinding
    private lateinit var viewModel: ActiveSubscriptionViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityActiveSubscriptionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        configViews()
        // setData reads the view model, so it must be created first. The click handlers read it
        // only when tapped.
        viewModel = ViewModelProvider(this)[ActiveSubscriptionViewModel::class.java]
        setData()
    }

    private fun configViews() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.cardChangeSubscription.setOnClickListener { onClickChangeSubscription() }
        binding.cardSupport.setOnClickListener { onClickSupport() }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow finishes the activity.
        if (item.itemId == android.R.id.home) {
            super.finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setData() {
        binding.cardAccount.setVisible(viewModel.showEmail)
        binding.txtAccount.text = viewModel.accountEmail

        // Sources 0 and 1 get their own labels. Any other value, including the view model's
        // default of 2, gets the third label.
        binding.txtSource.text = when (viewModel.source) {
            0 -> getString(R.string.btn_google)
            1 -> getString(R.string.apple)
            else -> getString(R.string.sc_bestfit)
        }

        binding.txtType.text = when (viewModel.type) {
            0 -> getString(R.string.lbl_offer_one_month)
            1 -> getString(R.string.lbl_offer_one_year)
            2 -> getString(R.string.st_coupon)
            else -> getString(R.string.test)
        }

        binding.txtEnd.text = FormatUtil.getDate(this, viewModel.end)
        // The change card is shown only for source 0.
        binding.cardChangeSubscription.setVisible(viewModel.source == 0)
    }

    /**
     * Needs a non-null message and a view with id activeSubscriptionView in the layout.
     */
    fun showMessage(message: String?) = Snackbar.make(findViewById(R.id.activeSubscriptionView), message!!, Snackbar.LENGTH_LONG).show()

    /**
     * Returns Unit in both branches so the expression body has one type.
     */
    private fun onClickChangeSubscription() =
        if (!PlayStoreHelper.openSubscription(this, viewModel.productId))
            showMessage(getString(R.string.err_open_website))
        else Unit

    private fun onClickSupport() =
        if (!EmailHelper.openNew(this, R.string.es_subscription_support))
            showMessage(getString(R.string.err_email_app_not_found))
        else Unit
}
