/*
 * Shows a body figure with one tinted image per muscle and publishes the list of selected muscle
 * indices. ButterKnife binds the images and colors in onFinishInflate before configViews runs, so
 * subclasses can use them there. Each hit area carries its muscle index as a string tag.
 * onClickMuscle parses that tag and passes the index to the subclass's onMuscleSelection.
 * setMuscles replaces the selection, redraws the figure and emits the list, and the
 * BehaviorSubject hands the latest list to each new subscriber.
 */
package com.ixvoro.fit.feature.plan.create.picker

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import butterknife.BindColor
import butterknife.BindViews
import butterknife.ButterKnife
import butterknife.OnClick
import com.ixvoro.fit.R
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject

abstract class BaseMusclePickerWidget @JvmOverloads constructor(context: Context,
                                                            attrs: AttributeSet? = null,
                                                            defStyle: Int = 0
): FrameLayout(context, attrs, defStyle) {

    @BindViews(
        R.id.imgChest,
        R.id.imgAbs,
        R.id.imgLowerBack,
        R.id.imgHamstrings,
        R.id.imgQuads,
        R.id.imgGlutes,
        R.id.imgCalves,
        R.id.imgBiceps,
        R.id.imgTriceps,
        R.id.imgShoulders,
        R.id.imgUpperBack
    )
    /**
     * Bound in the listed order, so a muscle index is a position here: 0 is chest and 10 is upper
     * back.
     */
    lateinit var muscleImages: List<@JvmSuppressWildcards ImageView>
    @BindColor(R.color.background)
    @JvmField
    var defaultMuscleColor: Int = 0
    @BindColor(R.color.colorPrimary)
    @JvmField
    var primaryColor: Int = 0
    @BindColor(R.color.colorAccent)
    @JvmField
    var accentColor: Int = 0
    
    var selectedMuscles: MutableList<Int> = mutableListOf()
    
    /**
     * Starts with the initial empty list object; setMuscles later emits a new list object rather
     * than this one.
     */
    protected var publisher: BehaviorSubject<List<Int>> = BehaviorSubject.createDefault(selectedMuscles)
    
    override fun onFinishInflate() {
        super.onFinishInflate()
        ButterKnife.bind(this)
        configViews()
    }

    protected open fun configViews() {
        
    }
    
    fun setMuscles(muscles: Array<Int>) {
        // Copies the array into a new mutable list.
        selectedMuscles = mutableListOf(*muscles)
        showMuscles(selectedMuscles, getHighlightedMuscles())
        publisher.onNext(selectedMuscles)
    }

    protected abstract fun getHighlightedMuscles(): List<Int>
    
    /**
     * Example: selected [0, 7] and highlighted [7] tint the chest primary and the biceps accent,
     * and every other image keeps the default. An index above 10 throws.
     */
    fun showMuscles(selectedMuscles: List<Int>, highlightedMuscles: List<Int>) {
        muscleImages.forEach { it.setColorFilter(defaultMuscleColor) }
        selectedMuscles.forEach {
            muscleImages[it].setColorFilter(if (highlightedMuscles.contains(it)) accentColor else primaryColor)
        }
    }

    /**
     * Left and right areas share this handler; the muscle index comes only from each view's tag.
     */
    @OnClick(
        R.id.areaChest,
        R.id.areaAbs,
        R.id.areaLowerBack,
        R.id.areaHamstrings,
        R.id.areaQuads,
        R.id.areaGlutes,
        R.id.areaCalves,
        R.id.areaBicepsLeft,
        R.id.areaBicepsRight,
        R.id.areaTricepsLeft,
        R.id.areaTricepsRight,
        R.id.areaShoulderLeft,
        R.id.areaShoulderRight,
        R.id.areaUpperBack
    )
    fun onClickMuscle(hitArea: View) {
        // The tag must be a string holding an integer, otherwise the cast or the parse throws.
        onMuscleSelection((hitArea.tag as String).toInt())
    }

    protected abstract fun onMuscleSelection(muscle: Int)
    
    fun subscribe(subscriber: Consumer<List<Int>>): Disposable = publisher.subscribe(subscriber)
    
    abstract fun isValid(): Boolean
}
