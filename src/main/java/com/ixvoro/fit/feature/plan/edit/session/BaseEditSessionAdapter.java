/*
 * Base RecyclerView adapter for editing one session's exercises. Each row shows either an exercise
 * card with a muscle-group divider, number and remove button, or an add-exercise card. Subclasses
 * supply the BaseSessionListPresenter that decides dividers, last-in-group rows and display
 * numbers. The three SparseIntArrays are keyed by muscle group, come from the caller and are read
 * on every bind. All rows share one AtomicBoolean so that one tap action starts at a time:
 * exercise and add taps re-enable it after a one-second timer, while a remove tap leaves it
 * cleared.
 */
package com.ixvoro.fit.feature.plan.edit.session;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvoro.fit.R;
import com.ixvoro.fit.model.Exercise;
import com.ixvoro.fit.model.Muscle;
import com.ixvoro.fit.presenter.session.BaseSessionListPresenter;
import com.ixvoro.fit.view.BaseExerciseVH;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseEditSessionAdapter<VH extends BaseEditSessionAdapter.BaseEditSessionExerciseVH>
        extends RecyclerView.Adapter<VH> {
    protected Context context;
    protected IEditSessionView view;
    protected List<Exercise> exercises;

    protected BaseSessionListPresenter presenter;

    protected SparseIntArray initialExerciseNumbers;
    protected SparseIntArray currentExerciseNumbers;
    protected SparseIntArray maxExercisesToAdd;
    /**
     * This flag is shared by every view holder of the adapter, and true means a tap may start an
     * action.
     */
    protected AtomicBoolean actionEnabled = new AtomicBoolean(true);

    public BaseEditSessionAdapter(Context context, IEditSessionView view, List<Exercise> exercises,
                                  SparseIntArray initialExerciseNumbers, SparseIntArray currentExerciseNumbers, SparseIntArray maxExercisesToAdd) {
        this.context = context;
        this.view = view;
        this.exercises = exercises;

        this.initialExerciseNumbers = initialExerciseNumbers;
        this.currentExerciseNumbers = currentExerciseNumbers;
        this.maxExercisesToAdd = maxExercisesToAdd;

        // This runs inside the constructor, so a subclass override executes before the subclass's
        // own fields are initialised and should rely only on its argument.
        this.presenter = getListPresenter(exercises);
    }

    @Override
    public int getItemCount() {
        return exercises.size();
    }

    protected abstract BaseSessionListPresenter getListPresenter(List<Exercise> exercises);


    public abstract class BaseEditSessionExerciseVH extends BaseExerciseVH {
        public Exercise data;
        public int position;

        @BindView(R.id.itemLayout) public LinearLayout itemLayout;
        @BindView(R.id.cardExercise) public CardView cardExercise;
        @BindView(R.id.layoutCard) public ConstraintLayout layoutCard;

        @BindView(R.id.darkOverlay) public FrameLayout darkOverlay;
        @BindView(R.id.txtDivider) TextView txtDivider;

        @BindView(R.id.txtImage) public TextView txtImage;
        @BindView(R.id.txtExerciseNumber) public TextView txtExerciseNumber;

        @BindView(R.id.btnRemove) public ImageView btnRemove;
        protected boolean showRemove;

        @BindView(R.id.cardAddExercise) public CardView cardAddExercise;
        @BindView(R.id.subtitleAdd) public TextView subtitleAdd;

        public BaseEditSessionExerciseVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(Exercise data, int position) {
            this.data = data;
            this.position = position;

            txtDivider.setText(getDividerText());
            txtDivider.setVisibility(presenter.showDivider(position) ? View.VISIBLE : View.GONE);

            int muscleGroup = Muscle.getMuscleGroup(data.realmGet$primMuscle());
            // SparseIntArray.get returns 0 for a missing key, so a group absent from
            // maxExercisesToAdd allows no additions.
            int maxAdd = maxExercisesToAdd.get(muscleGroup);
            // For example, a maxAdd of 3 uses the plural text formatted with 3, while 1 or 0 uses
            // the single-exercise text.
            subtitleAdd.setText(context.getString(maxAdd > 1 ? R.string.txt_add_exercise : R.string.txt_add_exercise_single, maxAdd));

            int initValue = initialExerciseNumbers.get(muscleGroup);
            int currentValue = 0;
            // Counts are summed across all muscle groups, not only this row's group. For example,
            // {chest:1, back:1} totals 2 and shows remove, while a total of 1 hides it so the last
            // exercise cannot be removed.
            for(int i = 0; i < currentExerciseNumbers.size(); i++) {
                currentValue += currentExerciseNumbers.valueAt(i);
            }
            showRemove = currentValue > 1;
            btnRemove.setImageResource(showRemove ? R.drawable.ic_remove : R.drawable.ic_empty);

            // An id of -1 marks a placeholder row that shows only the add-exercise card.
            cardExercise.setVisibility(data.realmGet$id() == -1 ? View.GONE : View.VISIBLE);

            if(data.realmGet$id() == -1) {
                // The cast assumes the card's parent is a LinearLayout. The placeholder row drops
                // the card's margins.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cardAddExercise.getLayoutParams();
                params.setMargins(0, 0, 0, 0);
                cardAddExercise.setLayoutParams(params);

                cardAddExercise.setVisibility(View.VISIBLE);
            }
            else {
                super.setData(context, data);

                // The add card follows the last exercise of a muscle group, and only when that
                // group may still take more exercises.
                boolean showAdd = presenter.isLastInMuscleGroup(position) && maxAdd > 0;
                cardAddExercise.setVisibility(showAdd ? View.VISIBLE : View.GONE);

                txtExerciseNumber.setText(String.valueOf(presenter.getExerciseDisplayNumber(position)));

            }
        }

        protected String getDividerText() {
            return Muscle.getName(context, data.realmGet$primMuscle());
        }

        @OnClick(R.id.itemLayout) public void onClickExercise() {
            // compareAndSet lets only the first of several rapid taps, on any row, through.
            if(actionEnabled.compareAndSet(true, false)) {
                view.onClickExercise(data);
                // The flag is re-enabled after 1000 ms on the main thread.
                Observable.timer(1000, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.trampoline())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(t -> actionEnabled.set(true));
            }
        }

        @OnClick(R.id.btnRemove) public void onClickRemove() {
            // When the button shows the empty icon, taps are ignored.
            if(showRemove) {
                if(actionEnabled.compareAndSet(true, false)) {
                    // The flag is not reset here, so further taps stay blocked until something
                    // else sets it back to true.
                    view.onClickRemove(data, position);
                }
            }
        }

        @OnClick(R.id.layoutAddExercise) public void onClickAdd() {
            if(actionEnabled.compareAndSet(true, false)) {
                view.onClickAdd(position);
                Observable.timer(1000, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.trampoline())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(t -> actionEnabled.set(true));
            }
        }
    }
}
