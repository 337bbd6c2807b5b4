/*
 * Binds the rows of a session editor where muscle categories are paired with antagonists. Each
 * view holder reads the shared count maps and nextAntagonistAdd to choose the divider text, the
 * remove icon, the add card and its wording, and a dark overlay for paired categories.
 */
package com.ixvoro.fit.feature.plan.edit.session.antagonist;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvoro.fit.R;
import com.ixvoro.fit.feature.plan.edit.session.BaseEditSessionAdapter;
import com.ixvoro.fit.feature.plan.edit.session.IEditSessionView;
import com.ixvoro.fit.model.Exercise;
import com.ixvoro.fit.model.Muscle;
import com.ixvoro.fit.presenter.session.BaseAntagonistSessionListPresenter;
import com.ixvoro.fit.presenter.session.BaseSessionListPresenter;

import java.util.List;

public class AntagonistEditSessionAdapter extends BaseEditSessionAdapter<AntagonistEditSessionAdapter.AntagonistExerciseVH> {
    protected BaseAntagonistSessionListPresenter antagonistPresenter;
    /**
     * Maps a category to the category that gets its next added exercise; a missing key means the
     * category adds to itself.
     */
    protected SparseIntArray nextAntagonistAdd;

    public AntagonistEditSessionAdapter(Context context, IEditSessionView view, List<Exercise> exercises, SparseIntArray initialExerciseNumbers,
        SparseIntArray currentExerciseNumbers, SparseIntArray maxExerciseToAdd,
        SparseIntArray nextAntagonistAdd) {
        super(context, view, exercises, initialExerciseNumbers, currentExerciseNumbers, maxExerciseToAdd);
        this.nextAntagonistAdd = nextAntagonistAdd;

        // The cast holds only while the inherited presenter is the instance built by
        // getListPresenter below.
        this.antagonistPresenter = (BaseAntagonistSessionListPresenter) presenter;
    }

    @Override
    protected BaseSessionListPresenter getListPresenter(List<Exercise> exercises) {
        return new BaseAntagonistSessionListPresenter(exercises);
    }

    @Override
    public AntagonistExerciseVH onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_exercise_session_edit, parent, false);
        return new AntagonistExerciseVH(view);
    }

    @Override
    public void onBindViewHolder(final AntagonistExerciseVH holder, int position) {
        holder.setData(exercises.get(position), position);
    }

    protected class AntagonistExerciseVH extends BaseEditSessionExerciseVH {

        private boolean showAntagonistDivider;

        public AntagonistExerciseVH(View itemView) {
            super(itemView);
        }

        @Override
        public void setData(Exercise exercise, int pos) {
            // Stored before the base binding runs, since getDividerText reads this field.
            showAntagonistDivider = antagonistPresenter.showAntagonistDivider(pos);
            super.setData(exercise, pos);

            int exerciseCategory = Muscle.getMuscleGroup(exercise.realmGet$primMuscle());
            int antagonist = Muscle.getAntagonist(exerciseCategory);

            int initialExerciseNumber = AntagonistEditSessionAdapter.this.initialExerciseNumbers.get(exerciseCategory);
            boolean isLastInCategory = presenter.isLastInMuscleGroup(pos);

            int numExercises = 0;
            for (int i = 0; i < currentExerciseNumbers.size(); i++) {
                numExercises += currentExerciseNumbers.valueAt(i);
            }

            // Removal needs at least two exercises in the whole session, and while the antagonist
            // category is present only the last row of this category may be removed; e.g. with
            // chest 2 and back 2 the first chest row shows no remove icon and the second does.
            showRemove = numExercises > 1 &&
                    (currentExerciseNumbers.get(antagonist, -1) == -1 || isLastInCategory);
            btnRemove.setImageResource(showRemove ? R.drawable.ic_remove : R.drawable.ic_empty);

            // Rows whose antagonist is in the session get the overlay and short muscle name; other
            // rows clear both.
            if (currentExerciseNumbers.indexOfKey(antagonist) >= 0) {
                txtImage.setText(Muscle.getShortName(context, exerciseCategory));
                darkOverlay.setVisibility(View.VISIBLE);
            } else {
                txtImage.setText("");
                darkOverlay.setVisibility(View.GONE);
            }

            // Falls back to the row's own category when no pairing entry exists.
            int categoryToAdd = nextAntagonistAdd.get(exerciseCategory, exerciseCategory);
            String categoryName = Muscle.getName(context, categoryToAdd);
            int maxExercises = maxExercisesToAdd.get(categoryToAdd);
            // The antagonist wording, which names the target category, is used only when a pairing
            // entry exists; the singular strings apply when at most one more exercise fits.
            String txtAdd = nextAntagonistAdd.get(exerciseCategory, -1) != -1 ?
                    context.getString(maxExercises > 1 ? R.string.txt_add_exercise_antagonist : R.string.txt_add_exercise_antagonist_single,
                            categoryName, maxExercises) :
                    context.getString(maxExercises > 1 ? R.string.txt_add_exercise : R.string.txt_add_exercise_single, maxExercises);
            subtitleAdd.setText(txtAdd);
            // Only the last row of a category offers the add card, and only while the target
            // category has room.
            cardAddExercise.setVisibility(isLastInCategory && maxExercises > 0 ? View.VISIBLE : View.GONE);
        }

        @Override
        protected String getDividerText() {
            // Names the primary muscle and its antagonist; otherwise the base divider text is
            // kept.
            if (showAntagonistDivider) {
                return String.format(context.getString(R.string.lbl_muscle_divider_antagonist), Muscle.getName(context, data.realmGet$primMuscle()),
                        Muscle.getName(context, Muscle.getAntagonist(data.realmGet$primMuscle())));
            } else {
                return super.getDividerText();
            }
        }
    }
}
