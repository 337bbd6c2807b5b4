/*
 * Sums, in whole seconds, how long the screen has been in the foreground. onResume stamps a start
 * time, onPause adds the elapsed time and clears the stamp, and reading screenViewDuration adds
 * the running interval.
 */
package com.ixvoro.fit.activity

import androidx.appcompat.app.AppCompatActivity
import java.util.GregorianCalendar

abstract class TraceableActivity : AppCompatActivity() {
    private var timestamp: GregorianCalendar? = null
    private var duration = 0

    override fun onPause() {
        super.onPause()
        updateScreenViewDuration()
        timestamp = null
    }

    override fun onResume() {
        super.onResume()
        timestamp = GregorianCalendar()
    }

    val screenViewDuration: Int
        get() {
            updateScreenViewDuration()
            return duration
        }

    private fun updateScreenViewDuration() {
        val now = GregorianCalendar()
        if (timestamp != null) {
            // Integer division truncates each interval, and the stamp then moves to now, so
            // sub-second remainders are dropped; for example, 1.9 s adds 1.
            duration += ((now.timeInMillis - timestamp!!.timeInMillis) / 1000).toInt()
            timestamp = now
        }
    }
}
