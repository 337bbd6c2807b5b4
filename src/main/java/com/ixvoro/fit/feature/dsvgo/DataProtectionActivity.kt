/*
 * Runs a consent screen on which the user must tick the data-protection checkbox before Done does
 * anything. The Show button opens the policy page in WebActivity. The mode extra decides what Done
 * does: it either reports the data-usage choice back to the caller as a result code, or saves the
 * choice to KeyValueStorage and starts SettingsRequestService. The system back action only sends
 * the task to the background, while the toolbar home item closes the screen.
 */
package com.ixvoro.fit.feature.dsvgo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.R
import com.ixvoro.fit.activity.FullscreenActivity
import com.ixvoro.fit.databinding.ActivityDataProtectionBinding
import com.ixvoro.fit.feature.webview.WebActivity
import com.ixvoro.fit.service.request.SettingsRequestService
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import timber.log.Timber

class DataProtectionActivity : FullscreenActivity<ConstraintLayout>() {

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    private lateinit var binding: ActivityDataProtectionBinding

    private var mode = 0

    // Activity Callbacks
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The extras must be present, so start this screen through getIntent, or this throws; a
        // missing mode reads as 0 and falls into the unsupported branch.
        mode = intent.extras!!.getInt(KEY_MODE)

        binding = ActivityDataProtectionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        supportActionBar?.hide()

        configViews()
    }

    override fun configViews() {
        super.configViews()

        binding.btnShow.setOnClickListener {
            onClickShowDataProtection()
        }
        binding.btnDone.setOnClickListener {
            onClickDone()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            // Calling super bypasses the overridden onBackPressed below, so the toolbar home item
            // finishes the activity instead of moving the task back.
            super.onBackPressed()
            true
        }
        else -> {
            super.onOptionsItemSelected(item)
        }
    }
    // -------------------- Private Methods -----------------------------------------------------

    // region UI interaction
    private fun onClickShowDataProtection() {
        val url = getString(R.string.url_data_protection)
        val title = getString(R.string.btn_data_protection)

        startActivity(WebActivity.getIntent(this, url, title, false))
    }

    private fun onClickDone() {
        if (binding.chkDataProtection.isChecked) {
            when (mode) {
                MODE_RETURN_DATA -> {
                    // The caller reads the usage choice from the result code: ticked gives
                    // RESULT_NOT_RESTRICTED (3343), unticked gives RESULT_RESTRICTED (8161).
                    setResult(if (binding.chkDataUsage.isChecked) RESULT_NOT_RESTRICTED else RESULT_RESTRICTED)
                }
                MODE_SAVE_DATA -> {
                    saveData()
                    setResult(Activity.RESULT_OK)
                }
                else -> Timber.d("Unsupported mode.")
            }
            finish()
        } else {
            val error = getString(R.string.err_data_protection)
            showMessage(error)
        }
    }
    // endregion

    // region Helper
    private fun saveData() {
        val keyValueStorage = KeyValueStorage.get()

        // Hides the agreement, stores the usage choice and flags a retry, before the settings
        // request is sent.
        keyValueStorage.showDataProtectionAgreement(false)
        keyValueStorage.setDataUsageSetting(binding.chkDataUsage.isChecked)
        keyValueStorage.retryDataProtectionRequest(true)

        SettingsRequestService.sendAction()
    }

    fun showMessage(error: String) {
        val snackbar = Snackbar.make(binding.layoutContent, error, Snackbar.LENGTH_LONG)
        snackbar.show()
    }

    override fun onBackPressed() {
        // Keeps this activity in place and moves the whole task to the background, so back cannot
        // close the screen.
        moveTaskToBack(true)
    }
    // endregion

    companion object {

        const val MODE_RETURN_DATA = 1
        const val MODE_SAVE_DATA = 2

        private const val KEY_MODE = "MODE"

        const val RESULT_RESTRICTED = 8161
        const val RESULT_NOT_RESTRICTED = 3343

        const val REQUEST_CODE = 1534

        /**
         * The mode should be MODE_RETURN_DATA or MODE_SAVE_DATA; other values only log on Done.
         */
        fun getIntent(context: Context, mode: Int): Intent {
            val intent = Intent(context, DataProtectionActivity::class.java)
            intent.putExtra(KEY_MODE, mode)
            return intent
        }

    }

}
