/*
 * Inflates the endurance statistic layout with view binding, sets it as the content and enables
 * the up arrow, which finishes the activity; any other menu item is left to the superclass.
 */
package com.ixvoro.fit.feature.statistic.endurance

import android.os.Bundle
import android.view.MenuItem
import com.ixvoro.fit.activity.TraceableActivity
import com.ixvoro.fit.databinding.ActivityStatisticEnduranceBinding

/**
 * Hosts the endurance graph, which loads its own data.
 */
class EnduranceStatisticActivity : TraceableActivity() {

    private lateinit var binding: ActivityStatisticEnduranceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStatisticEnduranceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else super.onOptionsItemSelected(item)
    }
}
