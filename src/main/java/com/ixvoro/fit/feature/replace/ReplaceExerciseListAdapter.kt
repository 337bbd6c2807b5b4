/*
 * Lists replacement candidates, with possibleExercises first and lockedExercises after them, and
 * tracks at most one selected row in selection. Each row holder keeps its exercise, position and
 * locked flag, and draws the lock overlay and the selection colours. It forwards taps: a row tap
 * changes the selection and toggles the activity's confirm button, and the info button opens
 * details through the activity. The lock overlay explains itself in a dialog, and the show-all
 * card asks the activity for every candidate. The activity reads the choice back with
 * getSelectedExercise.
 */
package com.ixvoro.fit.feature.replace

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.afollestad.materialdialogs.MaterialDialog
import com.ixvoro.fit.R
import com.ixvoro.fit.model.Exercise
import com.ixvoro.fit.ui.extension.setVisible
import com.ixvoro.fit.view.BaseExerciseVH
import io.realm.OrderedRealmCollection

class ReplaceExerciseListAdapter(
        private val context: Context, private val activity: ReplaceExerciseActivity,
        private val possibleExercises: OrderedRealmCollection<Exercise>,
        private val lockedExercises: OrderedRealmCollection<Exercise>? = null,
        private val showMoreButton: Boolean) : RecyclerView.Adapter<ReplaceExerciseListAdapter.ReplaceExerciseVH>() {

    /**
     * -1 means nothing is selected; otherwise it holds the adapter position of the chosen row.
     */
    private var selection: Int = -1

    inner class ReplaceExerciseVH(view: View?) : BaseExerciseVH(view) {
        @BindView(R.id.overlayLocked)
        lateinit var overlayLocked: FrameLayout
        @BindView(R.id.btnDetail)
        lateinit var btnDetail: ImageView
        @BindView(R.id.itemCard)
        lateinit var itemCard: CardView
        @BindView(R.id.cardButton)
        lateinit var cardButton: CardView

        private var exercise: Exercise? = null
        private var listPosition: Int = 0
        private var isLocked: Boolean = false

        init {
            ButterKnife.bind(this, view!!)
        }

        /**
         * The fields are stored before showAsLocked and highlightView, which read them. The
         * show-all card appears only on the last possible row: with three possible exercises, on
         * position 2.
         */
        fun setData(exercise: Exercise, listPosition: Int, isLocked: Boolean = false) {
            super.setData(context, exercise)
            this.exercise = exercise
            this.listPosition = listPosition
            this.isLocked = isLocked
            showAsLocked()
            highlightView()
            cardButton.setVisible(showMoreButton && listPosition == possibleExercises.size - 1)
        }

        private fun showAsLocked() {
            overlayLocked.setVisible(isLocked)
            val ic = if (isLocked) R.drawable.ic_lock else R.drawable.ic_info
            btnDetail.setImageResource(ic)
        }

        @OnClick(R.id.btnShowAll)
        fun onClickShowAll() {
            activity.onShowAll()
            cardButton.setVisible(false)
        }

        @OnClick(R.id.itemLayout)
        fun onClick() {
            // With row 2 selected, tapping row 2 clears the selection and greys the button.
            // Tapping row 4 instead rebinds row 2 and moves the selection to 4, and the button
            // stays active.
            when {
                selection == -1 -> {
                    selection = listPosition
                    activity.setActionButton(true)
                }
                selection == listPosition -> {
                    selection = -1
                    activity.setActionButton(false)
                }
                else -> {
                    // The rebind runs on a later layout pass, after selection already names the
                    // new row, so the old row is drawn unselected.
                    notifyItemChanged(selection)
                    selection = listPosition
                }
            }

            // Only this row is recoloured here; the previous one is handled by the rebind above.
            highlightView()
        }

        /**
         * A row is drawn as selected exactly when its position equals selection.
         */
        private fun highlightView() {
            if (listPosition != selection) {
                itemCard.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.cardBackground))
                txtName.setTextColor(ContextCompat.getColor(activity, R.color.txtListItemTitle))
                txtEmbodiment.setTextColor(ContextCompat.getColor(activity, R.color.txtListItemSubtitle))
                btnDetail.setColorFilter(ContextCompat.getColor(activity, R.color.btnList))
            } else {
                itemCard.setCardBackgroundColor(ContextCompat.getColor(context, R.color.wizardCardSelection))
                txtName.setTextColor(ContextCompat.getColor(activity, R.color.white))
                txtEmbodiment.setTextColor(ContextCompat.getColor(activity, R.color.white))
                btnDetail.setColorFilter(ContextCompat.getColor(activity, R.color.white))
            }
        }

        /**
         * exercise is set in setData, which runs before the row can be tapped.
         */
        @OnClick(R.id.btnDetail)
        fun onClickInfo() = activity.onClickInfo(exercise!!)

        @OnClick(R.id.overlayLocked)
        fun onClickLocked() {
            val dialog = MaterialDialog(context)
            dialog.title(R.string.td_locked_exercise)
            dialog.message(R.string.txtd_locked_exercise)
            dialog.negativeButton(R.string.btn_okay)
            dialog.show()
        }
    }

    /**
     * The index is looked up in possibleExercises, the first part of the list.
     */
    fun getSelectedExercise(): Exercise? {
        return if (selection != -1) possibleExercises[selection] else null
    }

    /**
     * Null locked exercises count as none: 3 possible and 2 locked give 5 rows.
     */
    override fun getItemCount() = possibleExercises.size + (lockedExercises?.size ?: 0)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ReplaceExerciseVH {
        val context = viewGroup.context
        val inflater = LayoutInflater.from(context)
        // The parent supplies the layout params; the RecyclerView attaches the row itself.
        val exerciseView = inflater.inflate(R.layout.list_item_exercise_replace, viewGroup, false)
        return ReplaceExerciseVH(exerciseView)
    }

    override fun onBindViewHolder(holder: ReplaceExerciseVH, position: Int) {
        // Locked exercises are listed after all possible ones
        val lockedIds = lockedExercises?.toMutableList() ?: mutableListOf()
        val exercises = possibleExercises.toMutableList() + lockedIds
        // With 3 possible and 2 locked exercises, position 3 is the first locked one and is
        // flagged locked, since 3 >= 3.
        holder.setData(exercises[position], position, position >= possibleExercises.size)
    }
}
