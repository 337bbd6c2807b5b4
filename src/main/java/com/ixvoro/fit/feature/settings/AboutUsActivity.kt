/*
 * Shows an About screen whose buttons open social pages, the homepage, a plain-text share and
 * in-app web pages. onCreate inflates the view binding and sets it as content before binding
 * ButterKnife, so the @OnClick handlers attach to views that already exist. Each handler passes
 * the work to a helper or starts an Intent.
 */
package com.ixvoro.fit.feature.settings

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import butterknife.ButterKnife
import butterknife.OnClick
import com.ixvoro.fit.R
import com.ixvoro.fit.databinding.ActivityAboutUsBinding
import com.ixvoro.fit.feature.webview.WebActivity
import com.ixvoro.fit.helper.SocialMediaHelper
import com.ixvoro.fit.helper.WebBrowserHelper
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics

class AboutUsActivity : AppCompatActivity() {
    private lateinit var binding: ActivityAboutUsBinding
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutUsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must follow setContentView, or ButterKnife cannot find the annotated click targets.
        ButterKnife.bind(this)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        configViews()
    }

    private fun configViews() {
        // supportActionBar is null when the activity has no action bar, and then the Up arrow is
        // skipped.
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        // The version resource is a format string, and its placeholder gets a fixed literal rather
        // than the installed package version.
        binding.txtVersion.text = String.format(getString(R.string.version), "1944")
    }

    fun showMessage(s: String?) {
        // s is forced non-null, so a null message throws before any snackbar appears.
        Snackbar.make(findViewById<View>(R.id.aboutUsView), s!!, BaseTransientBottomBar.LENGTH_SHORT).show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up arrow arrives as android.R.id.home; it closes this screen and returns true to
        // consume the event.
        return if (item.itemId == android.R.id.home) {
            super@AboutUsActivity.finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    @OnClick(R.id.btnFacebook)
    fun onFacebookClick() {
        SocialMediaHelper.openFacebookPage(this)
    }

    @OnClick(R.id.btnInstagram)
    fun onInstagramClick() {
        SocialMediaHelper.openInstagram(this)
    }

    @OnClick(R.id.btnHomepage)
    fun onHomepageClick() {
        WebBrowserHelper.openWebsite(this, getString(R.string.url_homepage))
    }

    @OnClick(R.id.btnShare)
    fun onShareClick() {
        // The share text fills the txt_share_content format with the store URL and is started
        // directly, without a chooser.
        val share = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, getString(R.string.txt_share_content, getString(R.string.url_app_store)))
        startActivity(share)
    }

    @OnClick(R.id.btnAGB)
    fun onAGBClick() {
        startActivity(WebActivity.getIntent(this, getString(R.string.url_agb), getString(R.string.btn_agb), false))
    }

    @OnClick(R.id.btnDataProtection)
    fun onDataProtectionClick() {
        startActivity(
            WebActivity.getIntent(
                this,
                getString(R.string.url_data_protection),
                getString(R.string.btn_data_protection),
                false
            )
        )
    }
}
