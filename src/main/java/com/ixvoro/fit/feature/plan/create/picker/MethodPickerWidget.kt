/*
 * Lets the user choose one training method for a goal from a NumberPicker, plus a random pick and
 * an explain button. Each goal pushed into getGoalSubscriber queries the methods for that goal and
 * the user's level, keeps the live results in offered and copies them into methods. offer rebuilds
 * the picker from that copy. The method setter keeps the chosen id and the picker position in
 * step. Picker index i always stands for methods[i], so methods must only change through offer.
 */
package com.ixvoro.fit.feature.plan.create.picker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.ixvoro.fit.databinding.WidgetMethodPickerBinding
import com.ixvoro.fit.feature.method.MethodSheet
import com.ixvoro.fit.model.Method
import com.ixvoro.fit.model.repository.MethodRepo
import com.ixvoro.fit.model.repository.UserRepo
import io.reactivex.functions.Consumer
import io.realm.RealmResults
import kotlin.random.Random

/**
 * Picks a training method among the methods of the chosen goal that suit the user's level.
 */
class MethodPickerWidget @JvmOverloads constructor(context: Context,
                                                   attrs: AttributeSet? = null,
                                                   defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val binding = WidgetMethodPickerBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Snapshot of the live results; picker indices, the random pick and the explain lookup all
     * index into this list.
     */
    private var methods: List<Method> = emptyList()
    /**
     * Held so its change listener can be removed when the goal changes or the view is detached.
     */
    private var offered: RealmResults<Method>? = null

    /**
     * Id of the chosen method; -1 while none is chosen.
     */
    var method: Int = -1
        set(value) {
            // Unknown ids become -1 and leave the picker where it is; e.g. with ids [7, 9],
            // setting 9 moves the picker to index 1, while setting 5 stores -1.
            val index = methods.indexOfFirst { it.id == value }
            field = if (index >= 0) value else -1
            if (index >= 0) binding.picker.value = index
        }

    init {
        // Scrolling stops at the first and last method instead of wrapping around.
        binding.picker.wrapSelectorWheel = false
        binding.picker.setOnValueChangedListener { _, _, index -> method = methods[index].id }
        binding.btnRandom.setOnClickListener {
            // Random.nextInt(size) yields 0..size-1, so any offered method can be drawn; nothing
            // happens on an empty list.
            if (methods.isNotEmpty()) method = methods[Random.nextInt(methods.size)].id
        }
        binding.btnExplain.setOnClickListener {
            // With no choice (-1) no method matches and no sheet opens.
            methods.firstOrNull { it.id == method }?.let { MethodSheet(context).show(it) }
        }
    }

    fun getGoalSubscriber() = Consumer<Int> { goal ->
        val difficulty = UserRepo.profile?.realLevel?.toInt() ?: 0
        // Without this, updates to the previous goal's results would still overwrite the list for
        // the new goal.
        offered?.removeAllChangeListeners()
        // The screen loads the methods missing on the device meanwhile; they join when stored.
        offered = MethodRepo.getAllBy(goal, difficulty).apply { addChangeListener { results, _ -> offer(results, method) } }
        // A new goal starts on its first method; later store updates go through the listener,
        // which passes the current choice so it survives.
        offer(offered!!, -1)
    }

    private fun offer(results: List<Method>, chosen: Int) {
        methods = results.toList()

        // NumberPicker rejects a range wider than its current displayed values, so these are
        // cleared before the range changes.
        binding.picker.displayedValues = null
        binding.picker.minValue = 0
        // An empty list still gets the range 0..0; the picker and random button are disabled
        // below.
        binding.picker.maxValue = maxOf(methods.size - 1, 0)
        if (methods.isNotEmpty()) {
            binding.picker.displayedValues = methods.map { it.name }.toTypedArray()
        }
        binding.picker.isEnabled = methods.isNotEmpty()
        binding.btnRandom.isEnabled = methods.isNotEmpty()
        // Keeps the previous choice if it is still offered, else takes the first method, else -1;
        // e.g. chosen 9 with new ids [4, 9] keeps 9, with [4, 6] it becomes 4.
        method = if (methods.any { it.id == chosen }) chosen else methods.firstOrNull()?.id ?: -1
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        offered?.removeAllChangeListeners()
    }
}
