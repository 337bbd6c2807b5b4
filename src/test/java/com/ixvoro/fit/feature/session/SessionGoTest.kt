package com.ixvoro.fit.feature.session

import android.os.Looper
import android.text.Html
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.R
import com.ixvoro.fit.feature.MainActivity
import com.ixvoro.fit.feature.NewUserFlow
import com.ixvoro.fit.feature.workout.simple.SimpleWorkoutActivity
import com.ixvoro.fit.feature.workout.simple.page.BreakPageView
import com.ixvoro.fit.model.Role
import com.ixvoro.fit.model.repository.UserRepo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import java.util.GregorianCalendar

@RunWith(RobolectricTestRunner::class)
class SessionGoTest : NewUserFlow() {

    @get:Rule
    val signOut = signedOutAfter()

    /** Go: each exercise of the session runs step by step in the simple workout; the session is then saved. */
    @Test
    fun simpleWorkoutsCompleteTheSession() {
        val plan = userWithPlan()
        val main = show(MainActivity::class.java)
        val session = main.openSession()
        val done = plan.sessions[session.activity.intent.getIntExtra("SESSION_INDEX", -1)]!!

        session.click(R.id.btnStart)
        while (!session.activity.isFinishing) {
            val workout = session.started(SimpleWorkoutActivity::class.java)
            // Done takes one tap each half second
            while (!workout.activity.isFinishing) {
                Thread.sleep(550)
                shadowOf(Looper.getMainLooper()).idle()
                workout.click(R.id.btnDone)
            }
            session.returnFrom(workout)
        }
        main.returnFrom(session)

        assertEquals(1, done.workoutRecords.size)
        assertTrue(done.records.all { it.entries.size == 1 && it.entries[0]!!.timestamps.size == plan.sets })
    }

    /** Opened while a break still runs, the workout resumes the break and names the warm-up set that follows. */
    @Test
    fun resumedBreakLeadsToTheWarmupSet() {
        userWithPlan()
        // weights are suggested to those with premium access
        UserRepo.setRole(Role().apply { name = Role.TRIAL_USER; domain = Role.DOMAIN_DEFAULT })
        // the break after the last set of an exercise still runs
        KeyValueStorage.get().setBreakTimerEnd(GregorianCalendar().apply { add(Calendar.MINUTE, 1) })
        val main = show(MainActivity::class.java)
        val session = main.openSession()
        session.click(R.id.btnStart)
        val workout = session.started(SimpleWorkoutActivity::class.java)
        val warmup = Html.fromHtml(workout.activity.getString(R.string.txt_recommendation_next_warmup_set, "")).toString()
        val pages = (workout.activity.findViewById<ViewPager2>(R.id.viewPager).getChildAt(0) as RecyclerView).children
        waitUntil("the warm-up set named") {
            pages.filterIsInstance<BreakPageView>().any { it.findViewById<TextView>(R.id.txtTitle).text.startsWith(warmup) }
        }
    }
}
