/*
 * Dashboard card with two buttons bound by ButterKnife. One opens the FAQ page in WebActivity,
 * taking its URL and title from string resources; the other starts a new support email through
 * EmailHelper.
 */
package com.ixvoro.fit.feature.dashboard.card

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import butterknife.ButterKnife
import butterknife.OnClick
import com.ixvoro.fit.R
import com.ixvoro.fit.feature.webview.WebActivity
import com.ixvoro.fit.helper.EmailHelper
import com.google.android.material.snackbar.Snackbar

class SupportCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    override fun onFinishInflate() {
        super.onFinishInflate()
        ButterKnife.bind(this)
    }

    @OnClick(R.id.btnFaq)
    fun onClickFaq() {
        context.startActivity(
            WebActivity.getIntent(
                context,
                context.getString(R.string.url_faq),
                context.getString(R.string.ta_faq),
                false
            )
        )
    }

    @OnClick(R.id.btnSupport)
    fun onClickSupport() {
        // openNew returning false means no email could be started. A long Snackbar anchored on
        // this card then shows the not-found error, so the user learns why the tap did nothing.
        if (!EmailHelper.openNew(context, R.string.es_support)) {
            Snackbar.make(this, context.getString(R.string.err_email_app_not_found), Snackbar.LENGTH_LONG)
                .show()
        }
    }

}
