/*
 * Runs the screen where the user creates or edits a fitness profile, and closes it with RESULT_OK
 * once the presenter reports that saving is finished. It binds the views, hands the progress view
 * to the profile view, then gives that view's presenter an Observable; subscribing to it runs the
 * finishing code. Whether UserRepo already holds a profile controls the up button, analytics
 * logging and whether back navigation is allowed, so a user without a profile cannot leave the
 * screen until a save completes.
 */
package com.ixvoro.fit.feature.profile

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import butterknife.BindView
import butterknife.ButterKnife
import com.ixvoro.fit.AnalyticsLogger
import com.ixvoro.fit.R
import com.ixvoro.fit.activity.TraceableActivity
import com.ixvoro.fit.model.FitnessProfile
import com.ixvoro.fit.model.repository.UserRepo
import com.ixvoro.fit.ui.custom.ProgressView
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.Observable

class FitnessProfileActivity : TraceableActivity() {
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    @BindView(R.id.fitnessProfileView)
    lateinit var fitnessProfileView: FitnessProfileView
    @BindView(R.id.mainProgress)
    lateinit var mainProgress: ProgressView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fitness_profile)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // Binding must come before configViews, which reads these lateinit fields; reading them
        // before binding throws UninitializedPropertyAccessException.
        ButterKnife.bind(this)
        configViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        fitnessProfileView.onDestroy()
    }

    private fun configViews() {
        fitnessProfileView.setProgressView(mainProgress)

        // Allow navigating back only when a profile already exists
        val fitnessProfile = UserRepo.profile
        // The profile is read once here, so the choices below reflect the state when the screen
        // opened, even though a later save changes UserRepo.
        if (fitnessProfile != null && supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        if (supportActionBar != null) {
            supportActionBar!!.setTitle(R.string.st_fitness_profile)
        }

        // Set the completion callback according to user state
        val result: Observable<Void>
        if (fitnessProfile == null) {
            // This block runs only when the presenter subscribes to the callback. It logs creation
            // because no profile existed when the screen opened.
            result = Observable.create<Void> {
                // Log that the user has created a profile
                AnalyticsLogger.logProfileCreated()
                setResult(Activity.RESULT_OK)
                finish()
            }
        } else {
            result = Observable.create { setResult(Activity.RESULT_OK); finish() }
            if (supportActionBar != null) {
                supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            }
        }

        // Notice to the presenter about which observable do when the UX completed
        fitnessProfileView.getPresenter()!!.setCallback(result)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // With no stored profile, back presses are ignored. The up button also routes here through
        // onOptionsItemSelected.
        if (UserRepo.profile != null) {
            super.onBackPressed()
        }
    }

    companion object {
        const val REQUEST_CODE = 5440
    }
}
