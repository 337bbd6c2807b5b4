/*
 * Shows a fixed list of workout pages in a RecyclerView-backed pager by mapping each
 * SimpleWorkoutPage to a layout and binding its data into the inflated view. getItemViewType
 * returns a layout resource id, onCreateViewHolder inflates that id directly, and onBindViewHolder
 * casts itemView to the custom view class that layout's root must be. Several page kinds share one
 * layout and are told apart only at bind time by the extra arguments passed to setData.
 */
package com.ixvoro.fit.feature.workout.simple

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvoro.fit.R
import com.ixvoro.fit.feature.workout.simple.home.TimerPageView
import com.ixvoro.fit.feature.workout.simple.page.BreakPageView
import com.ixvoro.fit.feature.workout.simple.page.ExercisePageView
import com.ixvoro.fit.feature.workout.simple.page.RepPageView
import com.ixvoro.fit.feature.workout.simple.page.WeightPageView

/**
 * Adapter positions map one to one onto indexes of pages, so position 0 is pages[0] and the count
 * is pages.size.
 */
class SimpleWorkoutPagerAdapter(
    private val pages: List<SimpleWorkoutPage>
) : RecyclerView.Adapter<SimpleWorkoutPagerAdapter.WorkoutGoPageVH>() {

    override fun getItemCount(): Int {
        return pages.size
    }

    /**
     * The layout id doubles as the view type, so page kinds that share a layout also share
     * recycled holders; for example RepPage, BodyWeightRepPage and WarmupRepPage all return
     * page_workout_rep.
     */
    override fun getItemViewType(position: Int): Int {
        return when (pages[position]) {
            is SimpleWorkoutPage.ExercisePage -> R.layout.page_workout_exercise
            is SimpleWorkoutPage.WeightPage -> R.layout.page_workout_weight
            is SimpleWorkoutPage.WarmupWeightPage -> R.layout.page_workout_weight
            is SimpleWorkoutPage.RepPage -> R.layout.page_workout_rep
            is SimpleWorkoutPage.BodyWeightRepPage -> R.layout.page_workout_rep
            is SimpleWorkoutPage.WarmupRepPage -> R.layout.page_workout_rep
            is SimpleWorkoutPage.BreakPage -> R.layout.page_workout_break
            is SimpleWorkoutPage.RemainingBreakPage -> R.layout.page_workout_break
            is SimpleWorkoutPage.TimerPage -> R.layout.page_workout_timer
        }
    }

    /**
     * viewType is the layout id chosen in getItemViewType; attachToRoot is false because
     * RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkoutGoPageVH = WorkoutGoPageVH(
        LayoutInflater.from(parent.context)
            .inflate(viewType, parent, false)
    )

    /**
     * Each cast assumes the root of the layout picked for that page kind is the named view class;
     * a mismatch throws ClassCastException here. Shared layouts are told apart by arguments:
     * bodyweight and warmup rep pages pass a RepPageView.ViewType, a warmup weight page passes
     * true, and a remaining break passes isNextWarmup.
     */
    override fun onBindViewHolder(holder: WorkoutGoPageVH, position: Int) {
        when (val page = pages[position]) {
            is SimpleWorkoutPage.ExercisePage -> (holder.itemView as ExercisePageView).setData(page.exercise)
            is SimpleWorkoutPage.BodyWeightRepPage -> (holder.itemView as RepPageView).setData(
                page.data,
                page.maxInput,
                page.exercise,
                RepPageView.ViewType.BodyWeightType
            )
            is SimpleWorkoutPage.WeightPage -> (holder.itemView as WeightPageView).setData(page.data, page.exercise)
            is SimpleWorkoutPage.RepPage -> (holder.itemView as RepPageView).setData(page.data, page.maxInput, page.exercise)
            is SimpleWorkoutPage.RemainingBreakPage -> (holder.itemView as BreakPageView).setData(
                page.breakViewModel,
                page.nextSetViewData,
                page.exercise,
                page.isNextWarmup
            )
            is SimpleWorkoutPage.BreakPage -> (holder.itemView as BreakPageView).setData(
                page.breakViewModel,
                page.nextSetViewData,
                page.exercise
            )
            is SimpleWorkoutPage.WarmupRepPage -> (holder.itemView as RepPageView).setData(
                page.data,
                page.maxInput,
                page.exercise,
                RepPageView.ViewType.WarmupType
            )
            is SimpleWorkoutPage.WarmupWeightPage -> (holder.itemView as WeightPageView).setData(
                page.data,
                page.exercise,
                true
            )
            is SimpleWorkoutPage.TimerPage -> (holder.itemView as TimerPageView).setData(page.data, page.timerViewModel)
        }
    }

    /**
     * Holds no state of its own; all page state lives in the bound itemView.
     */
    inner class WorkoutGoPageVH(itemView: View) : RecyclerView.ViewHolder(itemView)
}
