/*
 * RecyclerView that lays out items in a vertical list and accepts only BaseSessionAdapter
 * subclasses through its typed setAdapter, returning the adapter as that type.
 */
package com.ixvoro.fit.view

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixvoro.fit.feature.session.BaseSessionAdapter

class SessionView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    override fun onFinishInflate() {
        super.onFinishInflate()
        configViews()
    }

    private fun configViews() {
        // onFinishInflate runs only for XML inflation, so a SessionView built in code gets no
        // layout manager here.
        layoutManager = LinearLayoutManager(context)
    }

    fun setAdapter(adapter: BaseSessionAdapter<*>) {
        super.setAdapter(adapter)
    }

    override fun getAdapter(): BaseSessionAdapter<*>? {
        return super.getAdapter() as? BaseSessionAdapter<*>
    }

}
