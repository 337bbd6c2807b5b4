/*
 * Drives the endurance session screen: construction loads the plan and session, the user's age and
 * the last endurance record, then pushes sport, duration and distance to the view. Those values
 * come from that record when it belongs to this plan, and from defaults otherwise. The selection
 * setters push changes to the view at once, and distance is remembered separately for each sport.
 * onCompleteSession builds an EnduranceRecord from the current selection and passes it to
 * FinishWorkoutUseCase. After onDestroy clears the view, any setter throws IllegalStateException.
 */
package com.ixvoro.fit.feature.session.endurance

import android.content.Context
import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.R
import com.ixvoro.fit.feature.session.FinishWorkoutUseCase
import com.ixvoro.fit.model.EnduranceRecord
import com.ixvoro.fit.model.EnduranceSport
import com.ixvoro.fit.model.repository.EnduranceRepo
import com.ixvoro.fit.model.repository.PlanRepo
import com.ixvoro.fit.model.repository.UserRepo
import com.ixvoro.fit.util.Localisable
import com.ixvoro.fit.util.WorkoutUtil
import java.text.NumberFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import kotlin.math.roundToInt

class EnduranceSessionPresenter(
    enduranceSessionView: IEnduranceSessionView,
    private val context: Context,
    planId: Long,
    sessionIndex: Int
) : IEnduranceSessionPresenter {

    private var _enduranceSessionView: IEnduranceSessionView? = enduranceSessionView
    /**
     * Every display call goes through this getter, so it fails once onDestroy has set the backing
     * field to null.
     */
    private val enduranceSessionView: IEnduranceSessionView
        get() = _enduranceSessionView ?: throw IllegalStateException()

    /**
     * Throws NullPointerException when no plan exists for planId.
     */
    private val plan = PlanRepo.getById(planId)!!
    private var session = plan.sessions[sessionIndex]
        ?: throw IllegalStateException("No matching session found")
    private var age: Int
    /**
     * Overwritten in init by the same read.
     */
    private var useMetricUnit = KeyValueStorage.get().measuringUnit
    /**
     * Keeps one distance per sport, so switching away and back restores the earlier choice; a
     * sport with no entry reads as 0f.
     */
    private val sportOptionToSelectedDistance = mutableMapOf<SportOption, Float>()

    /**
     * Holds the labels "15" to "240", 226 entries; index i holds i + 15 minutes.
     */
    private val durations: Array<String> by lazy {
        (15..240).map { it.toString() }.toTypedArray()
    }

    override var selectedSportOption: SportOption = SportOption.RUNNING
        set(value) {
            // Refreshes only on a real change, which is why init refreshes explicitly when the
            // restored sport is still RUNNING.
            if (field != value) {
                field = value
                updateSportOptionDependantFields(value)
            }
        }

    /**
     * Reads and writes under the current sport, so the sport must be set before the distance.
     */
    override var selectedDistance: Float
        get() = sportOptionToSelectedDistance[selectedSportOption] ?: 0f
        set(value) {
            sportOptionToSelectedDistance[selectedSportOption] = value
            updateSelectedDistance(value)
        }

    private val duration: Int
        get() = (plan.duration * 60).toInt()

    override var selectedDuration: Int = 0
        set(value) {
            field = value
            enduranceSessionView.displaySelectedDuration(value)
        }

    init {
        // Must run before any sport refresh, because getPulse reads age.
        age = getAge(UserRepo.profile!!.birthday!!)

        val lastEnduranceRecord = EnduranceRepo.getLast()
        useMetricUnit = KeyValueStorage.get().measuringUnit

        // Distance units: 0 = miles, 1 = kilometres, 2 = laps
        val restoredRecord = lastEnduranceRecord
            ?.takeIf { it.planId == planId }
            ?: EnduranceRecord().apply {
                sport = SportOption.RUNNING.enduranceSportId
                this.duration = this@EnduranceSessionPresenter.duration
                distance = 0f
                distanceUnit = if (useMetricUnit) 1 else 0
            }

        // An unknown sport id falls back to RUNNING.
        this.selectedSportOption =
            SportOption.values().find { it.enduranceSportId == restoredRecord.sport }
                ?: SportOption.RUNNING
        this.selectedDuration = restoredRecord.duration
        this.selectedDistance =
            if (restoredRecord.distanceUnit == 2) {
                restoredRecord.distance
            } else {
                WorkoutUtil.convertDistance(
                    restoredRecord.distance,
                    restoredRecord.distanceUnit,
                    if (useMetricUnit) 1 else 0
                )
            }

        // Forced, because the setter skips the refresh when the sport stays RUNNING; it also
        // re-selects the distance list entry now that a distance is set.
        updateSportOptionDependantFields(selectedSportOption)

        enduranceSessionView.displayDuration(durations, getDurationPosition(restoredRecord.duration))
        enduranceSessionView.displaySportOptions(SportOption.values().toList(), selectedSportOption)
        enduranceSessionView.displayRecommendedDuration(duration)

        // Last values are shown only when the last record comes from this same plan.
        if (lastEnduranceRecord?.planId == planId) {
            val formattedDistance =
                formatDistance(selectedDistance, useMetricUnit, selectedSportOption)
            enduranceSessionView.displayLastTrainingValues(
                "${selectedDuration} ${context.getString(R.string.min)}",
                "${formattedDistance.first} ${formattedDistance.second}"
            )
        }
    }

    override fun onCompleteSession() {

        // Swimming is always stored in laps (2); other sports take the stored unit setting.
        val unit = if (selectedSportOption == SportOption.SWIMMING) {
            2
        } else {
            KeyValueStorage.get().unit
        }

        EnduranceRecord().apply {
            sport = selectedSportOption.enduranceSportId
            duration = selectedDuration
            distance = selectedDistance
            planId = plan.id
            // Recovers the session's index; it is -1 if the session is no longer in the list.
            session = plan.sessions.indexOf(this@EnduranceSessionPresenter.session)
            distanceUnit = unit
            timestamp = GregorianCalendar().time
        }.run {
            FinishWorkoutUseCase.finishEnduranceWorkout(plan, this@EnduranceSessionPresenter.session, this)
        }

    }

    override fun onDestroy() {
        _enduranceSessionView = null
    }

    private fun updateSportOptionDependantFields(sportOption: SportOption) {
        enduranceSessionView.displaySelectedSport(sportOption)
        enduranceSessionView.displayPulse(sportOption.getPulse(age))

        updateSelectedDistance(selectedDistance)

        displayDistanceOptions(enduranceSessionView, sportOption)
    }

    private fun getDurationPosition(duration: Int): Int {
        // Returns one more than the array index of the duration: 30 gives 16, while durations[15]
        // holds "30". This matches the +1 in displayDistanceOptions.
        return duration - 14
    }

    private fun displayDistanceOptions(
        view: IEnduranceSessionView,
        sportOption: SportOption
    ) {
        val sportDistances = sportOption.getDistances(useMetricUnit)
        var selectedIndex = sportDistances.indexOfFirst {
            // Commas are swapped for dots so labels in locale format parse. The "-" entry parses
            // to null and never matches, and matching uses exact float equality.
            it.replace(",", ".").toFloatOrNull() == selectedDistance
        }
        // A distance that matches no label selects the first entry.
        if (selectedIndex == -1) {
            selectedIndex = 0
        }

        view.displayDistance(sportDistances, selectedIndex + 1)
    }

    private fun getAge(birthday: Date): Int {
        val today = GregorianCalendar()
        val userBirthday = GregorianCalendar()
        userBirthday.time = birthday

        val userAge = today.get(Calendar.YEAR) - userBirthday.get(Calendar.YEAR)

        // Subtracts a year when this year's birthday is still ahead; someone born on 15 June 1990
        // is 33 on 10 June 2024.
        return if (today.get(Calendar.MONTH) < userBirthday[Calendar.MONTH]) {
            userAge - 1
        } else {
            if (today.get(Calendar.MONTH) == userBirthday[Calendar.MONTH]) {
                if (today.get(Calendar.DAY_OF_MONTH) < userBirthday[Calendar.DAY_OF_MONTH]) {
                    userAge - 1
                } else userAge
            } else userAge
        }
    }

    private fun updateSelectedDistance(distance: Float) {
        formatDistance(distance, useMetricUnit, selectedSportOption).run {
            enduranceSessionView.displaySelectedDistance(first, second)
        }
    }

    private fun formatDistance(distance: Float, useMetricUnit: Boolean, sportOption: SportOption): Pair<String, String> {
        // Zero shows the placeholder string. Swimming laps are truncated to whole numbers, and
        // other sports use Float.toString, so 2.5 gives "2.5".
        val distanceText = if (distance == 0f) {
            context.getString(R.string.placeholder)
        } else {
            if (sportOption == SportOption.SWIMMING) {
                distance.toInt().toString()
            } else {
                distance.toString()
            }
        }

        val distanceUnit =
            context.getString(
                if (sportOption == SportOption.SWIMMING) R.string.lbl_distance_laps else
                when (useMetricUnit) {
                    true -> R.string.km
                    false -> R.string.mi
                }
            )


        return distanceText to distanceUnit
    }

    /**
     * enduranceSportId is the value stored in EnduranceRecord.sport and used to look up the
     * maximum distance.
     */
    enum class SportOption(
        override val resourceId: Int,
        val enduranceSportId: Int
    ) : Localisable {
        RUNNING(R.string.endurance_sport0, 0),
        CYCLING(R.string.endurance_sport1, 1),
        SWIMMING(R.string.endurance_sport2, 2),
        ROWING(R.string.endurance_sport3, 3),
        ELLIPTICAL(R.string.endurance_sport4, 4);

        fun getDistances(isMetric: Boolean): Array<String> {
            val maxDistance = EnduranceSport.getMaxDistance(enduranceSportId, isMetric)

            // Swimming lists whole laps from 0 to the maximum. Other sports list half steps with
            // one fraction digit, so a maximum of 3 gives 7 entries, "0.0" to "3.0".
            val array = if (this == SWIMMING) {
                (0..maxDistance).map { it.toString() }.toTypedArray()
            } else {
                (0..maxDistance * 2)
                    .map { NUMBER_FORMAT.format(it / 2f) }.toTypedArray()
            }
            // Replaces the zero entry with "-".
            array[0] = "-"
            return array
        }

        /**
         * Each sport subtracts age from its own base; swimming shows no range.
         */
        fun getPulse(age: Int): String = when (this) {
            RUNNING -> calculatePulse(210.0 - age)
            CYCLING -> calculatePulse(190.0 - age)
            SWIMMING -> "-"
            ROWING -> calculatePulse(220.0 - age)
            ELLIPTICAL -> calculatePulse(210.0 - age)
        }

        private fun calculatePulse(maxPulse: Double): String {
            val minPulse = maxPulse * 0.6 //60% of maxPulse
            val realMaxPulse = maxPulse * 0.7 //70% of maxPulse
            // For running at age 30, 180 gives "108 - 126".
            return "${minPulse.roundToInt()} - ${realMaxPulse.roundToInt()}"
        }

        companion object {
            /**
             * Uses the default locale, so the decimal separator may be a comma.
             */
            private val NUMBER_FORMAT: NumberFormat = NumberFormat.getInstance()
                .also { it.minimumFractionDigits = 1; it.maximumFractionDigits = 1 }
        }
    }
}
