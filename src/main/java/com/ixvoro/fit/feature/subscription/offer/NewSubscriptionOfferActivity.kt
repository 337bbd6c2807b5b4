/*
 * Shows a subscription offer screen with a monthly and a yearly plan, filled in from a
 * BuySubscriptionViewModel created in onCreate. setData subscribes to the view model's event
 * subject and offer observables into one CompositeDisposable, fills the price labels and computes
 * the yearly saving badge. Buy clicks from temporary users go through AccountConversionActivity
 * first, and lastOfferClicked lets onActivityResult resume the chosen purchase. A bought
 * subscription, or a confirmed validation problem, opens the thank-you screen, sets RESULT_OK and
 * finishes.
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
import com.ixvoro.fit.activity.IView
import com.ixvoro.fit.activity.ViewEvent
import com.ixvoro.fit.databinding.ActivitySubscriptionOfferNewBinding
import com.ixvoro.fit.extension.disposeBy
import com.ixvoro.fit.extension.isHomeApp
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
import io.reactivex.schedulers.Schedulers

class NewSubscriptionOfferActivity : AppCompatActivity(), IView {

    companion object {

        /**
         * Used for both the monthly and the yearly conversion round trip; onActivityResult tells
         * them apart only through lastOfferClicked.
         */
        private const val REQUEST_CODE_CONVERSION_BEFORE_MONTHLY = 2270

        const val REQUEST_CODE = 1660

        /**
         * Explicit intent with no extras; the screen reads everything it needs from the view model
         * and UserRepo.
         */
        fun getIntent(context: Context) = Intent(context, NewSubscriptionOfferActivity::class.java)

    }

    private lateinit var binding: ActivitySubscriptionOfferNewBinding

    private lateinit var viewModel: BuySubscriptionViewModel
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Empty until a buy button is tapped; if it is still empty or unrecognised when the conversion
     * returns RESULT_OK, no purchase is started.
     */
    private var lastOfferClicked = ""

    /**
     * Holds every subscription made in setData.
     */
    private val bag = CompositeDisposable()

    /**
     * Order matters: the binding must exist before configView touches views, and the view model
     * must exist before setData reads its fields and observables.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        binding = ActivitySubscriptionOfferNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        configView()

        viewModel = BuySubscriptionViewModel(this)

        setData()

        AnalyticsLogger.logSubscriptionOfferOpened()
    }

    private fun configView() {
        supportActionBar?.apply {
            title = this@NewSubscriptionOfferActivity.title
            setDisplayHomeAsUpEnabled(true)
        }

        // Picks the caption for the other app of the family (the gym label inside the home app),
        // matching the store listing opened by onClickAppLink.
        val benefitsItem9Caption = getString(if (isHomeApp()) R.string.lbl_benefit9_gym
        else R.string.lbl_benefit9_home)

        binding.layoutBenefits.lblBenefit3.apply {
            text = benefitsItem9Caption
            paint.isUnderlineText = true

            setOnClickListener {
                onClickAppLink()
            }
        }

        // Placeholder prices shown as "-" until the offer observables emit.
        binding.txtMonthlyConvertedPrice.text = getString(R.string._per_month, "-")
        binding.txtMonthlyPrice.text = getString(R.string._per_month, "-")
        binding.txtYearlyPrice.text = getString(R.string._per_year, "-")

        binding.btnMonthly.setOnClickListener { onClickMonthly() }
        binding.btnYearly.setOnClickListener { onClickYearly() }

        binding.btnTerms.setOnClickListener { onClickTerms() }
        binding.btnPrivacy.setOnClickListener { onClickPrivacy() }
    }

    /**
     * Maps view model events to UI; Custom events are matched by exact name string, so unknown
     * names and any other event type are ignored silently.
     */
    internal fun onViewEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.Progress -> {
                if (event.show) {
                    showProgress()
                } else {
                    hideProgress()
                }
            }

            is ViewEvent.Error -> {
                val errorMessage = getString(event.stringId)
                showError(errorMessage)
            }

            is ViewEvent.Custom -> {
                when (event.name) {
                    "onSubscriptionBought" -> onSubscriptionBought()

                    "onValidationProblem" -> showValidationProblemDialog()
                }
            }
            else -> {}
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_coupon, menu)
        return super.onCreateOptionsMenu(menu)
    }

    // Opens the respective other app of the family in the Play Store
    private fun onClickAppLink() {
        val appId = if (isHomeApp()) "com.ixvoro.fit"
        else "com.ixvoro.fit.home"

        PlayStoreHelper.openApp(this, appId)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Finishing here sets no result, so a caller waiting for one sees RESULT_CANCELED.
            android.R.id.home -> {
                finish()
                true
            }

            R.id.btn_coupon -> {
                // The entered code is handed to the view model; this screen only reacts to
                // whatever events it emits afterwards.
                CouponDialog.show(this) { couponCode ->
                    viewModel.redeemCoupon(couponCode)
                }
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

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

    override fun showError(error: String) {
        Snackbar.make(binding.layoutContent, error, Snackbar.LENGTH_LONG).show()
    }

    private fun setData() {
        // Events are delivered on the main thread because handlers touch views and start
        // activities.
        viewModel.viewEventSubject
            .subscribeOn(Schedulers.trampoline())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onViewEvent(it) }
            .disposeBy(bag)

        GlideApp.with(this)
            .load(if (viewModel.isMale) R.drawable.img_subscription_offer_male else R.drawable.img_subscription_offer_female)
            .into(binding.imageView)

        // In the single-month price model the yearly plan and saving badge are hidden and the
        // monthly card takes the accent colour instead.
        if (viewModel.singleMonthPriceModel) {
            binding.btnYearly.setVisible(false)
            binding.layoutPriceSaving.setVisible(false)

            ContextCompat.getColor(this, R.color.colorAccent)
                .also { color ->
                    binding.btnMonthly.setCardBackgroundColor(color)
                    binding.layoutMonthlyCardBackground.setBackgroundColor(color)
                }
        }

        viewModel.oneMonthOfferObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { offer ->
                offer?.apply {
                    binding.txtMonthlyPrice.text = getString(R.string._per_month, "${monthlyPrice} $currencySymbol")
                }
            }
            .disposeBy(bag)

        viewModel.oneYearOfferObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { offer ->
                offer?.apply {
                    // For the yearly plan the big number is the per-month equivalent; the full
                    // yearly total is shown separately.
                    binding.txtMonthlyConvertedPrice.text = getString(R.string._per_month, "${monthlyPrice} $currencySymbol")
                    binding.txtYearlyPrice.text = "${totalPrice} ${currencySymbol}"
                }
            }
            .disposeBy(bag)

        // Emits only after both offers have emitted once, then again whenever either changes,
        // recomputing the badge each time.
        Observable
            .combineLatest(viewModel.oneMonthOfferObservable, viewModel.oneYearOfferObservable) { monthOffer, yearOffer ->
                val oneMonthPrice = monthOffer.monthlyPriceNumber
                val oneYearPrice = yearOffer.monthlyPriceNumber

                // When the yearly plan costs more per month than the monthly plan the badge is
                // hidden; equal prices fall through and show 0.
                if (oneMonthPrice < oneYearPrice) {
                    binding.layoutPriceSaving.setVisible(false)

                } else {
                    // Saving in percent, rounded to the nearest multiple of 5
                    val discount = (((1.0 - (oneYearPrice / oneMonthPrice)) * 100 + 2.5) / 5).toInt() * 5

                    binding.txtDiscount.text = getString(R.string.lbl_subscription_discount, discount)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
            .disposeBy(bag)
    }

    private fun onClickMonthly() {
        // Remembered before branching so the purchase can be resumed after an account conversion.
        lastOfferClicked = "google_subscription_monthly_dec18"

        // Temporary users must convert their account before buying; the purchase continues in
        // onActivityResult.
        if (UserRepo.user?.isTempUser == true) {
            startActivityForResult(
                Intent(this, AccountConversionActivity::class.java),
                REQUEST_CODE_CONVERSION_BEFORE_MONTHLY
            )

        } else {
            viewModel.buyMonthlySubscription()
        }
    }

    private fun onClickYearly() {
        // Same flow as the monthly button, including the shared request code.
        lastOfferClicked = "google_subscription_yearly_dec18"

        if (UserRepo.user?.isTempUser == true) {
            startActivityForResult(
                Intent(this, AccountConversionActivity::class.java),
                REQUEST_CODE_CONVERSION_BEFORE_MONTHLY
            )

        } else {
            viewModel.buyYearlySubscription()
        }
    }

    private fun onClickTerms() {
        // Terms and privacy open the same in-app web screen, each with its own URL and title.
        val url = getString(R.string.url_agb)
        val title = getString(R.string.btn_agb)

        val intent = WebActivity.getIntent(this, url, title)
        startActivity(intent)
    }

    private fun onClickPrivacy() {
        val url = getString(R.string.url_data_protection)
        val title = getString(R.string.btn_data_protection)

        val intent = WebActivity.getIntent(this, url, title)
        startActivity(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            REQUEST_CODE_CONVERSION_BEFORE_MONTHLY -> {
                when (resultCode) {
                    // Only a successful conversion resumes the purchase; any other result code
                    // leaves the user on this screen without buying.
                    Activity.RESULT_OK -> {
                        // Continue the purchase the user started before the account conversion
                        if (lastOfferClicked == "google_subscription_monthly_dec18") {
                            viewModel.buyMonthlySubscription()

                        } else if (lastOfferClicked == "google_subscription_yearly_dec18") {
                            viewModel.buyYearlySubscription()
                        }
                    }
                }
            }

        }
    }

    /**
     * Not cancelable, so the user must tap okay, which is then handled like a completed purchase.
     */
    private fun showValidationProblemDialog() {
        MaterialDialog(this)
            .title(R.string.td_transmission_problem)
            .message(R.string.txtd_transmission_problem)
            .positiveButton(R.string.btn_okay) { onSubscriptionBought() }
            .cancelable(false)
            .show()
    }

    private fun onSubscriptionBought() {
        // The thank-you screen is started before finishing, and RESULT_OK is set so a caller that
        // opened this screen for a result learns a subscription was bought.
        startActivity(Intent(this, SubscriptionThankActivity::class.java))

        setResult(Activity.RESULT_OK)
        finish()
    }

}
