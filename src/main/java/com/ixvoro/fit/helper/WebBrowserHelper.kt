/*
 * Starts an ACTION_VIEW intent for any URI string, and the other helpers use it as their last
 * resort. It returns true once an activity is started, and false with an error log when none can
 * handle the URI.
 */
package com.ixvoro.fit.helper

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import timber.log.Timber

class WebBrowserHelper {

    companion object {

        fun openWebsite(context: Context, webUri: String) :Boolean {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(webUri))
            return try {
                context.startActivity(intent)
                true
            } catch (e: ActivityNotFoundException) {
                Timber.e("Can't open play store url. Because of missing browser.")
                false
            }
        }

    }
}
