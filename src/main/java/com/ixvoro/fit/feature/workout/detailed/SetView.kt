/*
 * Shows one set of a workout exercise as a card: last-session values, a rep and weight suggestion,
 * the current reps and weight inputs, and a rest timer. Views are bound after inflation; then
 * init() stores the presenter, set index and exercise flags, and setData() wires the view data's
 * Rx streams to the text fields. setData reads the flags that init sets, so init must run first.
 * Taps go to the presenter with this set's index, and every subscription is collected in one
 * CompositeDisposable that onDestroy disposes.
 */
package com.ixvoro.fit.feature.workout.detailed

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.R
import com.ixvoro.fit.activity.IDestroyable
import com.ixvoro.fit.controller.ad.AdController
import com.ixvoro.fit.extension.disposeBy
import com.ixvoro.fit.feature.workout.RewardedWeightSuggestionBanner
import com.ixvoro.fit.feature.workout.data.SetViewData
import com.ixvoro.fit.model.Exercise
import com.ixvoro.fit.ui.extension.setVisible
import com.ixvoro.fit.ui.widget.BreakWidget
import com.ixvoro.fit.util.FormatUtil
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import java.text.DecimalFormatSymbols
import java.util.Locale

open class SetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseSetView(context, attrs, defStyleAttr),
    IDestroyable {

    @BindView(R.id.breakTimer) lateinit var breakTimer: BreakWidget

    /**
     * Position of the set within the exercise, passed back to the presenter on each tap; it stays
     * -1 until init runs.
     */
    var setIndex: Int = -1
    var presenter: ISetPresenter? = null
    var isBodyweightExercise: Boolean = false
    /**
     * True only for exercises that are not bodyweight and have a bar; when it is true, a weight of
     * 0 is shown as the bar-only label.
     */
    var hasBar = false

    /**
     * Holds every Rx subscription this view makes, including those from setData and the
     * adController setter, so that onDestroy can end them all at once.
     */
    private val disposeBag = CompositeDisposable()

    var adController: AdController? = null
        set(value) {
            field = value
            // Mirrors the controller's loading state onto the ad banner; a null controller makes
            // no subscription.
            value?.loadingAnimationSubject?.subscribe { isLoading ->
                cardAdvertisement.setLoading(isLoading)
            }?.disposeBy(disposeBag)
        }

    @BindView(R.id.txtRepsLast) lateinit var txtRepsLast: TextView
    @BindView(R.id.txtRepsSuggestion) lateinit var txtRepsSuggestion: TextView
    @BindView(R.id.cardReps) lateinit var cardReps: CardView
    @BindView(R.id.txtReps) lateinit var txtReps: TextView
    @BindView(R.id.icArrowReps) lateinit var icArrowReps: ImageView
    @BindView(R.id.lblReps) lateinit var lblReps: TextView

    @BindView(R.id.groupSubscriptionOverlay) lateinit var groupSubscriptionOverlay: Group
    @BindView(R.id.txtWeightLast) lateinit var txtWeightLast: TextView
    @BindView(R.id.icArrowLastWorkout) lateinit var icArrowLastWorkout: ImageView
    @BindView(R.id.txtWeightSuggestion) lateinit var txtWeightSuggestion: TextView
    @BindView(R.id.txtWeight) lateinit var txtWeight: TextView
    @BindView(R.id.icArrowWeight) lateinit var icArrowWeight: ImageView
    @BindView(R.id.cardAdvertisement) lateinit var cardAdvertisement: RewardedWeightSuggestionBanner
    @BindView(R.id.cardWeight) lateinit var cardWeight: CardView
    @BindView(R.id.txtSubscriptionOverlay) lateinit var txtSubscriptionOverlay: TextView
    @BindView(R.id.lblWeight) lateinit var lblWeight: TextView

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binding has to happen here, before any @BindView field is read, so the field accesses in
        // init and setData depend on inflation having finished.
        ButterKnife.bind(this)
        // Builds a masked weight for the overlay from the locale's decimal separator and the unit
        // label, kg when the stored measuring-unit flag is true and lb otherwise, so "##.## kg"
        // with a dot separator.
        txtSubscriptionOverlay.text = String.format(
            "##%c## %s",
            DecimalFormatSymbols(Locale.getDefault()).decimalSeparator,
            context.getString(
                if (KeyValueStorage.get().getMeasuringUnit()) R.string.kg else R.string.lb
            )
        )
    }

    override fun onDestroy() {
        breakTimer.onDestroy()
        // After dispose, a CompositeDisposable also disposes anything added to it later, so
        // streams bound after this point end immediately.
        disposeBag.dispose()
    }

    fun init(
        presenter: ISetPresenter,
        setIndex: Int,
        exercise: Exercise,
        breakViewModel: BreakViewModel
    ) {
        this.presenter = presenter
        this.setIndex = setIndex
        isBodyweightExercise = exercise.isBodyweightExercise
        // Bodyweight exercises never count as having a bar, whatever exercise.hasBar() returns.
        hasBar = !isBodyweightExercise && exercise.hasBar()

        // Bodyweight sets show a fixed label in all three weight fields, and setData then skips
        // the weight bindings so these labels stay.
        if (isBodyweightExercise) {
            val bodyweightText = context.getString(R.string.bodyweight)
            txtWeightLast.text = bodyweightText
            txtWeightSuggestion.text = bodyweightText
            txtWeight.text = bodyweightText
        }
        lblReps.setText(getRepLabel(exercise))
        lblWeight.setText(getWeightLabel(exercise))

        breakTimer.viewModel = breakViewModel
        // The title is one-based: setIndex 0 shows as "1." followed by the set title string.
        txtTitle.text = "${setIndex + 1}. ${context.getString(R.string.txt_set_title)}"
        init()

        breakViewModel.getShowBreakObservable().subscribe { showBreak -> onBreakChanged(showBreak) }
            .disposeBy(disposeBag)
    }

    /**
     * A negative rep count means no value, so -1 is shown as "-" inside the reps string, while 8
     * is shown as "8".
     */
    private fun formatReps(reps: Int): String =
        formatReps(if (reps >= 0) reps.toString() else "-")

    /**
     * Open so that subclasses can change how the reps text is worded.
     */
    protected open fun formatReps(reps: String): String = context.getString(R.string.__reps, reps)

    @OnClick(R.id.cardLastWorkout)
    fun onClickLastWorkout() {
        presenter?.onClickLastRecord(setIndex)
    }

    @OnClick(R.id.cardSuggestion)
    fun onClickSuggestion() {
        presenter?.onClickSuggestion(setIndex)
    }

    @OnClick(R.id.cardReps)
    fun onClickRep() {
        presenter?.onClickRepInput(setIndex)
    }

    @OnClick(R.id.cardWeight)
    fun onClickWeight() {
        presenter?.onClickWeightInput(setIndex)
    }

    @OnClick(R.id.cardAdvertisement)
    fun onClickAdvertisement() {
        // Taps are ignored while the ad is loading; a null loading value still lets the ad be
        // requested, and a missing controller makes the tap do nothing.
        if (adController?.loadingAnimationSubject?.value != true) {
            // The presenter is told the ad was seen for this set from inside the emitter block, so
            // that happens when showAd subscribes to the observable.
            adController?.showAd(Observable.create {
                presenter?.onAdSeen(setIndex)
            })
        }
    }

    fun setData(
        viewData: SetViewData,
        unitSubject: BehaviorSubject<Int>
    ) {
        txtRepsLast.text = formatReps(viewData.lastSet.reps)
        icArrowLastWorkout.setVisible(viewData.lastSet.timestamp != null)
        // Equal bounds show one number, for example 10, while bounds 8 and 12 show "8 - 12".
        txtRepsSuggestion.text = formatReps(
            if (viewData.repsMinSuggestion == viewData.repsMaxSuggestion) {
                viewData.repsMaxSuggestion.toString()
            } else {
                String.format(
                    "%d - %d",
                    viewData.repsMinSuggestion,
                    viewData.repsMaxSuggestion
                )
            }
        )
        viewData.reps.subscribe { reps -> txtReps.text = formatReps(reps) }
            .disposeBy(disposeBag)
        // The subscription overlay and ad banner are shown only while the weight suggestion is
        // hidden.
        viewData.showWeightSuggestion.subscribe { showWeightSuggestion ->
            groupSubscriptionOverlay.setVisible(!showWeightSuggestion)
            cardAdvertisement.setVisible(!showWeightSuggestion)
        }.disposeBy(disposeBag)

        if (!isBodyweightExercise) {
            txtWeightLast.text = FormatUtil.getWeight(
                context,
                viewData.lastSet.weight,
                viewData.lastSet.weightUnit
            )
            // combineLatest emits only after both the weight and the unit have emitted, and it
            // then re-formats the text whenever either one changes.
            Observable.combineLatest(
                viewData.weight,
                unitSubject
            ) { weight, unit ->
                if (hasBar && weight == 0f) context.getString(R.string.bar_only)
                else FormatUtil.getWeight(context, weight, unit)

            }
                .subscribe { txtWeight.text = it }
                .disposeBy(disposeBag)
            Observable.combineLatest(
                viewData.weightSuggestion,
                viewData.weightSuggestionUnit
            ) { weight, unit ->
                if (hasBar && weight == 0f) context.getString(R.string.bar_only)
                else FormatUtil.getWeight(context, weight, unit)
            }
                .subscribe { txtWeightSuggestion.text = it }
                .disposeBy(disposeBag)

            // A finished set without an entered weight gets its input highlighted
            Observable.combineLatest(
                viewData.weight,
                viewData.isDone
            ) { weight, isDone ->
                isDone && (weight) < 0
            }
                .subscribe { if (it) setWeightInput() else unsetWeightInput() }
                .disposeBy(disposeBag)
        }
        // Like the weight check, the reps card is highlighted only when the set is done and reps
        // is still negative, that is, not entered.
        Observable.combineLatest(
            viewData.reps,
            viewData.isDone
        ) { reps, isDone ->
            isDone && reps < 0
        }
            .subscribe { if (it) setRepsInput() else unsetRepsInput() }
            .disposeBy(disposeBag)
    }

    private fun setRepsInput() {
        highlightInputCard(cardReps, lblReps, txtReps, icArrowReps)
    }

    private fun unsetRepsInput() {
        unhighlightInputCard(cardReps, lblReps, txtReps, icArrowReps)
    }

    private fun setWeightInput() {
        highlightInputCard(cardWeight, lblWeight, txtWeight, icArrowWeight)
    }

    private fun unsetWeightInput() {
        unhighlightInputCard(cardWeight, lblWeight, txtWeight, icArrowWeight)
    }

    private fun highlightInputCard(
        card: CardView,
        lbl: TextView,
        input: TextView,
        arrow: ImageView
    ) {
        // The highlighted card uses the accent background with white label, value and arrow so
        // that the missing input stands out.
        card.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorAccent))
        ContextCompat.getColor(context, R.color.white).run {
            lbl.setTextColor(this)
            input.setTextColor(this)
            arrow.setColorFilter(this)
        }
    }

    private fun unhighlightInputCard(
        card: CardView,
        lbl: TextView,
        input: TextView,
        arrow: ImageView
    ) {
        // Restores the normal colours; the label and value use different colours, so this is not
        // the exact reverse of highlightInputCard.
        card.setCardBackgroundColor(ContextCompat.getColor(context, R.color.cardBackground))
        lbl.setTextColor(ContextCompat.getColor(context, R.color.primaryText))
        ContextCompat.getColor(context, R.color.txtWorkoutCardValue).run {
            input.setTextColor(this)
            arrow.setColorFilter(this)
        }
    }
}
