/*
 * Shows the subscription offer screen, lets the user pick a monthly or yearly plan, and hands
 * purchases to BuySubscriptionViewModel. onCreate builds the view with placeholder prices, then
 * creates the view model and subscribes to its event subject and offer streams, which fill in
 * prices and a rounded savings percentage on the main thread. Each purchase click records the
 * chosen plan in lastOfferClicked. Temporary users are first sent to account conversion, and
 * onActivityResult uses the stored choice to resume the purchase. A successful purchase, or the
 * acknowledged validation-problem dialog, opens the thank-you screen and finishes with RESULT_OK.
 */
package com.ixvoro.fit.feature.subscription.offer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.ixvoro.fit.AnalyticsLogger
import com.ixvoro.fit.GlideApp
import com.ixvoro.fit.R
import com.ixvoro.fit.RemoteConfig
import com.ixvoro.fit.activity.IView
import com.ixvoro.fit.activity.ViewEvent
import com.ixvoro.fit.databinding.ActivitySubscriptionOfferBinding
import com.ixvoro.fit.extension.isHomeApp
import com.ixvoro.fit.extension.disposeBy
import com.ixvoro.fit.feature.auth.tempconv.AccountConversionActivity
import com.ixvoro.fit.feature.coupon.CouponDialog
import com.ixvoro.fit.feature.subscription.SubscriptionThankActivity
import com.ixvoro.fit.feature.webview.WebActivity
import com.ixvoro.fit.helper.PlayStoreHelper
import com.ixvoro.fit.model.repository.UserRepo
import com.ixvoro.fit.ui.extension.setVisible
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

class SubscriptionOfferActivity : AppCompatActivity(), IView {

    companion object {
        const val REQUEST_CODE = 1660

        fun getIntent(context: Context): Intent {
            // When remote config enables the new design, callers get the intent for
            // NewSubscriptionOfferActivity instead, so this activity is only started through here
            // when that flag is off.
            if (RemoteConfig.getShowNewSubscriptionDesign()) return NewSubscriptionOfferActivity.getIntent(context)
            return Intent(context, SubscriptionOfferActivity::class.java)
        }
    }

    private lateinit var binding: ActivitySubscriptionOfferBinding
    private lateinit var viewModel: BuySubscriptionViewModel
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Holds the marker of the last tapped plan; while it is still empty, onActivityResult starts
     * no purchase.
     */
    private var lastOfferClicked = ""

    /**
     * Collects the view-model event and offer subscriptions made in setData.
     */
    private val bag = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        binding = ActivitySubscriptionOfferBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // configView runs before the view model exists, so placeholder prices are shown first;
        // setData reads viewModel and must follow its creation.
        configView()

        viewModel = BuySubscriptionViewModel(this)
        setData()

        AnalyticsLogger.logSubscriptionOfferOpened()
    }

    private fun configView() {
        // set up action bar for screen
        supportActionBar?.apply {
            this.title = this@SubscriptionOfferActivity.title
            this.setDisplayHomeAsUpEnabled(true)
        }

        // set benefits text
        val lblBenefit3Id =
            if (isHomeApp()) R.string.lbl_benefit9_gym else R.string.lbl_benefit9_home
        // The third benefit label is underlined and clickable, opening the app link.
        with(binding.layoutBenefits) {
            lblBenefit3.text = getString(lblBenefit3Id)
            lblBenefit3.paint.isUnderlineText = true
            lblBenefit3.setOnClickListener { onClickAppLink() }
        }

        binding.apply {
            // A dash fills each price field until the offer streams deliver values.
            txtMonthlyConvertedPrice.text = getString(R.string._per_month, "-")
            txtMonthlyPrice.text = getString(R.string._per_month, "-")
            txtYearlyPrice.text = getString(R.string._per_year, "-")

            btnMonthly.setOnClickListener { onClickMonthly() }
            btnYearly.setOnClickListener { onClickYearly() }
            btnTerms.setOnClickListener { onClickTerms() }
            btnPrivacy.setOnClickListener { onClickPrivacy() }
        }
    }

    /**
     * Progress toggles the indicator, Error resolves its string resource into a snackbar, and the
     * two named custom events finish or question the purchase; any other event or custom name is
     * ignored.
     */
    private fun onViewEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.Progress -> if (event.show) showProgress() else hideProgress()
            is ViewEvent.Error -> showError(getString(event.stringId))
            is ViewEvent.Custom -> when (event.name) {
                "onSubscriptionBought" -> onSubscriptionBought()
                "onValidationProblem" -> showValidationProblemDialog()
            }
            else -> {}
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_coupon, menu)
        return super.onCreateOptionsMenu(menu)
    }

    private fun onClickAppLink() {
        // Passes the package name of the variant other than the one reported by isHomeApp.
        PlayStoreHelper.openApp(this, if (isHomeApp()) "com.ixvoro.fit" else "com.ixvoro.fit.home")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            // The coupon item opens CouponDialog, whose callback hands the entered coupon to the
            // view model for redemption.
            R.id.btn_coupon -> {
                CouponDialog.show(this) { coupon -> viewModel.redeemCoupon(coupon) }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets the view model release its own resources when the screen is destroyed.
        viewModel.onDestroy()
    }

    override fun showProgress() {
        binding.progress.show()
    }

    override fun hideProgress() {
        binding.progress.hide()
    }

    override fun showMessage(message: String) {
        Snackbar.make(binding.layoutContent, message, Snackbar.LENGTH_LONG).show()
    }

    /**
     * Errors and messages look identical: a long snackbar on the content layout.
     */
    override fun showError(error: String) {
        Snackbar.make(binding.layoutContent, error, Snackbar.LENGTH_LONG).show()
    }

    private fun setData() {
        // Subscribed first so events from work started later, in setData or by clicks, reach
        // onViewEvent on the main thread.
        viewModel.viewEventSubject
            .subscribeOn(Schedulers.trampoline())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onViewEvent(it) }
            .disposeBy(bag)

        // load image
        val overlayResId = if (viewModel.isMale) R.drawable.img_subscription_offer_male
            else R.drawable.img_subscription_offer_female
        // Glide loads the drawable chosen by the view model's isMale flag.
        GlideApp.with(this)
                .load(overlayResId)
                .into(binding.imageView)

        // only the monthly offer exists: hide the yearly one and highlight the monthly card
        if (viewModel.singleMonthPriceModel) {
            binding.btnYearly.setVisible(false)
            binding.layoutPriceSaving.setVisible(false)

            val backgroundColorId = ContextCompat.getColor(this, R.color.colorAccent)
            binding.btnMonthly.setCardBackgroundColor(backgroundColorId)
            binding.layoutMonthlyCardBackground.setBackgroundColor(backgroundColorId)
        }

        viewModel.oneMonthOfferObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (it != null) {
                        // Joins price and currency symbol with a space, e.g. 9.99 and € become
                        // "9.99 €" inside the per-month string.
                        val zero = String.format("%s %s", it.monthlyPrice, it.currencySymbol)
                        binding.txtMonthlyPrice.text = getString(R.string._per_month, zero)
                    }
                }
                .disposeBy(bag)

        viewModel.oneYearOfferObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (it != null) {
                        // For the yearly offer, both its per-month equivalent and its full yearly
                        // total are shown.
                        binding.txtMonthlyConvertedPrice.text =
                                getString(R.string._per_month, "${it.monthlyPrice} ${it.currencySymbol}")
                        binding.txtYearlyPrice.text = "${it.totalPrice} ${it.currencySymbol}"
                    }
                }
                .disposeBy(bag)

        // combineLatest emits only once both offers have arrived, then again whenever either one
        // changes.
        Observable.combineLatest(viewModel.oneMonthOfferObservable, viewModel.oneYearOfferObservable,
                BiFunction<SubscriptionOffer, SubscriptionOffer, Int> { monthOffer, yearOffer ->
                    val montlySubsPrice = monthOffer.monthlyPriceNumber
                    val yearlySubsPrice = yearOffer.monthlyPriceNumber
                    // If the yearly plan is not cheaper per month, the result is -1, which the
                    // subscriber treats as no saving.
                    if (montlySubsPrice > yearlySubsPrice) {
                        // Saving as a percentage of the monthly plan, rounded to the nearest
                        // multiple of 5: monthly 10.0 against a yearly per-month 7.2 gives ratio
                        // 0.28, then 28 + 2.5 = 30.5, then 30.5 / 5 = 6.1, truncated to 6, times 5
                        // = 30.
                        val ratio = 1.0 - yearlySubsPrice / montlySubsPrice
                        val price = ratio * 100 + 2.5
                        (price / 5).toInt() * 5 //round to nearest multiple of 5
                    } else
                        -1
                })
                .subscribeOn(Schedulers.trampoline())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { price ->
                    binding.layoutPriceSaving.setVisible(price > 0)
                    // The saving banner is hidden for -1 and 0, but the discount text is set in
                    // every case.
                    binding.txtDiscount.text = getString(R.string.lbl_subscription_discount, price)
                }
                .disposeBy(bag)
    }

    private fun onClickMonthly() {
        // The marker tells onActivityResult which purchase to resume after account conversion.
        lastOfferClicked = "google_subscription_monthly_dec18"
        // Temporary users must convert their account before buying. The purchase only continues
        // after the AccountConversionActivity.REQUEST_CODE request returns.
        if (UserRepo.user?.isTempUser == true) startActivityForResult(
                Intent(this, AccountConversionActivity::class.java), AccountConversionActivity.REQUEST_CODE)
        else viewModel.buyMonthlySubscription()
    }

    private fun onClickYearly() {
        lastOfferClicked = "google_subscription_yearly_dec18"
        // Same flow as onClickMonthly, with the yearly marker and the yearly purchase.
        if (UserRepo.user?.isTempUser == true) startActivityForResult(
                Intent(this, AccountConversionActivity::class.java), AccountConversionActivity.REQUEST_CODE)
        else viewModel.buyYearlySubscription()
    }

    private fun onClickTerms() {
        // Terms and privacy both open a URL from string resources in WebActivity, titled with the
        // matching button label.
        val url = getString(R.string.url_agb)
        val title = getString(R.string.btn_agb)
        startActivity(WebActivity.getIntent(this, url, title))
    }

    private fun onClickPrivacy() {
        val url = getString(R.string.url_data_protection)
        val title = getString(R.string.btn_data_protection)
        startActivity(WebActivity.getIntent(this, url, title))
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A canceled conversion or any other request code leaves the purchase unstarted.
        if (requestCode == AccountConversionActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (lastOfferClicked == "google_subscription_monthly_dec18") {
                viewModel.buyMonthlySubscription()
            } else if (lastOfferClicked == "google_subscription_yearly_dec18") {
                viewModel.buyYearlySubscription()
            }
        }
    }

    private fun showValidationProblemDialog() {
        val dialog = MaterialDialog(this)
        dialog.title(R.string.td_transmission_problem)
        dialog.message(R.string.txtd_transmission_problem)
        dialog.positiveButton(R.string.btn_okay) {
            onSubscriptionBought()
        }
        // Not cancelable, so the only way out is OK, which proceeds exactly as a successful
        // purchase does.
        dialog.cancelable(false)
        dialog.show()
    }


    private fun onSubscriptionBought() {
        startActivity(Intent(this, SubscriptionThankActivity::class.java))
        // RESULT_OK is set before finishing so that a caller that started this screen for a result
        // learns of the purchase.
        setResult(Activity.RESULT_OK)
        finish()
    }

}
