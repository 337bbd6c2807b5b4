/*
 * Shows the About Us screen with Compose inside the app theme. A Scaffold provides a top bar whose
 * back action finishes the activity, and AboutUsView fills the remaining space. A
 * FirebaseAnalytics instance is fetched after the content is set.
 */
package com.ixvoro.fit.feature.settings.aboutUs

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import com.ixvoro.fit.R
import com.ixvoro.fit.ui.custom.SimpleTopAppBar
import com.ixvoro.fit.ui.theme.AppTheme
import com.google.firebase.analytics.FirebaseAnalytics

class AboutUsActivity : ComponentActivity() {

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            AppTheme {
                Scaffold(
                    topBar = { SimpleTopAppBar(R.string.st_about_us, ::finish) },
                    content = { paddingValues ->
                        Surface(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
                            AboutUsView()
                        }
                    }
                )
            }
        }

        // Called after setContent, so the instance is not yet set while the composition is first
        // being created.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

    }
}
