/*
 * Opens store listings and the subscription page. openApp first tries the market scheme in a store
 * app and falls back to the HTTPS listing in a browser. The other two methods go straight to a
 * browser through WebBrowserHelper. Each method returns whether an activity was started.
 */
package com.ixvoro.fit.helper

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

class PlayStoreHelper {

    companion object {

        fun openApp(context: Context, id: String = "com.ixvoro.fit"): Boolean {
            return open(context, "market://details?id=$id", "https://play.google.com/store/apps/details?id=$id")
        }

        fun openSubscription(context: Context, subscriptionId: String) : Boolean {
            val url = "https://play.google.com/store/account/subscriptions?sku=$subscriptionId&package=com.ixvoro.fit"
            return WebBrowserHelper.openWebsite(context, url)
        }

        fun openAppWebsite(context: Context, id: String = "com.ixvoro.fit"): Boolean {
            val uri = "https://play.google.com/store/apps/details?id=$id"
            return WebBrowserHelper.openWebsite(context, uri)
        }

        private fun open(context: Context, appUri: String, webUrl: String) : Boolean {
            val uriAppPage = Uri.parse(appUri)
            val goToMarketIntent = Intent(Intent.ACTION_VIEW, uriAppPage)

            // NO_HISTORY keeps the store screen out of the back stack once the user leaves it.
            // NEW_DOCUMENT together with MULTIPLE_TASK starts it in a task of its own.
            val flag: Int = Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK
            goToMarketIntent.addFlags(flag)

            return try {
                context.startActivity(goToMarketIntent)
                true
            } catch (e: ActivityNotFoundException) {
                WebBrowserHelper.openWebsite(context, webUrl)
            }
        }

    }
}
