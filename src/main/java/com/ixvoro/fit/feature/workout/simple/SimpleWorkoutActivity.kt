/*
 * Runs one exercise of a workout session as a pager of pages built by a view model, which the user
 * steps through only with the Done and Back buttons. onCreate reads plan, session, exercise index,
 * warm-up flag and progress from the intent extras, creates the view model, then subscribes to its
 * view events. Subscribing first runs setData, which builds the pager, progress bar, intro,
 * tutorial hint and rewarded ad controller. Events then refresh labels, show errors, intros or
 * ads, or finish with a result. Every subscription goes into one CompositeDisposable that is
 * disposed in onDestroy.
 */
package com.ixvoro.fit.feature.workout.simple

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.text.Html
import android.view.WindowManager
import androidx.annotation.VisibleForTesting
import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.R
import com.ixvoro.fit.activity.ILifecycleAware
import com.ixvoro.fit.activity.IntentBuilder
import com.ixvoro.fit.activity.ViewEvent
import com.ixvoro.fit.controller.ad.AdController
import com.ixvoro.fit.controller.ad.RewardedAdController
import com.ixvoro.fit.databinding.ActivityWorkoutSimpleBinding
import com.ixvoro.fit.extension.disposeBy
import com.ixvoro.fit.feature.workout.ExerciseDescriptionSheet
import com.ixvoro.fit.feature.workout.simple.go.GoWorkoutViewModel
import com.ixvoro.fit.feature.workout.simple.go.GoWorkoutViewModelFactory
import com.ixvoro.fit.ui.extension.setVisible
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

open class SimpleWorkoutActivity : AppCompatActivity() {

    /**
     * Holds every Rx subscription the activity makes, so pending delays and listeners stop once
     * onDestroy disposes it.
     */
    private var bag = CompositeDisposable()

    private lateinit var binding: ActivityWorkoutSimpleBinding
    private lateinit var viewModel: SimpleWorkoutViewModel

    /**
     * Position of this exercise within the session, read from the PROGRESS extra. It feeds the
     * view model factory, the intro counter and the last-exercise check on break pages.
     */
    protected var sessionProgress = 0

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Click gate shared by Done and Back. A click claims it with compareAndSet and
     * enableActionAfterDelay releases it 500 ms later, so further taps in that window are ignored.
     */
    private val buttonActionEnabled = AtomicBoolean(true)

    /**
     * Stays null until setData creates it; the ad and destroy paths use safe calls.
     */
    private var adController: AdController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityWorkoutSimpleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // Throws if the activity starts without extras. Keys that are missing read as 0 or false.
        val bundle = intent.extras!!
        val planId = bundle.getLong("PLAN_ID")
        val sessionIndex = bundle.getInt("SESSION_INDEX")
        val exerciseIndex = bundle.getInt("EXERCISE_INDEX")
        val warmupNeeded = bundle.getBoolean("WARM_UP_NEEDED")
        // Must be assigned before getViewModel, because the factory reads this field.
        sessionProgress = bundle.getInt("PROGRESS")

        viewModel = getViewModel(planId, sessionIndex, exerciseIndex, warmupNeeded)

        configViews()

        // doOnSubscribe calls setData on the subscribing thread during subscribe, so the adapter
        // and pages exist before any event is handled.
        viewModel.viewEventSubject
            .subscribeOn(Schedulers.trampoline())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                setData()
            }
            .subscribe(this::onViewEvent)
            .disposeBy(bag)
    }

    /**
     * Open so a subclass can supply another view model. ViewModelProvider keeps the instance
     * across recreation, so the factory arguments matter only when it is first created.
     */
    @VisibleForTesting
    open fun getViewModel(
        planId: Long,
        sessionIndex: Int,
        exerciseIndex: Int,
        warmupNeeded: Boolean
    ): SimpleWorkoutViewModel {
        val factory = GoWorkoutViewModelFactory(
            planId,
            sessionIndex,
            exerciseIndex,
            warmupNeeded,
            sessionProgress
        )
        return ViewModelProvider(this, factory).get(GoWorkoutViewModel::class.java)
    }

    /**
     * Looks up the exercise page view inside the pager. listOfNotNull gives an empty list when it
     * is not found, so lifecycle forwarding then does nothing.
     */
    private fun getLifecycleAwarePages(): List<ILifecycleAware> {
        return listOfNotNull(
            binding
                .viewPager
                .findViewById(R.id.pageExercise)
        )
    }

    /**
     * Forwarding happens after super on the way up (start, resume) and before super on the way
     * down (pause, stop, destroy).
     */
    override fun onStart() {
        super.onStart()
        getLifecycleAwarePages().forEach { it.onStart() }
    }

    override fun onStop() {
        getLifecycleAwarePages().forEach { it.onStop() }
        super.onStop()
    }

    override fun onPause() {
        getLifecycleAwarePages().forEach { it.onPause() }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        getLifecycleAwarePages().forEach { it.onResume() }
        // Make volume keys control the media audio stream.
        volumeControlStream = AudioManager.STREAM_MUSIC
    }

    override fun onDestroy() {
        getLifecycleAwarePages().forEach { it.onDestroy() }
        super.onDestroy()

        // Runs after the pages have received onDestroy, so no delayed callback reaches a destroyed
        // view.
        bag.dispose()

        adController?.onDestroy()
    }

    @VisibleForTesting
    fun onViewEvent(event: ViewEvent) {
        // Refresh recomputes labels for the current page. Custom events are matched by name, and
        // unknown names are ignored.
        when (event) {
            is ViewEvent.Refresh -> onPageSelected(binding.viewPager.currentItem)
            is ViewEvent.Error -> showError(getString(event.stringId))
            is ViewEvent.Custom -> when (event.name) {
                "showSetIntro" -> showSetIntro()
                "workoutCompleted" -> onWorkoutCompleted()
                "showAd" -> if (adController?.loadingAnimationSubject?.value == false) {
                    // Reached only when the controller exists and its loading value is false. A
                    // null value, or no controller, skips the ad.
                    adController?.let { controller ->
                        val onCompleted = Observable.create<Void> {
                            viewModel.onAdSeen(binding.viewPager.currentItem)
                        }
                        controller.showAd(onCompleted)
                    }
                }
            }
            else -> {}
        }
    }

    @VisibleForTesting
    fun onClickInfo() {
        val dialog = ExerciseDescriptionSheet(context = this)
        dialog.show(viewModel.exercise.description)
    }

    /**
     * Waits 500 ms before showing the hint, then runs it on the main thread. Disposing the bag
     * before the delay ends cancels it.
     */
    private fun subscribeExerciseHint() {
        Observable.just(0)
            .delay(500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.trampoline())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                showExerciseHint()
            }
            .disposeBy(bag)
    }

    private fun showExerciseHint() {
        // Shows the hint only while the first page is visible.
        if (binding.viewPager.currentItem == 0) {
            val storage = KeyValueStorage.get()
            // Clears the tutorial flag before showing the hint, so it is not offered again even if
            // the user dismisses it.
            storage.showSetInputTut(false)
            TapTargetView.showFor(this,
                TapTarget.forView(
                    binding.btnInfo,
                    getString(R.string.txt_tut_exercise_title),
                    getString(R.string.txt_tut_exercise_subtitle)
                )
                    .titleTextSize(20)
                    .descriptionTextSize(16)
                    .textColor(R.color.white)
                    .descriptionTextAlpha(1.0f)
                    .cancelable(true),
                object : TapTargetView.Listener() {
                    // Tapping the highlighted info button opens the exercise description, just as
                    // the button does.
                    override fun onTargetClick(view: TapTargetView) {
                        super.onTargetClick(view)
                        onClickInfo()
                    }

                    override fun onOuterCircleClick(view: TapTargetView?) {
                        super.onOuterCircleClick(view)
                        view?.dismiss(false)
                    }
                })
        }
    }

    @VisibleForTesting
    fun showMessage(message: String) {
        Snackbar.make(binding.layoutContent, message, Snackbar.LENGTH_LONG).show()
    }

    @VisibleForTesting
    fun showError(error: String) {
        Snackbar.make(binding.layoutContent, error, Snackbar.LENGTH_LONG).show()
    }

    @VisibleForTesting
    fun configViews() {
        supportActionBar?.hide()
        // Keeps the screen on for as long as this window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        binding.btnInfo.setOnClickListener { onClickInfo() }
        binding.btnDone.setOnClickListener { onClickDone() }
        binding.btnBack.setOnClickListener { onClickBack() }

        // Swiping is disabled; pages change only through the buttons.
        binding.viewPager.isUserInputEnabled = false
    }

    /**
     * Syncs the progress bar, the Done label, info button visibility and the step title with the
     * page at position. The Done and Back handlers call it directly after each page change.
     */
    private fun onPageSelected(position: Int) {
        binding.progressWorkout.progress = position

        // Throws ClassCastException if the view model holds a page of another type.
        val page = viewModel.pages[position] as SimpleWorkoutPage
        setButtonText(page)

        binding.btnInfo.setVisible(page is SimpleWorkoutPage.ExercisePage)
        binding.txtWorkoutStep.text = when (page) {
            is SimpleWorkoutPage.ExercisePage -> viewModel.exercise.name
            is SimpleWorkoutPage.WarmupRepPage, is SimpleWorkoutPage.WarmupWeightPage -> getString(
                R.string.lbl_warmup
            )
            is SimpleWorkoutPage.BreakPage -> getString(R.string.lbl_break)
            is SimpleWorkoutPage.RepPage, is SimpleWorkoutPage.WeightPage, is SimpleWorkoutPage.TimerPage -> {
                // Counts only pages of the same class. For example, with pages [Exercise, Rep,
                // Break, Rep], position 3 gives Rep pages of size 2 and index 1, so the format
                // arguments are 2 and 2.
                val pages = viewModel.pages
                    .filterIsInstance(page.javaClass)
                Html.fromHtml(
                    getString(
                        R.string.txt_set_progress,
                        pages.indexOf(page) + 1,
                        pages.size
                    )
                ).toString()
            }
        }
    }

    private fun setButtonText(page: SimpleWorkoutPage) {
        binding.btnDone.text = when (page) {
            is SimpleWorkoutPage.ExercisePage -> getString(R.string.btn_start_exercise)
            is SimpleWorkoutPage.WeightPage, is SimpleWorkoutPage.WarmupWeightPage, is SimpleWorkoutPage.TimerPage -> getString(
                R.string.btn_next
            )
            is SimpleWorkoutPage.RepPage, is SimpleWorkoutPage.WarmupRepPage -> getString(R.string.btn_done)
            is SimpleWorkoutPage.BreakPage -> {
                // True when this break is the last page and later exercises remain. For example,
                // with 4 exercises, progress 2 gives 2 < 3 (true), while progress 3 falls through
                // to the break-state labels.
                val isLastExercise =
                    viewModel.pages.last() == page && sessionProgress < viewModel.session.exercises.count() - 1
                when {
                    isLastExercise -> getString(R.string.btn_next_exercise)
                    page.breakViewModel.isFinished() -> getString(R.string.btn_next)
                    else -> getString(R.string.btn_finish_break)
                }
            }
        }
    }

    @VisibleForTesting
    fun setData() {
        // With max set to size - 1, the last page fills the bar, since progress is the page
        // position.
        binding.progressWorkout.max = viewModel.pages.size - 1
        binding.viewPager.adapter = SimpleWorkoutPagerAdapter(viewModel.pages)
        // Keep pages in memory.
        binding.viewPager.offscreenPageLimit = viewModel.pages.size - 1
        onPageSelected(0)

        binding.setIntroView.showExerciseIntro(
            sessionProgress + 1,
            viewModel.session.exercises.count()
        )

        val storage = KeyValueStorage.get()
        if (storage.showSetInputTut()) {
            subscribeExerciseHint()
        }

        // The loading subject's first value is skipped. Each later false value reports an ad error
        // for the current page.
        adController = RewardedAdController(this)
        adController?.loadingAnimationSubject?.skip(1)?.filter { !it }?.subscribe {
            this@SimpleWorkoutActivity.viewModel.onAdError(binding.viewPager.currentItem)
        }?.disposeBy(bag)
    }

    private fun onClickDone() {
        // Reads the position before the gate, then notifies the view model before moving on. On
        // the last page it does not advance, but it still releases the gate after the delay.
        val currentItem = binding.viewPager.currentItem
        if (!buttonActionEnabled.compareAndSet(true, false)) {
            return
        }

        viewModel.onClickedDone(currentItem)

        if (currentItem < (viewModel.pages.size - 1)) {
            binding.viewPager.setCurrentItem(currentItem + 1, true)
            onPageSelected(currentItem + 1)
        }

        enableActionAfterDelay()
    }

    private fun onClickBack() {
        val currentItem = binding.viewPager.currentItem
        if (!buttonActionEnabled.compareAndSet(true, false)) {
            return
        }

        // On the first page, Back leaves the activity through onBackPressed, so the result is
        // canceled.
        if (currentItem == 0) {
            onBackPressed()
        } else {
            binding.viewPager.setCurrentItem(currentItem - 1, true)
            onPageSelected(currentItem - 1)
        }

        enableActionAfterDelay()
    }

    /**
     * Schedules the delay off the main thread and sets the flag on the main thread.
     */
    private fun enableActionAfterDelay() {
        Observable.just(0)
            .delay(500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                buttonActionEnabled.set(true)
            }.disposeBy(bag)
    }

    /**
     * The system back key and Back on page 0 both end here: the view model is told first, then the
     * activity finishes as canceled.
     */
    override fun onBackPressed() {
        viewModel.onViewDisappears()
        finish(Activity.RESULT_CANCELED)
    }

    /**
     * Returns the EXERCISE_INDEX from the launching intent, so the caller can tell which exercise
     * the result belongs to.
     */
    private fun finish(resultCode: Int) {
        val data = Intent()
        val bundle = intent.extras
        data.putExtra("EXERCISE_INDEX", bundle?.getInt("EXERCISE_INDEX"))
        setResult(resultCode, data)
        finish()
    }

    private fun onWorkoutCompleted() {
        finish(Activity.RESULT_OK)
    }

    private fun showSetIntro() {
        // Warm-up pages get the warm-up intro. Set pages get their 1-based index among pages of
        // the same class. Other pages show no intro.
        when (val currentPage = viewModel.pages[binding.viewPager.currentItem]) {
            is SimpleWorkoutPage.WarmupRepPage, is SimpleWorkoutPage.WarmupWeightPage ->
                binding.setIntroView.showWarmupIntro()
            is SimpleWorkoutPage.RepPage, is SimpleWorkoutPage.WeightPage, is SimpleWorkoutPage.TimerPage -> {
                val pages = viewModel.pages.filterIsInstance(currentPage.javaClass)
                val position = pages.indexOf(currentPage)
                binding.setIntroView.showSetIntro(position + 1, pages.size)
            }
            else -> {}
        }
    }

    companion object {
        const val REQUEST_CODE = 3250

        /**
         * onCreate also reads PLAN_ID, SESSION_INDEX and EXERCISE_INDEX, which must come from
         * IntentBuilder.add. Only the warm-up flag and progress are put here.
         */
        fun getIntent(
            context: Context,
            planId: Long,
            sessionIndex: Int,
            exerciseIndex: Int,
            warmupNeeded: Boolean,
            progress: Int
        ): Intent {
            val intent = Intent(context, SimpleWorkoutActivity::class.java)
            IntentBuilder.add(intent, planId, sessionIndex, exerciseIndex)
            intent.putExtra("WARM_UP_NEEDED", warmupNeeded)
            intent.putExtra("PROGRESS", progress)
            return intent
        }
    }
}
