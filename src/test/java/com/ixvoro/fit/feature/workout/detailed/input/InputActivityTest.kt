/*
 * Tests the set input screens on their own, each built by Robolectric from its getIntent. setUp
 * stores a method with id 5, a barbell exercise 7 and an exercise 8 with another tool, and sets
 * the measuring unit, so the screens find what their intents name. Each test then presets or
 * changes the pickers, presses done and reads the SET_INDEX, VALUE and WEIGHT_UNIT extras of the
 * result intent.
 */
package com.ixvoro.fit.feature.workout.detailed.input

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.R
import com.ixvoro.fit.model.Exercise
import com.ixvoro.fit.model.Method
import com.ixvoro.fit.model.exercise.Tool
import com.ixvoro.fit.model.repository.ExerciseRepo
import com.ixvoro.fit.model.repository.MethodRepo
import io.realm.RealmList
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InputActivityTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        MethodRepo.addAll(listOf(Method().apply { id = 5; goal = 0 }))
        ExerciseRepo.add(listOf(exercise(7, Tool.barbellId), exercise(8, 70)))
        KeyValueStorage.get().setMeasuringUnit(true)
    }

    /**
     * A minimal exercise with one tool of the given id; notes and variations are empty lists
     * rather than null.
     */
    private fun exercise(id: Int, toolId: Int) = Exercise().apply {
        this.id = id
        name = "Exercise $id"
        tools = RealmList<Tool>().apply { add(Tool().apply { this.id = toolId }) }
        notes = RealmList()
        variations = RealmList()
    }

    /** The click listeners take one click per frame, so the frame is let run after each. */
    private fun clickDone(activity: Activity) {
        activity.findViewById<View>(R.id.btnDone).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun repInputReturnsThePickedReps() {
        val activity = Robolectric.buildActivity(RepInputActivity::class.java,
            RepInputActivity.getIntent(context, 2, 7, 5, 8)).setup().get()
        assertEquals(8, activity.picker.value)

        activity.picker.value = 12
        clickDone(activity)

        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals(2, result.resultIntent.getIntExtra("SET_INDEX", -1))
        assertEquals(12, result.resultIntent.getIntExtra("VALUE", -1))
        assertEquals(true, activity.isFinishing)
    }

    @Test
    fun weightInputReturnsThePickedWeightAndUnit() {
        val activity = Robolectric.buildActivity(WeightInputActivity::class.java,
            WeightInputActivity.getIntent(context, 1, 7, 22.5f, 1)).setup().get()
        // 22.5 splits into 22 on the main picker and 2 on the second, so the second counts
        // quarters: 22 + 2 × 0.25.
        assertEquals(22, activity.picker.value)
        assertEquals(2, activity.picker2.value)

        activity.picker.value = 30
        // 30 plus 1 quarter gives the asserted 30.25.
        activity.picker2.value = 1
        clickDone(activity)

        val result = shadowOf(activity).resultIntent
        assertEquals(1, result.getIntExtra("SET_INDEX", -1))
        assertEquals(30.25f, result.getFloatExtra("VALUE", -1f))
        assertEquals(1, result.getIntExtra("WEIGHT_UNIT", -1))
    }

    @Test
    fun weightInputOnAMachineReturnsItsStep() {
        val activity = Robolectric.buildActivity(WeightInputActivity::class.java,
            WeightInputActivity.getIntent(context, 0, 8, 4f, 2)).setup().get()
        // Exercise 8's tool is not the barbell, and its weight of 4 shows on the step picker
        // instead of the split pickers.
        assertEquals(4, activity.pickerStep.value)

        activity.pickerStep.value = 6
        clickDone(activity)

        val result = shadowOf(activity).resultIntent
        assertEquals(6f, result.getFloatExtra("VALUE", -1f))
        // The unit passed in the intent, 2, comes back unchanged.
        assertEquals(2, result.getIntExtra("WEIGHT_UNIT", -1))
    }
}
