/*
 * Full-screen entry screen that offers either an optional sign-in through OptionalSigninPresenter
 * or a full sign-in in SigninActivity. startMainActivity, part of ISigninView, is also called when
 * SigninActivity returns RESULT_OK; it returns RESULT_OK to the caller and finishes this screen.
 * While the screen is visible, a background slideshow alternates two images every five seconds
 * with a cross-fade. The timer is disposed in onPause and onDestroy and restarted in onResume.
 */
package com.ixvoro.fit.feature.auth.signin.optional

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixvoro.fit.GlideApp
import com.ixvoro.fit.R
import com.ixvoro.fit.activity.FullscreenActivity
import com.ixvoro.fit.databinding.ActivityOptionalSigninBinding
import com.ixvoro.fit.feature.auth.signin.ISigninView
import com.ixvoro.fit.feature.auth.signin.SigninActivity
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeTransition
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.transition.TransitionFactory
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class OptionalSigninActivity : FullscreenActivity<ConstraintLayout>(), ISigninView {
    companion object {
        const val REQUEST_CODE = 4446
    }

    private lateinit var binding: ActivityOptionalSigninBinding
    private lateinit var presenter: OptionalSigninPresenter
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOptionalSigninBinding.inflate(layoutInflater)
        setContentView(binding.root)

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        presenter = OptionalSigninPresenter(this, this)
        // This starts the slideshow, and onResume starts it again right after; the dispose in
        // showImageAnimation keeps only one timer running.
        configViews()
    }

    override fun onDestroy() {
        subscription?.dispose()
        presenter.onDestroy()

        super.onDestroy()
    }

    override fun configViews() {
        super.configViews()

        binding.btnOptionalSignin.setOnClickListener { onClickOptionalSignin() }
        binding.btnSignin.setOnClickListener { onClickSignin() }

        showImageAnimation()
    }

    /**
     * Holds the slideshow timer: null before the first start, and disposed after onPause or
     * onDestroy.
     */
    private var subscription: Disposable? = null
    private fun showImageAnimation() {
        // stop a running slideshow before starting a new one
        subscription?.dispose()
        // Ticks 0, 1, 2, ... with the first one emitted immediately and then every 5000 ms on the
        // io scheduler. observeOn moves each tick to the main thread, because Glide's into()
        // updates the view.
        subscription = Observable.interval(0L, 5_000L, TimeUnit.MILLISECONDS, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val resIDs = listOf(R.drawable.img_perfect_man, R.drawable.img_perfect_woman)
                    // Tick parity picks the image: 0 shows img_perfect_man, 1 shows
                    // img_perfect_woman, and 2 shows the man again.
                    val imgResId = resIDs[(it % 2).toInt()]
                    val options = DrawableTransitionOptions.with(DrawableAlwaysCrossFadeFactory())
                    GlideApp.with(baseContext)
                            .load(imgResId)
                            .centerCrop()
                            .transition(options)
                            .into(binding.imageView)
                }
    }

    override fun onPause() {
        subscription?.dispose()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        showImageAnimation()
    }


    private fun onClickSignin() {
        val intent = Intent(applicationContext, SigninActivity::class.java)
        // The request code must match the branch in onActivityResult; only RESULT_OK from that
        // screen finishes this one.
        startActivityForResult(intent, SigninActivity.REQUEST_CODE)
    }

    private fun onClickOptionalSignin() {
        presenter.optionalSignin()
    }


    override fun onBackPressed() {
        // Back sends the whole task to the background instead of finishing, so back never closes
        // this screen.
        moveTaskToBack(true)
    }

    override fun startMainActivity() {
        // Lets whoever started this screen for a result know that sign-in completed.
        setResult(RESULT_OK)
        finish()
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


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result, such as the user leaving SigninActivity without success, keeps this
        // screen open.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                SigninActivity.REQUEST_CODE -> {
                    startMainActivity()
                }
            }
        }
    }


    /**
     * Glide's standard drawable cross-fade factory skips the animation for memory-cache hits. This
     * factory ignores both arguments and returns the same transition every time, so each slideshow
     * swap fades even when the image is already cached.
     */
    inner class DrawableAlwaysCrossFadeFactory : TransitionFactory<Drawable> {
        /**
         * 1500 ms, with cross-fading on, so the old image fades out while the new one fades in;
         * one instance is shared by every build call.
         */
        private val resourceTransition = DrawableCrossFadeTransition(1500, true)

        override fun build(dataSource: DataSource?, isFirstResource: Boolean): Transition<Drawable> {
            return resourceTransition
        }
    }
}
