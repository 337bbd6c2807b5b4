/*
 * Opens the app's social media pages, in the Instagram or Facebook app when that app is installed
 * and otherwise in a browser. None of the methods returns a result. Failures fall through to
 * WebBrowserHelper, which returns false when nothing can handle the URL.
 */
package com.ixvoro.fit.helper

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.ixvoro.fit.R

class SocialMediaHelper {

    companion object {

        fun openInstagram(context: Context) {
            try {
                // The lookup only serves as a probe: if Instagram is not installed, it throws and
                // the catch opens the web URL instead.
                context.packageManager.getPackageInfo("com.instagram.android", 0)
                val uri = Uri.parse(String.format("http://instagram.com/_u/%s", "example_account"))
                // The intent names no package, so any handler of the http link may take it.
                // NEW_TASK lets it start from a context that is not an activity.
                val intent = Intent(Intent.ACTION_VIEW)
                        .setData(uri)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            } catch (e: Exception) {
                WebBrowserHelper.openWebsite(context, context.getString(R.string.url_instagram))
            }
        }

        fun openInstagramPost(context: Context, postId: String) {
            WebBrowserHelper.openWebsite(context, "https://www.instagram.com/p/$postId/")
        }

        fun openFacebookPage(context: Context) {
            val packageManager = context.packageManager
            var url = context.getString(R.string.url_facebook)

            try {
                val versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode
                val enabled = packageManager.getApplicationInfo("com.facebook.katana", 0).enabled

                if (enabled) {
                    url = if (versionCode >= 3002850) {
                        "fb://facewebmodal/f?href=$url"
                    } else {
                        "fb://page/100000000000002"
                    }
                }
            } catch (e: Exception) {
            }

            WebBrowserHelper.openWebsite(context, url)
        }

        fun openFacebookGroup(context: Context) {
            val packageManager = context.packageManager
            var url = "https://www.facebook.com/groups/100000000000001/"

            try {
                val versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode
                val enabled = packageManager.getApplicationInfo("com.facebook.katana", 0).enabled

                if (enabled) {
                    // Uses the same version test as openFacebookPage, with the group link as the
                    // fallback for older versions.
                    url = if (versionCode >= 3002850) {
                        "fb://facewebmodal/f?href=$url"
                    } else {
                        "fb://group/100000000000001"
                    }
                }
            } catch (e: Exception) {
            }

            WebBrowserHelper.openWebsite(context, url)
        }

    }
}
