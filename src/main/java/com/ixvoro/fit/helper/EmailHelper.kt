/*
 * Starts a mail app with a new message to a fixed address. The subject comes from a string
 * resource formatted with the Base64 of the user's email and gets a prefix for the app variant.
 * Returns false when no app handles the mailto intent.
 */
package com.ixvoro.fit.helper

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Base64
import androidx.annotation.StringRes
import com.ixvoro.fit.extension.isGoApp
import com.ixvoro.fit.extension.isHomeApp
import com.ixvoro.fit.model.repository.UserRepo
import java.nio.charset.Charset

object EmailHelper {

    fun openNew(context: Context, @StringRes subjectRes: Int): Boolean {
        val sendIntent = Intent(Intent.ACTION_SENDTO)
        // With no user or no email, "-" is encoded instead, so the format argument is always
        // present.
        val accountMail = UserRepo.user?.email ?: "-"
        val base64Email: String? = Base64.encodeToString(accountMail.toByteArray(Charset.forName("UTF-8")), Base64.DEFAULT)
        var subject = context.getString(subjectRes, base64Email)

        // Prefix the subject with the app variant
        if (isGoApp()) {
            subject = "Go $subject"
        } else if (isHomeApp()) {
            subject = "Home $subject"
        }

        val email = "info@mail.example"
        val url = String.format("mailto:%s?subject=%s", email, Uri.encode(subject))
        sendIntent.data = Uri.parse(url)
        return try {
            context.startActivity(sendIntent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }
}
