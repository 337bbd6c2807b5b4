/*
 * Moves between activities by hand with Robolectric controllers instead of letting the system
 * start them. A screen's recorded start becomes a new controller, and the parent is paused and
 * stopped around it. When the child finishes, its result is delivered and the parent resumed. The
 * open list tracks every created controller so leftovers are destroyed after each test, and window
 * visibility is toggled by reflection so views animate. The wizard, dashboard and created-plan
 * helpers are built on show, started, returnFrom and click.
 */
package com.ixvoro.fit.feature

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.viewpager.widget.ViewPager
import backend.BackendServer
import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.R
import com.ixvoro.fit.feature.dashboard.DashboardView
import com.ixvoro.fit.feature.dashboard.card.WorkoutBreakCardView
import com.ixvoro.fit.feature.dashboard.card.WorkoutCardView
import com.ixvoro.fit.feature.dashboard.card.WorkoutDoneCardView
import com.ixvoro.fit.feature.onboarding.CreatedPlanActivity
import com.ixvoro.fit.feature.onboarding.wizard.BaseWizardActivity
import com.ixvoro.fit.feature.onboarding.wizard.WizardCardView
import com.ixvoro.fit.feature.session.SessionActivity
import com.ixvoro.fit.model.repository.PlanRepo
import com.ixvoro.fit.ui.custom.CustomMaterialButton
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * Steps of a new user's way from the launcher to the dashboard, shared by the tests of the three
 * flavors: each screen is started as the one before asked, driven through its views, and its
 * result handed back to the screen that started it.
 */
abstract class NewUserFlow {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Starts once per test class, before any of its tests.
            BackendServer.start()
        }
    }

    /**
     * Each test starts as a fresh install, whatever an earlier test of this JVM left in storage;
     * the screen draws at a display's pace.
     */
    @Before
    fun freshInstall() {
        // Frames every 16 ms, about 60 per second.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        Realm.getDefaultInstance().executeTransaction { it.deleteAll() }
        KeyValueStorage.get().clear()
    }

    /** The screens created and not yet destroyed. */
    private val open = mutableListOf<ActivityController<*>>()

    /** Screens still open at the end close, so that none draws into the next test. */
    @After
    fun closeScreens() {
        // Newest first, so a screen is destroyed before the one beneath it; each goes through
        // pause, stop and destroy.
        open.reversed().forEach { it.pause().stop().destroy() }
    }

    /**
     * Keeps the intent the screen was launched with; returnFrom passes it back so the result is
     * matched to its request.
     */
    protected class Screen<T : Activity>(val controller: ActivityController<T>, val intent: Intent?) {
        val activity: T get() = controller.get()
    }

    /**
     * Runs the main looper, letting background requests answer, until [done] holds. Its tasks run
     * one at a time, so that a screen redrawing without end can't hold the test.
     */
    protected fun waitUntil(what: String, done: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        // The 20-second limit is wall-clock time, since the loop itself advances the fake clock.
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
            // A nextScheduledTaskTime of 0 means nothing is queued. A task due within the next 100
            // ms runs now: at uptime 1000, a task at 1050 runs, but one at 1200 does not.
            if (looper.nextScheduledTaskTime.toMillis() in 1..SystemClock.uptimeMillis() + 100) {
                looper.runOneTask()
            } else {
                // Otherwise the fake clock jumps 100 ms and the real thread sleeps 10 ms so
                // background threads can post their answers. With a task at 1200, one jump to 1100
                // brings it into range.
                ShadowSystemClock.advanceBy(Duration.ofMillis(100))
                Thread.sleep(10)
            }
        }
    }

    /** Runs the main looper's due tasks, at most a few hundred frames' worth. */
    private fun idle() {
        val looper = shadowOf(Looper.getMainLooper())
        // Does nothing once no task is due. The 1000-task cap ends the loop for a screen that
        // keeps scheduling frames.
        repeat(1000) { if (!looper.isIdle) looper.runOneTask() }
    }

    /**
     * A device's window manager tells a window whether its activity is shown, which lets its views
     * run their animations while it is; Robolectric's does not, so it is done here.
     */
    private fun Activity.setWindowShown(shown: Boolean) {
        // The decor's parent is the window's root object, which has dispatchAppVisibility. The
        // method is looked up by name because that type is not part of the public API.
        val root = window.decorView.parent
        root.javaClass.getMethod("dispatchAppVisibility", Boolean::class.javaPrimitiveType).invoke(root, shown)
        // Idles afterwards so work triggered by the visibility change runs.
        idle()
    }

    /** Creates and shows an activity. */
    protected fun <T : Activity> show(type: Class<T>, intent: Intent? = null): Screen<T> {
        val controller = Robolectric.buildActivity(type, intent).setup()
        // Recorded in open, so closeScreens destroys it if the test doesn't.
        open.add(controller)
        controller.get().setWindowShown(true)
        return Screen(controller, intent)
    }

    /** Shows the activity this screen started last, checking it is a [type]; this one goes to the back. */
    protected fun <T : Activity> Screen<*>.started(type: Class<T>): Screen<T> {
        // Idles first so a start posted to the main looper has been recorded.
        idle()
        // Consumes the recorded start, so the same one isn't returned twice.
        val started = shadowOf(activity).nextStartedActivityForResult
            ?: throw AssertionError("${activity.javaClass.simpleName} started nothing, expected ${type.simpleName}")
        assertEquals(type.name, started.intent.component?.className)
        // Pause, show the child, then stop: the platform's order, in which the new screen resumes
        // before the old one stops.
        controller.pause()
        val screen = show(type, started.intent)
        controller.stop()
        // The parent's window is hidden so its animations stop while the child is in front.
        activity.setWindowShown(false)
        return screen
    }

    /**
     * Waits until [child] finishes and brings this screen back, handing it the child's result when
     * it was started for one ([result] is then the code expected).
     */
    protected fun Screen<*>.returnFrom(child: Screen<*>, result: Int? = Activity.RESULT_OK) {
        // A child that never finishes fails here after the 20-second wait.
        waitUntil("${child.activity.javaClass.simpleName} to finish") { child.activity.isFinishing }
        child.controller.pause()
        // A null result skips both the result-code check and the delivery, for screens not started
        // for a result.
        if (result != null) {
            val shadow = shadowOf(child.activity)
            assertEquals(result, shadow.resultCode)
            // The request intent identifies which request the result answers.
            shadowOf(activity).receiveResult(child.intent, shadow.resultCode, shadow.resultIntent)
        }
        activity.setWindowShown(true)
        // Runs onRestart, onStart and onResume after the window is shown again, so resumed views
        // can animate.
        controller.restart().resume()
        // The child is destroyed only after the parent is back, then dropped from open so
        // closeScreens won't touch it again.
        child.controller.stop().destroy()
        open.remove(child.controller)
        idle()
    }

    protected fun click(view: View) {
        // A click on a view the user couldn't see would pass falsely, so an unshown view fails
        // with its class and id.
        assertTrue("${view.javaClass.simpleName} ${view.id} is shown", view.isShown)
        view.performClick()
        // Idles so the click's effects, including any started activity, are recorded before the
        // next step.
        idle()
    }

    protected fun Screen<*>.click(id: Int) = click(activity.findViewById<View>(id))

    // region wizard

    protected fun BaseWizardActivity.page(position: Int): ViewGroup {
        val pager = findViewById<ViewPager>(R.id.viewPager)
        // Fails if the pager shows a different page than the step expects; the child at the same
        // index is returned as that page.
        assertEquals(position, pager.currentItem)
        return pager.getChildAt(position) as ViewGroup
    }

    /** Taps the wizard card of each option. */
    protected fun ViewGroup.choose(vararg data: Int) {
        // The cards of the page's option list, matched by their data value; first() throws when no
        // card carries the value.
        val cards = findViewById<ViewGroup>(R.id.pageExercise).children.filterIsInstance<WizardCardView>()
        data.forEach { d -> click(cards.first { it.getData() == d }) }
    }

    protected fun BaseWizardActivity.next() {
        val button = findViewById<CustomMaterialButton>(R.id.btnNext)
        // The button has several children, only one of them visible at a time; that one takes the
        // tap.
        click(button.children.first { it.visibility == View.VISIBLE })
    }

    /** The profile page: a gender, and age, height and weight as the opened pickers offer them. */
    protected fun BaseWizardActivity.fillProfile() {
        val page = page(0)
        click(page.findViewById(R.id.btnMale))
        for (card in listOf(R.id.fitnessProfileAge, R.id.fitnessProfileHeight, R.id.fitnessProfileWeight)) {
            // Each card's first child is tapped; the test picks no values itself.
            click(page.findViewById<ViewGroup>(card).getChildAt(0))
        }
        next()
    }
    // endregion

    /** The dashboard's card of the next workout opens its session, in the screen of the plan's method. */
    protected fun Screen<MainActivity>.openSession(): Screen<SessionActivity> = openSession(SessionActivity::class.java)

    protected fun <T : SessionActivity> Screen<MainActivity>.openSession(type: Class<T>): Screen<T> {
        // Takes the first workout card on the dashboard; break and done cards are not clicked.
        click(activity.findViewById<ViewGroup>(R.id.layoutContent).children.first { it is WorkoutCardView })
        return started(type)
    }

    /** After the wizard: the created plan is shown, then the dashboard with its workouts. */
    protected fun Screen<MainActivity>.showsCreatedPlan(wizard: Screen<out BaseWizardActivity>, goal: Int) {
        // The wizard must finish with RESULT_OK, the default expected code.
        returnFrom(wizard)
        val plan = PlanRepo.getCurrent()
        // A plan must be stored locally by the time the wizard has returned.
        assertNotNull(plan)

        // The main screen, not the wizard, starts CreatedPlanActivity after receiving the wizard's
        // result.
        val created = started(CreatedPlanActivity::class.java)
        created.activity.apply {
            // The duration shows the plan's week count through the _weeks string. The goal label
            // is the entry at index goal of the goals array.
            assertEquals(getString(R.string._weeks, plan!!.weeks), findViewById<TextView>(R.id.txtDuration).text.toString())
            assertEquals(resources.getStringArray(R.array.goals)[goal], findViewById<TextView>(R.id.txtGoal).text.toString())
        }
        created.click(R.id.btnDone)
        // CreatedPlanActivity reports no result, so none is checked.
        returnFrom(created, result = null)

        val dashboard = activity.findViewById<DashboardView>(R.id.dashboardView)
        assertTrue(dashboard.isShown)
        assertTrue(dashboard.findViewById<View>(R.id.planProgressHeader).isShown)
        val cards = dashboard.findViewById<ViewGroup>(R.id.layoutContent).children.toList()
        // Any of the three workout card kinds is accepted.
        assertTrue(cards.any { it is WorkoutCardView || it is WorkoutBreakCardView || it is WorkoutDoneCardView })
    }
}
