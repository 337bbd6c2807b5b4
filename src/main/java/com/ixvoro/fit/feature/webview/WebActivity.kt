/*
 * Displays a URL in a WebView under a custom title bar and hides the standard action bar.
 * getIntent packs the URL, the title and a navigation flag into extras. onCreate copies them into
 * fields before the layout is inflated, and configViews then applies them and starts the load.
 * When the flag is set, every finished page load sets the custom bar's right margin to 50 dp. The
 * on-screen back button goes through onBackPressed, while the home menu item calls finish
 * directly.
 */
package com.ixvoro.fit.feature.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.ixvoro.fit.R
import com.ixvoro.fit.activity.TraceableActivity
import com.ixvoro.fit.extension.dpToPixel
import com.google.firebase.analytics.FirebaseAnalytics

class WebActivity : TraceableActivity() {

    @BindView(R.id.webView)
    lateinit var webView: WebView

    @BindView(R.id.btnBack)
    lateinit var btnBack: ImageView

    @BindView(R.id.txtTitle)
    lateinit var txtTitle: TextView

    // Own JVM getter name so it does not clash with Activity.getActionBar()
    @BindView(R.id.actionBar)
    @get:JvmName("getActionBar_2")
    lateinit var actionBar: FrameLayout

    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private var url: String = ""
    private var title: String = ""
    private var showNavigation = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Without extras the defaults remain, so an empty URL is loaded and the title stays blank.
        intent.extras?.let {
            // The "URL" key is a string literal both here and in getIntent, while the other two
            // keys come from companion fields, so both places must change together.
            url = it.getString("URL", "")
            title = it.getString(activityTitle, "")
            showNavigation = it.getBoolean(showWebNavigation, false)
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        ButterKnife.bind(this)
        configViews()
    }

    fun configViews() {
        supportActionBar?.hide()
        txtTitle.text = title
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if (showNavigation) {
                    // The cast assumes the custom bar's parent is a ConstraintLayout. Only the
                    // right margin changes, to 50 converted by dpToPixel. Because this runs after
                    // each page finishes, the same value is applied again on every navigation.
                    val params = (actionBar.layoutParams as ConstraintLayout.LayoutParams)
                    params.setMargins(params.leftMargin, params.topMargin, 50.dpToPixel(), params.bottomMargin)
                    actionBar.layoutParams = params
                }
            }
        }
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.overScrollMode = View.OVER_SCROLL_NEVER
        webView.loadUrl(url)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    @OnClick(R.id.btnBack)
    fun onClickBack() {
        onBackPressed()
    }

    companion object {
        var requestCode = 8844
        var activityTitle = "ACTIVITY_TITLE"
        var showWebNavigation = "SHOW_NAVIGATION"

        fun getIntent(context: Context, url: String, title: String, showNavigation: Boolean = false): Intent {
            return Intent(context, WebActivity::class.java).apply {
                putExtra("URL", url)
                putExtra(activityTitle, title)
                putExtra(showWebNavigation, showNavigation)
            }
        }
    }
}
