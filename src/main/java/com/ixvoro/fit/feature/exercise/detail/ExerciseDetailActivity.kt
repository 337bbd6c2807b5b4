/*
 * Shows one exercise in full screen: its animated or isometric image, an optional video button, a
 * list of description rows, and an info sheet with muscles and tools. The exercise and method ids
 * come from the intent and reach ExerciseDetailViewModel through its factory. The view model
 * decides which image mode and text to use. ExerciseImageDecorator renders the images, and its
 * subscription follows onPause, onResume and onDestroy.
 */
package com.ixvoro.fit.feature.exercise.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.ixvoro.fit.R
import com.ixvoro.fit.activity.FullscreenActivity
import com.ixvoro.fit.decorator.ExerciseImageDecorator
import com.ixvoro.fit.feature.exercise.video.ExerciseVideoActivity
import com.ixvoro.fit.util.UIUtil
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.analytics.FirebaseAnalytics

class ExerciseDetailActivity : FullscreenActivity<ConstraintLayout>() {

    private lateinit var viewModel: ExerciseDetailViewModel

    private var exerciseImageDecorator: ExerciseImageDecorator? = null

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    // region BINDINGS
    @BindView(R.id.imgExercise)
    lateinit var imgExercise: ImageView

    @BindView(R.id.imgExerciseTwin)
    lateinit var imgExerciseTwin: ImageView

    @BindView(R.id.btnVideo)
    lateinit var btnVideo: FloatingActionButton

    @BindView(R.id.txtTitle)
    lateinit var txtTitle: TextView

    @BindView(R.id.layoutDescription)
    lateinit var layoutDescription: LinearLayout
    // endregion

    // region LIFECYCLE METHODS
    override fun onCreate(savedInstanceState: Bundle?) {
        // The ids are read from the intent before super.onCreate; missing extras throw, and a
        // missing key reads as 0.
        val extras = intent.extras!!
        val exerciseId = extras.getInt(KEY_EXERCISE_ID)
        val methodId = extras.getInt(KEY_METHOD_ID)

        super.onCreate(savedInstanceState)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        setContentView(R.layout.activity_exercise_detail)
        // Binding must follow setContentView and come before configViews, which uses
        // layoutDescription.
        ButterKnife.bind(this)
        configViews()

        val factory = ExerciseDetailViewModelFactory(exerciseId, methodId)
        // The factory passes both ids to the view model, and the provider keeps the view model
        // across configuration changes.
        viewModel = ViewModelProvider(this, factory).get(ExerciseDetailViewModel::class.java)

        setData()
    }

    override fun configViews() {
        super.configViews()

        layoutDescription.dividerDrawable = UIUtil.getSpacingDrawable(
            this,
            resources.getDimensionPixelOffset(R.dimen.exercise_description_spacing)
        )
    }

    override fun onPause() {
        // The decorator is null until setData runs, so the safe calls skip it; it unsubscribes on
        // pause and resubscribes on resume.
        exerciseImageDecorator?.unsubscribe(false)

        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        exerciseImageDecorator?.resubscribe()
    }

    override fun onDestroy() {
        super.onDestroy()

        exerciseImageDecorator?.onDestroy()
    }
    // endregion

    // region BINDING METHODS
    fun setData() {
        // Only a non-null empty URL hides the button; a null URL leaves it visible, and a click
        // then passes "".
        if (viewModel.videoUrl?.isEmpty() == true) {
            btnVideo.hide()
        }

        exerciseImageDecorator = ExerciseImageDecorator(
            this@ExerciseDetailActivity,
            imgExercise,
            imgExerciseTwin,
            viewModel.exercise!!
        )

        // Type 10 shows the eccentric GIF, type 2 shows the isometric image and changes the title,
        // and any other type, including null, shows the normal GIF.
        when (viewModel.methodType) {
            10 -> {
                exerciseImageDecorator?.showEccentricGif()
            }
            2 -> {
                exerciseImageDecorator?.showIsometric()
                txtTitle.setText(getString(R.string.lbl_isometric_position))
            }
            else -> {
                exerciseImageDecorator?.showGif()
            }
        }

        setDescription()
    }
    // endregion

    // region BINDING LISTENERS
    @OnClick(R.id.btnBack)
    fun onClickBack() {
        onBackPressed()
    }

    @OnClick(R.id.btnInfo)
    fun onClickInfo() {
        val sheet = ExerciseDetailSheet(this)
        sheet.setOnDismissListener {
            // Fullscreen is applied again once the sheet closes.
            setFullscreen()
        }
        sheet.show(viewModel)
    }

    @OnClick(R.id.btnVideo)
    fun onClickVideo() {
        startActivity(
            ExerciseVideoActivity.getIntent(
                this,
                viewModel.videoUrl ?: ""
            )
        )
    }
    // endregion

    // region HELPER METHODS
    private fun setDescription() {
        // Clearing first keeps a repeated call from adding the rows twice.
        layoutDescription.removeAllViews()

        // A null description leaves the layout empty.
        viewModel.description?.forEach { text ->
            val itemView = LayoutInflater.from(this)
                .inflate(R.layout.list_item_exercise_extra, layoutDescription, false)
            // The row is inflated without attaching and then added, so it takes the parent's
            // layout params.
            layoutDescription.addView(itemView)

            val txtText = itemView.findViewById<TextView>(R.id.txtName)
            txtText.text = text
        }
    }
    // endregion

    companion object {

        private const val KEY_EXERCISE_ID = "EXERCISE_ID"
        private const val KEY_METHOD_ID = "METHOD_ID"

        fun getIntent(context: Context, exerciseId: Int, methodId: Int): Intent {
            val intent = Intent(context, ExerciseDetailActivity::class.java)
            intent.putExtra(KEY_EXERCISE_ID, exerciseId)
            intent.putExtra(KEY_METHOD_ID, methodId)
            return intent
        }

    }

}
