/*
 * Runs a multi-step onboarding wizard in a ViewPager, driven by a BaseWizardViewModel that each
 * subclass supplies. onCreate inflates the layout and fetches the view model, then configView sets
 * up the toolbar, step counter, progress bar and Next button and subscribes to the view model's
 * event stream. Subscribing calls setData, which installs the pager adapter and the page-change
 * listener. From then on, view-model events switch the Next button on or off, show progress or
 * errors, open the subscription offer, or play a done animation before finishing with RESULT_OK.
 * The page listener bounces the pager back from any page after getLastValidPage, and
 * forceFinishing controls whether the first page can be left.
 */
package com.ixvoro.fit.feature.onboarding.wizard

import android.animation.Animator
import android.app.Activity
import android.os.Bundle
import android.content.Intent
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.viewpager.widget.ViewPager
import com.ixvoro.fit.AnalyticsLogger
import com.ixvoro.fit.R
import com.ixvoro.fit.activity.IDestroyable
import com.ixvoro.fit.activity.IView
import com.ixvoro.fit.activity.ViewEvent
import com.ixvoro.fit.databinding.ActivityWizardBinding
import com.ixvoro.fit.extension.disposeBy
import com.ixvoro.fit.feature.onboarding.wizard.page.ProfilePageView
import com.ixvoro.fit.feature.subscription.offer.SubscriptionOfferActivity
import com.ixvoro.fit.ui.extension.setVisible
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlin.sequences.elementAt
import kotlin.sequences.filterIsInstance

abstract class BaseWizardActivity : AppCompatActivity(), IView {

    abstract fun getViewModel(): BaseWizardViewModel
    /**
     * When this returns true, the first page shows no navigation icon and back does nothing there,
     * so the wizard can only be left by finishing it.
     */
    abstract fun forceFinishing(): Boolean

    private lateinit var binding: ActivityWizardBinding
    private lateinit var viewModel: BaseWizardViewModel

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    private val bag = CompositeDisposable()

    // region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWizardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // Must be assigned before configView, which reads pages and subscribes to the event
        // stream.
        viewModel = getViewModel()

        configView()
    }


    private fun configView() {
        setSupportActionBar(binding.toolbar)

        if (forceFinishing()) {
            binding.toolbar.navigationIcon = null
        }

        // The counter starts at step 1 of pages.size, and the progress bar's max equals the page
        // count, so each page fills one unit.
        binding.txtWizardStep.text =
            getString(R.string.txt_wizard_step, 1, viewModel.pages.size)
        binding.progressWizard.max = viewModel.pages.size
        binding.progressWizard.progress = 1

        binding.btnNext.apply {
            val locale = resources.configuration.locale
            btnFilled.text = getString(R.string.btn_next).uppercase(locale)
            btnOutlined.text = getString(R.string.btn_next).uppercase(locale)
            // Next starts disabled until a Refresh event validates the current page or the pager
            // lands on a page before the last valid one.
            disable()

            setOnClickListener {
                onClickNext()
            }
        }

        // doOnSubscribe runs setData at the moment of subscription, so the adapter and listener
        // are installed here in configView; events are then handled on the main thread.
        viewModel.viewEventSubject
            .subscribeOn(Schedulers.trampoline())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                setData()
            }
            .subscribe {
                onViewEvent(it)
            }
            .disposeBy(bag)
    }

    private fun onViewEvent(event: ViewEvent) {
        when (event) {
            is ViewEvent.Refresh -> {
                onRefresh()
            }
            is ViewEvent.Progress -> {
                if (event.show) showProgress()
                else hideProgress()
            }
            is ViewEvent.Error -> {
                showError(getString(event.stringId))
            }
            is ViewEvent.Start -> {
                // A RESULT_OK from the offer screen reaches the view model through
                // onActivityResult.
                startActivityForResult(
                    SubscriptionOfferActivity.getIntent(this),
                    1660
                )
                AnalyticsLogger.logSubscriptionIntroOpened()
            }
            is ViewEvent.Custom -> {
                // A Custom event ends the wizard: the done animation plays and the activity
                // finishes when it ends.
                finishAfterAnimation()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing first stops event delivery before the page views are torn down; any pager
        // child implementing IDestroyable then gets its own cleanup call.
        bag.dispose()

        // Unbind subviews
        binding.viewPager.children.filterIsInstance<IDestroyable>().forEach { it.onDestroy() }
    }
    // endregion

    // region View
    private fun setData() {
        binding.viewPager.adapter = WizardPagerAdapter(this, viewModel.pages)
        // A limit of pages.size - 1 keeps every page view alive, for example 4 with five pages, so
        // the pager's children include all pages.
        binding.viewPager.offscreenPageLimit = viewModel.pages.size - 1
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                val lastPage = viewModel.getLastValidPage()

                // Snaps back once a drag past the last valid page goes over a fifth of the page
                // width; with lastPage 2 and the user on page 2 dragging on with offset 0.3, the
                // pager returns to page 2.
                if (position >= lastPage && positionOffset > 0.2) {
                    binding.viewPager.setCurrentItem(lastPage, true)
                }
            }

            override fun onPageSelected(position: Int) {
                val lastPage = viewModel.getLastValidPage()

                // A page selected beyond the last valid one is bounced back; otherwise the counter
                // and progress follow the 1-based position.
                if (position > lastPage) {
                    binding.viewPager.setCurrentItem(lastPage, true)
                } else {
                    binding.txtWizardStep.text =
                        getString(
                            R.string.txt_wizard_step,
                            position + 1,
                            viewModel.pages.size
                        )
                    binding.progressWizard.progress = position + 1
                    // Next is enabled only if a later page is already valid; with lastPage 3 it is
                    // on at position 1 and off at position 3 until a Refresh validates that page.
                    if (position < lastPage) binding.btnNext.enable()
                    else binding.btnNext.disable()

                    if (viewModel.pages[position] is WizardPage.WorkoutDaysPage) AnalyticsLogger.logDaySelectionSeen()
                }

                // The back arrow is hidden only on the first page of a forced wizard.
                if (position == 0 && forceFinishing()) {
                    binding.toolbar.navigationIcon = null
                } else {
                    binding.toolbar.navigationIcon = getDrawable(R.drawable.ic_arrow_left)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    private fun onRefresh() {
        // The view model's validation of the current page alone decides the Next button state.
        if (viewModel.validate(binding.viewPager.currentItem)) binding.btnNext.enable()
        else binding.btnNext.disable()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar home arrow behaves exactly like the system back button.
            android.R.id.home -> onBackPressed()
            else -> return super.onOptionsItemSelected(item)
        }

        return true
    }

    override fun onBackPressed() {
        val currentPage = binding.viewPager.currentItem

        // Back steps one page at a time; on the first page it leaves the activity only when
        // forceFinishing is false.
        if (currentPage > 0) {
            binding.viewPager.setCurrentItem(currentPage - 1, true)
        } else if (!forceFinishing()) {
            super.onBackPressed()
        }
    }

    override fun showProgress() {
        // Brings the overlay in front of the pages, hides the done animation and starts the
        // progress animation.
        Observable.create<Any> {
            binding.progress.setVisible(value = true)
            binding.progress.bringToFront()
            binding.animDone.setVisible(value = false)
            binding.animProgress.setVisible(value = true)
            binding.animProgress.playAnimation()
        }
            .subscribeOn(Schedulers.trampoline())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
    }

    private fun finishAfterAnimation() {
        binding.animProgress.cancelAnimation()
        binding.animProgress.setVisible(value = false)
        binding.animDone.setVisible(value = true)
        binding.animDone.playAnimation()
        // The listener is attached after playAnimation starts; onAnimationEnd sets RESULT_OK and
        // finishes, so the result is set only once the animation completes.
        binding.animDone.addAnimatorListener(
            object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {}

                override fun onAnimationEnd(p0: Animator) {
                    setResult(Activity.RESULT_OK)
                    finish()
                }

                override fun onAnimationCancel(p0: Animator) {}

                override fun onAnimationRepeat(p0: Animator) {}

            }
        )
    }

    override fun hideProgress() {
        Observable.create<Any> {
            binding.progress.setVisible(value = false)
            binding.animProgress.cancelAnimation()
        }
            .subscribeOn(Schedulers.trampoline())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
    }

    override fun showMessage(message: String) {
        Snackbar.make(binding.layoutContent, message, Snackbar.LENGTH_LONG).show()
    }

    override fun showError(error: String) {
        Snackbar.make(binding.layoutContent, error, Snackbar.LENGTH_LONG).show()
    }

    private fun onClickNext() {
        val currentPage = binding.viewPager.currentItem
        val currentFragment = binding.viewPager.children.elementAt(currentPage)

        // There are three cases. A disabled Next on a ProfilePageView asks that page to validate
        // with true. An enabled Next before the last page moves forward one page. An enabled Next
        // on the last page finishes the wizard through the view model. A disabled Next on any
        // other page does nothing.
        if (!binding.btnNext.isEnabled && currentFragment is ProfilePageView) {
            currentFragment.validate(true)
        } else if (binding.btnNext.isEnabled && currentPage < viewModel.pages.size - 1) {
            binding.viewPager.setCurrentItem(currentPage + 1, true)
        } else if (binding.btnNext.isEnabled) {
            viewModel.onFinishWizard()
        }
    }
    // endregion

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for the subscription offer request notifies the view model; every
        // other result is ignored.
        if (requestCode == SubscriptionOfferActivity.REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) viewModel.onSubscriptionBought()
        }
    }
}
