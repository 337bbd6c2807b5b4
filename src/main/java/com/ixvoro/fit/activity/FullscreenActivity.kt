/*
 * Base for activities that hide the action bar and put the layoutContent view into sticky
 * immersive fullscreen, reapplying the flags on each resume.
 */
package com.ixvoro.fit.activity

import android.view.View
import android.view.ViewGroup
import com.ixvoro.fit.R

abstract class FullscreenActivity<Layout : ViewGroup?> : TraceableActivity() {
    override fun onResume() {
        super.onResume()
        setFullscreen()
    }

    protected open fun configViews() {
        val actionBar = supportActionBar
        actionBar?.hide()
        setFullscreen()
    }

    protected fun setFullscreen() {
        // If the layout has no view with id layoutContent, no flags are set.
        val rootView = findViewById<ViewGroup?>(R.id.layoutContent)
        rootView?.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_LOW_PROFILE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }
}
