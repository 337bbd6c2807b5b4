/*
 * Lets the user pick a rep count for one set and returns it to the caller. onCreate reads the set
 * index, exercise, method and start value from the intent, then calls configViews before setData.
 * Subclasses may override configViews, setData and showInfo. The picker runs from 1 to the
 * method's maximum from RepsUtil. Done returns the set index with the picked value, and the help
 * menu opens the method explanation.
 */
package com.ixvoro.fit.feature.workout.detailed.input

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.ixvoro.fit.R
import com.ixvoro.fit.activity.IntentBuilder
import com.ixvoro.fit.controller.MethodController
import com.ixvoro.fit.model.Exercise
import com.ixvoro.fit.model.Method
import com.ixvoro.fit.model.repository.ExerciseRepo
import com.ixvoro.fit.model.repository.MethodRepo
import com.ixvoro.fit.util.RepsUtil
import com.shawnlin.numberpicker.NumberPicker
import io.reactivex.disposables.CompositeDisposable

/**
 * Rep input of one set. Returns RESULT_OK with SET_INDEX and the picked reps under VALUE.
 */
open class RepInputActivity : AppCompatActivity() {

    @BindView(R.id.txtRepInput)
    lateinit var txtRepInput: TextView

    @BindView(R.id.imageView)
    lateinit var imageView: ImageView

    @BindView(R.id.picker)
    lateinit var picker: NumberPicker

    @BindView(R.id.layoutExtra)
    lateinit var layoutExtra: FrameLayout

    /**
     * Disposed in onDestroy; subclasses can add their own subscriptions here.
     */
    protected val subscriptions = CompositeDisposable()
    /**
     * Created on the first showInfo and reused afterwards.
     */
    private var methodController: MethodController? = null
    /**
     * -1 when the extra is missing. It is passed back unchanged in the result.
     */
    private var setIndex = -1

    companion object {
        fun getIntent(context: Context, setIndex: Int, exerciseId: Int, methodId: Int, value: Int): Intent {
            val intent = Intent(context, RepInputActivity::class.java)
            // IntentBuilder.add stores the set index, the exercise id and the method id.
            IntentBuilder.add(intent, setIndex, exerciseId, methodId)
            intent.putExtra(IntentBuilder.VALUE, value)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_input_rep)
        ButterKnife.bind(this)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        setIndex = intent.getIntExtra(IntentBuilder.SET_INDEX, -1)
        // The !! throws when an id is absent or unknown, so callers must pass existing exercise
        // and method ids.
        val exercise = ExerciseRepo.getById(intent.getIntExtra(IntentBuilder.EXERCISE_ID, -1))!!
        val method = MethodRepo.getById(intent.getIntExtra(IntentBuilder.METHOD_ID, -1))!!

        // configViews runs before setData, so setData works on an already configured picker.
        configViews()
        // Starts at 1 when no value was passed.
        setData(exercise, method, intent.getIntExtra(IntentBuilder.VALUE, 1))
    }

    open fun configViews() {
        // Scrolling past the maximum does not wrap back to 1.
        picker.wrapSelectorWheel = false
    }

    open fun setData(exercise: Exercise, method: Method, value: Int) {
        title = exercise.name
        picker.minValue = 1
        picker.maxValue = RepsUtil.getMaxRepInput(method)
        // Clamped into the range, e.g. 0 becomes 1 and a value above the method's maximum becomes
        // that maximum.
        picker.value = value.coerceIn(picker.minValue, picker.maxValue)
    }

    /**
     * Explains the training method, which sets the rep range.
     */
    open fun showInfo() {
        // Keeps the first controller, so repeated taps reuse it.
        methodController = methodController ?: MethodController(this)
        methodController?.showMethod()
    }

    @OnClick(R.id.btnDone)
    fun onClickDone() {
        val data = Intent()
        // Echoes the set index, so the caller knows which set the value belongs to.
        data.putExtra(IntentBuilder.SET_INDEX, setIndex)
        data.putExtra(IntentBuilder.VALUE, picker.value)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_help, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            // The info button of the help menu explains the method.
            R.id.btn_info -> showInfo()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops running subscriptions and tears down a controller if one was created.
        subscriptions.dispose()
        methodController?.onDestroy()
    }
}
