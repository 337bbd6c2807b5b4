/*
 * Shows a bottom sheet that cannot be cancelled, where one stored maximum weight is edited with a
 * picker and written back on close. The type picks an optional suffix for the label and the slot
 * in the stored maxWeights array. The picker is capped by the limit at the same slot for the
 * current measuring unit.
 */
package com.ixvoro.fit.feature.onboarding.home

import android.content.Context
import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.R
import com.ixvoro.fit.databinding.SheetMaxWeightBinding
import com.ixvoro.fit.util.WeightUtil
import com.google.android.material.bottomsheet.BottomSheetDialog

class MaxWeightBottomSheet(context: Context, type: Int) : BottomSheetDialog(context) {

    private val binding = SheetMaxWeightBinding.inflate(layoutInflater)
    /**
     * Slot in maxWeights that this sheet edits. It is set in init and reused by onClickClose.
     */
    private var maxWeightIndex = -1

    init {
        setContentView(binding.root)
        // Back and outside taps do not dismiss the sheet, so it closes through onClickClose and
        // saves the value.
        setCancelable(false)

        binding.btnClose.setOnClickListener {
            onClickClose()
        }

        // The type id selects the label suffix and the stored max weight slot
        val description = when (type) {
            125 -> R.string.lbl_per_dumbbell
            117 -> R.string.lbl_per_side
            else -> -1
        }

        if (description != -1) {
            binding.txtText.text = "${binding.txtText.text} (${context.getString(description)})"
        }

        val maxWeights = KeyValueStorage.get().maxWeights
        maxWeightIndex = when (type) {
            92 -> 2
            125 -> 1
            117 -> 0
            else -> -1
        }

        // Limit and start value use the same slot. For example, type 125 gives index 1, so the cap
        // is element 1 of the unit's settings and the picker starts at maxWeights[1].
        binding.weightPicker.maxInput = WeightUtil.getMaxWeightSettings(KeyValueStorage.get().measuringUnit)[maxWeightIndex]
        binding.weightPicker.setWeight(maxWeights[maxWeightIndex])
    }

    fun onClickClose() {
        val maxWeights = KeyValueStorage.get().maxWeights
        // Reads the array, replaces one slot with the picker's current value and assigns the whole
        // array back to storage.
        maxWeights[maxWeightIndex] = binding.weightPicker.weightSubject.value!!
        KeyValueStorage.get().maxWeights = maxWeights
        dismiss()
    }

}
