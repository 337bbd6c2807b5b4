/*
 * Shows one tool's name as the action bar title and loads its image with Glide, looking the tool
 * up in ToolRepo by an ID carried in the launch Intent. getIntent writes the ID under TOOL_ID, and
 * onCreate reads it back before binding views and calling setData.
 */
package com.ixvoro.fit.feature.tool

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import butterknife.BindView
import butterknife.ButterKnife
import com.ixvoro.fit.R
import com.ixvoro.fit.model.repository.ToolRepo
import com.bumptech.glide.Glide

class ToolDetailActivity : AppCompatActivity() {

    @BindView(R.id.toolImage)
    lateinit var toolImage: ImageView
    private var toolID = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        // This throws if the Intent has no extras at all, so start this screen through getIntent;
        // if extras exist but the key is absent, the ID becomes -1.
        toolID = intent.extras!!.getInt(TOOL_ID, -1)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_show_tool)
        ButterKnife.bind(this)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setData()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setData() {
        val tool = ToolRepo.getById(toolID)
        // When no tool matches the ID, the title and image are left unset.
        tool?.let {
            supportActionBar?.title = it.name
            Glide.with(baseContext).load(it.imageUrl).into(toolImage)
        }
    }

    companion object {
        private const val TOOL_ID = "TOOL_ID"

        @JvmStatic
        fun getIntent(context: Context, toolId: Int): Intent {
            return Intent(context, ToolDetailActivity::class.java).apply {
                putExtra(TOOL_ID, toolId)
            }
        }
    }
}
