/*
 * Checks the missing-tools screen reached from the settings tab. Two of the plan's tools are
 * marked missing both on the server and locally, and the list must show them by name in order.
 * Removing one must update ToolRepo at once and clear the pending server retry.
 */
package com.ixvoro.fit.feature.settings.tool

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.R
import com.ixvoro.fit.feature.MainActivity
import com.ixvoro.fit.feature.plan.PlanFlow
import com.ixvoro.fit.model.repository.ToolRepo
import com.ixvoro.fit.networking.RestAPI
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MissingToolActivityTest : PlanFlow() {

    /** The settings list the missing tools; one taken off the list is available again and the server is told. */
    @Test
    fun removedToolIsNoLongerMissing() {
        val plan = userWithPlan()
        // Sorted by name so the expected order matches the list rows. The test needs at least two
        // distinct non-bodyweight tools, since tools[1] is read below.
        val tools = plan.sessions.flatMap { it.exercises }.flatMap { it.tools }.filter { !it.isBodyweight }.distinctBy { it.id }.sortedBy { it.name }.take(2)
        RestAPI.setMissingTools(tools.map { it.id }.toTypedArray()).blockingAwait()
        tools.forEach { ToolRepo.addMissing(it) }

        val main = show(MainActivity::class.java)
        main.click(R.id.nav_settings)
        main.click(R.id.prefTools)
        val missing = main.started(MissingToolActivity::class.java)
        val rows = rows(missing.activity.findViewById<RecyclerView>(R.id.recyclerView))
        assertEquals(tools.map { it.name }, rows.map { it.findViewById<TextView>(R.id.txtName).text.toString() })

        // Removing the first row leaves only the second tool missing.
        click(rows[0].findViewById<View>(R.id.btnRemove))
        assertEquals(listOf(tools[1].id), ToolRepo.getAllMissing().map { it.id })
        waitUntil("the server to take the change") { !KeyValueStorage.get().retrySetMissingToolsRequest() }
    }
}
