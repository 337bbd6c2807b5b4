/*
 * A full-screen notice inflated through view binding, whose only action is a close button that
 * finishes the activity. It also obtains a FirebaseAnalytics instance when it is created.
 */
package com.ixvoro.fit.feature.workout

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixvoro.fit.activity.FullscreenActivity
import com.ixvoro.fit.databinding.ActivityUnsupportedMethodBinding
import com.google.firebase.analytics.FirebaseAnalytics

class BlockedWorkoutActivity : FullscreenActivity<ConstraintLayout>() {
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        ActivityUnsupportedMethodBinding.inflate(layoutInflater).apply {
            setContentView(root)
            btnClose.setOnClickListener {
                finish()
            }
        }
    }

    companion object {
        const val REQUEST_CODE = 1418
    }
}
