/*
 * Builds a list of set rows for one exercise from every session that contains it. init first
 * collects one RecordViewData per recorded entry, dated by the entry's first non-null timestamp.
 * It then clears the layout and inflates one SetRecordBinding row per set, with the newest entry
 * first. The reps unit comes from the plan's method type, and the weight unit comes from the entry
 * itself.
 */
package com.ixvoro.fit.feature.statistic.exercise.record

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.ixvoro.fit.databinding.SetRecordBinding
import com.ixvoro.fit.extension.toGregorianCalendar
import com.ixvoro.fit.model.repository.ExerciseRepo
import com.ixvoro.fit.model.repository.PlanRepo
import com.ixvoro.fit.model.repository.SessionRepo
import com.ixvoro.fit.util.UnitFactory

/**
 * The recorded workouts of an exercise over all plans, newest first, one row per set.
 */
class ExerciseRecordView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        // Rows are stacked top to bottom.
        orientation = VERTICAL
    }

    fun init(exerciseId: Int) {
        val exercise = ExerciseRepo.getById(exerciseId) ?: return
        val records = mutableListOf<RecordViewData>()
        for (session in SessionRepo.getBy(exercise)) {
            val plan = PlanRepo.getBy(session) ?: continue
            // The exercise's record sits at the same index in session.records as the exercise does
            // in session.exercises. Sessions whose record at that index is null are skipped.
            val record = session.records[session.exercises.indexOf(exercise)] ?: continue
            for (entry in record.entries) {
                // Entries with no timestamp at all are left out, because they could not be dated
                // or sorted.
                val date = entry.timestamps.firstOrNull { it != null } ?: continue
                // Missing reps and weights become -1, so every set keeps its position in the
                // entry.
                records += RecordViewData(date.toGregorianCalendar(), entry.reps.map { it ?: -1 },
                    UnitFactory.getRepsUnit(plan.method.type), entry.weights.map { it ?: -1f },
                    UnitFactory.getWeightUnit(entry.unit))
            }
        }

        // Drops the rows of an earlier call, so init can run again without duplicating them.
        removeAllViews()
        for (data in records.sortedByDescending { it.timestamp.timeInMillis }) {
            for (i in data.reps.indices) {
                // Only the first row of an entry shows the date. A set with no matching weight
                // gets -1, and bodyweight exercises get no weight unit.
                SetRecordBinding.inflate(LayoutInflater.from(context), this, true).root.setData(
                    if (i == 0) data.timestamp.time else null,
                    data.reps[i],
                    data.repsUnit,
                    data.weight.getOrElse(i) { -1f },
                    if (exercise.isBodyweightExercise) null else data.weightUnit
                )
            }
        }
    }
}
