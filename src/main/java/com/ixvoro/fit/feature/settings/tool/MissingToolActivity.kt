/*
 * Shows the missing tools from ToolRepo in a RecyclerView whose adapter reads the activity's tools
 * list directly. Tapping remove takes the tool out of that list and out of the repo's missing set,
 * flags the missing tools request and triggers the settings service. It then notifies the adapter
 * of the one removed row and shows the empty view once nothing is left.
 */
package com.ixvoro.fit.feature.settings.tool

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvoro.fit.GlideApp
import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.R
import com.ixvoro.fit.databinding.ActivityMissingToolsBinding
import com.ixvoro.fit.databinding.ListItemToolMissingBinding
import com.ixvoro.fit.model.exercise.Tool
import com.ixvoro.fit.model.repository.ToolRepo
import com.ixvoro.fit.service.request.SettingsRequestService
import com.ixvoro.fit.ui.extension.setVisible

/**
 * Lists the tools the user marked as missing; removing one makes it available again for plans.
 */
class MissingToolActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMissingToolsBinding
    /**
     * Shared with the adapter, so it must change before the adapter is notified, or the item count
     * and the removal notice disagree.
     */
    private var tools: MutableList<Tool> = mutableListOf()

    companion object {
        fun getIntent(context: Context): Intent = Intent(context, MissingToolActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMissingToolsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        tools = ToolRepo.getAllMissing().toMutableList()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = MissingToolAdapter()
        binding.emptyView.setVisible(tools.isEmpty())
    }

    private fun onClickRemove(position: Int) {
        // removeAt returns the tool at that index, so the list and the repo lose the same entry in
        // one step.
        ToolRepo.removeMissing(tools.removeAt(position))
        KeyValueStorage.get().retrySetMissingToolsRequest(true)
        SettingsRequestService.sendAction()

        // Only the removed row is notified, and rows after it shift up without being rebound; that
        // is why the remove handler reads the holder's current position.
        binding.recyclerView.adapter?.notifyItemRemoved(position)
        binding.emptyView.setVisible(tools.isEmpty())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private inner class MissingToolAdapter : RecyclerView.Adapter<MissingToolVH>() {
        override fun getItemCount() = tools.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            MissingToolVH(ListItemToolMissingBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: MissingToolVH, position: Int) {
            val tool = tools[position]
            holder.binding.txtName.text = tool.name
            GlideApp.with(this@MissingToolActivity)
                .load(tool.imageUrl)
                .error(R.color.primaryLight)
                .into(holder.binding.imageView)
            holder.binding.btnRemove.setOnClickListener {
                // adapterPosition is the row's current index, not the one it was bound at. After
                // row 0 of three is removed, the holder bound at 2 reports 1. It is negative while
                // the row has no position, and such taps are ignored.
                if (holder.adapterPosition >= 0) onClickRemove(holder.adapterPosition)
            }
        }
    }

    private class MissingToolVH(val binding: ListItemToolMissingBinding) : RecyclerView.ViewHolder(binding.root)
}
