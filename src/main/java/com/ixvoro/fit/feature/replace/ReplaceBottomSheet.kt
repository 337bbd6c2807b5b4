package com.ixvoro.fit.feature.replace

import android.content.Context
import androidx.core.content.ContextCompat
import com.ixvoro.fit.R
import com.ixvoro.fit.databinding.SheetReplaceBinding
import com.ixvoro.fit.extension.isGoHomeApp
import com.ixvoro.fit.model.Exercise
import com.ixvoro.fit.ui.extension.setVisible
import com.google.android.material.bottomsheet.BottomSheetDialog
import timber.log.Timber

/**
 * A bottom sheet to capture the reason why an exercise
 * has to be replaced.
 */
class ReplaceBottomSheet(context: Context, private val controller: ReplaceController?) : BottomSheetDialog(context) {

    /**
     * Set by show(exercise, position) before the sheet appears; stays null until then, and
     * onClickContinue relies on it being set.
     */
    private var exercise: Exercise? = null
    private var position: Int = 0

    private val binding: SheetReplaceBinding // Save a reference to the binding variable, so that views can be accessed from the click handlers.

    init {
        binding = SheetReplaceBinding.inflate( layoutInflater)
        setContentView(binding.root)

        // Any of the four reasons fires onReasonSelected, so checking one enables Continue; the
        // checked state itself is read later from reasonOptions.
        listOf( binding.replaceDislike, binding.replaceEasy, binding.replaceMissingTool, binding.replaceHard).forEach {
            it.setOnCheckedChangeListener { _, _ -> this.onReasonSelected() }
        }

        binding.btnClose.setOnClickListener { onClickClose() }
        binding.btnContinue.setOnClickListener { onClickContinue() }

        // These choices doesn't make sense in the Go Home version
        binding.replaceHard.setVisible(!isGoHomeApp())
        binding.replaceEasy.setVisible(!isGoHomeApp())
    }

    /**
     * Invoked whenever the user selects one of the reasons radio buttons.
     * This enables the continue button and sets its background to the filled button color.
     */
    fun onReasonSelected() {

        binding.btnContinue.setEnabled(true)
        binding.btnContinue.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.btnFilled))
    }

    /**
     * Shows or hides the missing tool replace option based on whether the exercise has non at-home
     * and non body-weight tools or not, then show the view.
     */
    fun show(exercise: Exercise, position: Int) {

        this.exercise = exercise
        this.position = position

        // Only tools that are neither home tools nor bodyweight count; an exercise with no tools
        // or only such tools hides the missing tool option.
        val nonAtHomeTools = exercise.tools.filter { !it.isHomeTool && !it.isBodyweight}
        val hasNonAtHomeTools = nonAtHomeTools.isNotEmpty()
        binding.replaceMissingTool.setVisible( hasNonAtHomeTools)

        // Configure the UI
        binding.reasonOptions.clearCheck()
        // The sheet is reused across exercises, so the cleared selection and disabled Continue
        // button reset state left from the previous show.
        binding.btnContinue.setEnabled(false) // Disable the continue button
        binding.btnContinue.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.primaryLight)) // Disable the continue button

        show()
    }

    /**
     * Missing tool maps to -1 in the reason switch, but that path calls replaceExercisesByTools,
     * which takes no reason, so -1 is never sent with it.
     */
    fun onClickContinue() {

        // Get the reason, which is a number from 1 to 3.
        var reason: Int = when (binding.reasonOptions.checkedRadioButtonId) {
            // Reason codes are dislike 1, easy 2, hard 3 and are passed as-is to
            // getReplaceExercisePossibilities.
            R.id.replace_dislike -> 1
            R.id.replace_easy -> 2
            R.id.replace_hard -> 3
            else -> {
                Timber.e("Unexpected case.")
                -1
            }
        }

        // Launch the correct next step.
        if (binding.reasonOptions.checkedRadioButtonId == R.id.replace_missing_tool) {

            // Replace by tools is the option
            controller!!.replaceExercisesByTools(exercise, position)
        }
        else {

            // And only replace a single exercise
            controller!!.getReplaceExercisePossibilities(exercise!!, reason)
        }

        // And close the bottom sheet menu.
        this.dismiss()
    }

    fun onClickClose() {
        this.dismiss()
    }
}
