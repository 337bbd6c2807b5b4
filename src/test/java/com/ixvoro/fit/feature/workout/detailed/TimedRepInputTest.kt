/*
 * Tests the timed rep inputs end to end from the workout screen. timedReps sets the plan's method,
 * opens the first set of the first exercise and taps its reps to start the input screen. It then
 * swaps the io scheduler for the test's clock and starts and stops the input's timer, advancing
 * the seconds one at a time. The picker's value and the set view are returned, so each test checks
 * both the number and the text the set shows once the result comes back.
 */
package com.ixvoro.fit.feature.workout.detailed

import android.app.Activity
import android.os.Looper
import androidx.viewpager.widget.ViewPager
import com.ixvoro.fit.R
import com.ixvoro.fit.feature.NewUserFlow
import com.ixvoro.fit.feature.session.signedOutAfter
import com.ixvoro.fit.feature.session.userWithPlan
import com.ixvoro.fit.feature.workout.detailed.cadence.CadenceRepInputActivity
import com.ixvoro.fit.feature.workout.detailed.input.RepInputActivity
import com.ixvoro.fit.feature.workout.detailed.isometric.IsometricRepInputActivity
import com.ixvoro.fit.model.Method
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.util.concurrent.TimeUnit

/** The rep inputs of the timed methods: their timer counts into the picker, whose value the set takes. */
@RunWith(RobolectricTestRunner::class)
class TimedRepInputTest : NewUserFlow() {

    @get:Rule
    val signOut = signedOutAfter()

    /** The timers' seconds pass on a clock of the test's own. */
    private val clock = TestScheduler()

    /**
     * Removes the test clock after each test so later code gets the real io scheduler back.
     */
    @After
    fun realClock() = RxJavaPlugins.setIoSchedulerHandler(null)

    /**
     * Advances one second at a time and drains the main looper after each, so every tick's effect
     * on the screen runs before the next.
     */
    private fun seconds(n: Int) = repeat(n) {
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Opens the first set of the plan's first exercise under a method of the given type, taps its
     * reps, runs the input's timer for [timed] seconds after its countdown and takes the value.
     */
    private fun <T : RepInputActivity> timedReps(type: Int, input: Class<T>, timed: Int, method: Method.() -> Unit): Pair<SetView, Int> {
        val plan = userWithPlan()
        // The plan is a managed object, so its method is changed inside a Realm transaction. The
        // type is set first, then the test's lambda sets further method fields.
        Realm.getDefaultInstance().executeTransaction { plan.method.type = type; plan.method.method() }
        val workout = show(WorkoutActivity::class.java, WorkoutActivity.getIntent(RuntimeEnvironment.getApplication(), plan.id, 0, 0, false, 0))
        val pager = workout.activity.findViewById<ViewPager>(R.id.viewPager)
        click(workout.activity.findViewById(R.id.btnDone))
        // btnDone moves the pager on; page 1 holds the first set, whose view is tagged 0.
        waitUntil("the first set") { pager.currentItem == 1 }
        val set = pager.findViewWithTag<SetView>(0)
        click(set.cardReps)

        val screen = workout.started(input)
        // Installed after the input screen starts but before its timer does, so the timer runs on
        // the test clock.
        RxJavaPlugins.setIoSchedulerHandler { clock }
        // its signals play as sounds of half a second
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(500, 0) }
        screen.click(R.id.button)
        // Eight seconds beyond [timed] pass before the second tap stops the timer.
        seconds(8 + timed)
        screen.click(R.id.button)
        val value = (screen.activity as RepInputActivity).picker.value
        screen.click(R.id.btnDone)
        workout.returnFrom(screen, Activity.RESULT_OK)
        return set to value
    }

    @Test
    fun isometricHoldFillsTheSeconds() {
        // isoTime is 20 but 25 seconds pass, and the value is those 25 seconds.
        val (set, value) = timedReps(2, IsometricRepInputActivity::class.java, 25) { isoTime = 20 }
        assertEquals(25, value)
        assertEquals(set.context.getString(R.string.__time, "25"), set.txtReps.text.toString())
    }

    @Test
    fun cadenceCountsTheReps() {
        // 15 timed seconds at oneRepDuration 3 give 15 / 3 = 5 reps.
        val (set, value) = timedReps(9, CadenceRepInputActivity::class.java, 15) { oneRepDuration = 3; cadenceTime = 1; isoTime = 1 }
        assertEquals(5, value)
        assertEquals(set.context.getString(R.string.__reps, "5"), set.txtReps.text.toString())
    }
}
