package com.ixvoro.fit.feature.plan

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.R
import com.ixvoro.fit.feature.MainActivity
import com.ixvoro.fit.feature.NewUserFlow
import com.ixvoro.fit.feature.auth.SigninUseCase
import com.ixvoro.fit.feature.plan.create.NewPlanUseCase
import com.ixvoro.fit.feature.plan.overview.PlanView
import com.ixvoro.fit.model.FitnessProfile
import com.ixvoro.fit.model.Plan
import com.ixvoro.fit.model.repository.PlanRepo
import com.ixvoro.fit.model.repository.UserRepo
import com.ixvoro.fit.networking.RestAPI
import com.ixvoro.fit.networking.requests.CreateGoPlanEntity
import org.junit.After
import java.util.Date
import java.util.GregorianCalendar
import java.util.UUID

/** A signed-up user with a fitness profile and a plan from the server, and the main screen's plan tab. */
abstract class PlanFlow : NewUserFlow() {

    /** The roles set here are not left to later tests of this JVM. */
    @After
    fun signOut() {
        UserRepo.setUser(null)
    }

    /** The plan as stored on the device, made without the tools the user said are missing. */
    protected fun userWithPlan(vararg missingTools: Int): Plan {
        SigninUseCase.onLogin(RestAPI.signup("Max", "${UUID.randomUUID()}@example.org", "secret", false, true).blockingGet(), true)
        RestAPI.setMissingTools(missingTools.toTypedArray()).blockingAwait()
        KeyValueStorage.get().showDataProtectionAgreement(false)
        UserRepo.profile = RestAPI.saveFitnessProfile(FitnessProfile().apply {
            birthday = GregorianCalendar(1990, 0, 1).time
            weight = 80; height = 180; isMale = true; metricUnit = true
            selfAssessment = 1; sportFrequency = 2; updated = Date()
        }).blockingGet()
        val entity = CreateGoPlanEntity(2, 3, arrayOf(0, 2, 4), arrayOf(0, 4, 7, 8, 10), arrayOf(7), 1.0, -1, -1, false)
        val plan = RestAPI.requestGoPlan(entity).blockingGet()
        NewPlanUseCase.onNewActivePlan(plan)
        return PlanRepo.getById(plan.id)!!
    }

    /** The plan tab, as the quest hint pointing at it opens it (the tab item is hidden once logged in). */
    protected fun Screen<MainActivity>.planTab(): PlanView {
        activity.onTapTargetClick(4)
        waitUntil("the plan tab") { activity.findViewById<View>(R.id.planView)?.isShown == true }
        return activity.findViewById(R.id.planView)
    }

    /** The exercise rows of the session page shown. */
    protected fun PlanView.rows(): List<View> {
        val pager = findViewById<ViewPager>(R.id.viewPager)
        waitUntil("the session page") { pager.findViewWithTag<View>(pager.currentItem) != null }
        return rows(pager.findViewWithTag(pager.currentItem)).filter { it.findViewById<View>(R.id.txtName) != null }
    }

    /** The rows a list shows, once it has laid them out. */
    protected fun rows(list: RecyclerView): List<View> {
        waitUntil("the list's rows") { list.childCount > 0 }
        return (0 until list.childCount).map { list.getChildAt(it) }
    }
}
