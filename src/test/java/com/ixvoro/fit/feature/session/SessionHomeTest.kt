/*
 * Walks the first exercise of a home session with the done button until its page is a
 * TimerPageView. It then swaps RxJava's io scheduler for a TestScheduler, so the timer's seconds
 * are advanced by hand. Media durations are set to half a second, so the timer's sounds complete.
 * The timer is started and run out once per side, the real scheduler is restored, and the rest of
 * the exercise is finished. The exercise's record must end with one entry holding plan.sets
 * timestamps.
 */
package com.ixvoro.fit.feature.session

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.ixvoro.fit.R
import com.ixvoro.fit.feature.MainActivity
import com.ixvoro.fit.feature.NewUserFlow
import com.ixvoro.fit.feature.workout.simple.home.HomeWorkoutActivity
import com.ixvoro.fit.feature.workout.simple.home.TimerPageView
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SessionHomeTest : NewUserFlow() {

    @get:Rule
    val signOut = signedOutAfter()

    /**
     * Runs after every test, even a failed one, so a TestScheduler never leaks into later tests.
     */
    @After
    fun realClock() = RxJavaPlugins.setIoSchedulerHandler(null)

    private fun Screen<HomeWorkoutActivity>.done() {
        // 550 ms passes the half second between accepted taps, and idling the looper runs the
        // posted work before the tap.
        Thread.sleep(550)
        shadowOf(Looper.getMainLooper()).idle()
        click(R.id.btnDone)
    }

    /** Home: the set timer counts the set's time down to its end; the exercise, done, is saved. */
    @Test
    fun setTimerRunsToItsEnd() {
        val plan = userWithPlan()
        val main = show(MainActivity::class.java)
        val session = main.openSession()
        val record = plan.sessions[session.activity.intent.getIntExtra("SESSION_INDEX", -1)]!!.records[0]!!
        session.click(R.id.btnStart)
        val workout = session.started(HomeWorkoutActivity::class.java)

        val pager = workout.activity.findViewById<ViewPager2>(R.id.viewPager)
        // A ViewPager2 keeps its pages in a RecyclerView that is its first child; the current page
        // is the holder at the pager's current item.
        val pages = pager.getChildAt(0) as RecyclerView
        fun current() = pages.findViewHolderForAdapterPosition(pager.currentItem)!!.itemView
        while (current() !is TimerPageView) workout.done()

        // The timer's seconds pass on a clock of the test's own; its signals play as sounds of half a second
        val clock = TestScheduler()
        // Every played sound reports a duration of 500 ms, so the shadow media player completes
        // the timer's signals.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(500, 0) }
        // Only subscriptions made after this line land on the test clock, so it must be set before
        // the timer is started by the tap below.
        RxJavaPlugins.setIoSchedulerHandler { clock }
        val timer = current()
        val circle = timer.findViewById<View>(R.id.filledCircle)
        // a one-sided exercise is timed once for each side
        repeat(2) {
            // The filled circle is visible while a side still waits to be timed; on a two-sided
            // exercise the second round finds it gone and does nothing.
            if (circle.visibility == View.VISIBLE) {
                click(timer.findViewById(R.id.layoutTimer))
                // 100 single seconds, each followed by a looper idle, let every tick's main-thread
                // update run before the next.
                repeat(100) {
                    clock.advanceTimeBy(1, TimeUnit.SECONDS)
                    shadowOf(Looper.getMainLooper()).idle()
                }
            }
        }
        // The real scheduler is restored before the remaining pages, so later work runs on the
        // normal io threads.
        RxJavaPlugins.setIoSchedulerHandler(null)
        assertEquals(View.GONE, circle.visibility)
        // After the timer ends, its text goes back to the start label in upper case.
        assertEquals(workout.activity.getString(R.string.btn_start).uppercase(), timer.findViewById<TextView>(R.id.txtTimer).text.toString())

        while (!workout.activity.isFinishing) workout.done()
        session.returnFrom(workout)
        assertEquals(1, record.entries.size)
        assertEquals(plan.sets, record.entries[0]!!.timestamps.size)
    }
}
