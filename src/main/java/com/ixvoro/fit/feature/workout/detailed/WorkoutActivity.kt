/*
 * Runs one exercise of a workout as a pager of pages: exercise, optional warm-up, method and ad
 * info pages, and one page per set. These pages are kept in step with a fixed row of tabs and a
 * single done button. init reads the launch extras, picks a presenter by the plan's method type
 * and passes its exercise and page data to setData. setData builds the tabs, the pager adapter and
 * the exercise image; page views are wired in setDataInPages once the adapter subscribes to its
 * observable. Pager and tab positions are translated through hiddenTabsCount, and
 * selectedTabSubject pushes pager-driven selections back onto the tabs. The presenter reports back
 * through the IWorkoutView overrides, input screens return through onActivityResult, and onDestroy
 * disposes every Rx subscription together with the presenter, decorators and controllers.
 */
package com.ixvoro.fit.feature.workout.detailed

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import butterknife.ButterKnife
import butterknife.OnClick

import co.ceryle.radiorealbutton.RadioRealButton
import co.ceryle.radiorealbutton.RadioRealButtonGroup

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.ixvoro.fit.AnalyticsLogger
import com.ixvoro.fit.GlideApp
import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.R
import com.ixvoro.fit.activity.IDestroyable
import com.ixvoro.fit.activity.IntentBuilder
import com.ixvoro.fit.activity.TraceableActivity
import com.ixvoro.fit.controller.MethodController
import com.ixvoro.fit.controller.ad.AdController
import com.ixvoro.fit.controller.ad.RewardedAdController
import com.ixvoro.fit.databinding.ActivityWorkoutBinding
import com.ixvoro.fit.decorator.ExerciseImageDecorator
import com.ixvoro.fit.extension.disposeBy
import com.ixvoro.fit.feature.exercise.record.RecordActivity
import com.ixvoro.fit.feature.exercise.video.PlayerViewDecorator
import com.ixvoro.fit.feature.settings.steps.WeightStepsActivity
import com.ixvoro.fit.feature.subscription.offer.SubscriptionOfferActivity
import com.ixvoro.fit.feature.workout.ExerciseDescriptionSheet
import com.ixvoro.fit.feature.workout.data.WorkoutPage
import com.ixvoro.fit.feature.workout.data.WorkoutViewData
import com.ixvoro.fit.feature.workout.detailed.cadence.CadenceRepInputActivity
import com.ixvoro.fit.feature.workout.detailed.extended.ExtRepsWorkoutPresenter
import com.ixvoro.fit.feature.workout.detailed.input.RepInputActivity
import com.ixvoro.fit.feature.workout.detailed.input.WeightInputActivity
import com.ixvoro.fit.feature.workout.detailed.isometric.IsometricRepInputActivity
import com.ixvoro.fit.feature.workout.detailed.page.AdInfoPageView
import com.ixvoro.fit.model.Exercise
import com.ixvoro.fit.model.Method
import com.ixvoro.fit.model.repository.PlanRepo
import com.ixvoro.fit.ui.extension.visible
import com.ixvoro.fit.util.UIUtil
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetView
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.util.Util
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.math.max

import timber.log.Timber

class WorkoutActivity : TraceableActivity(), IWorkoutView {
	internal lateinit var binding: ActivityWorkoutBinding
	private var exerciseImageDecorator: ExerciseImageDecorator? = null
	private var playerViewDecorator: PlayerViewDecorator? = null
	/**
	 * Assigned once in init. Many methods dereference it with !!, so nothing that reads it may run
	 * before init.
	 */
	private var presenter: WorkoutPresenter? = null
	private var warmup = false
	/**
	 * Value of the PROGRESS extra. setWorkoutProgress colours that many segments, and
	 * setButtonText compares it with maxProgress - 1 to choose the label for the final set.
	 */
	private var workoutProgress = 0
	/**
	 * Carries tab positions from pager events and setDataInPages to a main-thread subscriber in
	 * setData, which moves the tab selection.
	 */
	private var selectedTabSubject: Subject<Int> = PublishSubject.create()
	private var subscriptions = CompositeDisposable()
	private var adController: AdController? = null
	private val methodController = MethodController(this)
	/**
	 * Gate for onClickDone: a tap only acts when it can flip this from true to false. It is set
	 * back to true after 500 ms or when a validation dialog is dismissed.
	 */
	private val btnDoneEnabled = AtomicBoolean(true)
	private var isBodyweightExercise = false
	private lateinit var firebaseAnalytics: FirebaseAnalytics


	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivityWorkoutBinding.inflate(layoutInflater)
		setContentView(binding.root)
		firebaseAnalytics = FirebaseAnalytics.getInstance(this)
		init()
	}


	private fun init() {
		// The activity must be started with extras, as getIntent builds them; otherwise this
		// throws.
		val bundle = intent.extras!!
		val planId = bundle.getLong("PLAN_ID")
		val sessionIndex = bundle.getInt("SESSION_INDEX")
		val exerciseIndex = bundle.getInt("EXERCISE_INDEX")
		warmup = bundle.getBoolean("WARM_UP_NEEDED")
		workoutProgress = bundle.getInt("PROGRESS")
		ButterKnife.bind(this)
		configViews()
		val plan = PlanRepo.getById(planId)
		// Plans whose method type is 7 get the ExtRepsWorkoutPresenter variant. Every other type,
		// and a plan that is not found, gets the base presenter.
		presenter =
			when (plan?.method?.type) {
				7 ->
					ExtRepsWorkoutPresenter(this, planId, sessionIndex, exerciseIndex, warmup)

				else ->
					WorkoutPresenter(this, planId, sessionIndex, exerciseIndex, warmup)
			}
		// This must follow the presenter assignment because setData reads presenter.workoutPages
		// and presenter.method.
		setData(presenter!!.exercise, presenter!!.viewData)
	}


	override fun onStart() {
		super.onStart()
		// Above API 23 the player lives between onStart and onStop; at 23 or below it lives
		// between onResume and onPause. Only one of the two pairs acts on a given device.
		if (Util.SDK_INT > 23) playerViewDecorator?.initializePlayer()
	}


	override fun onStop() {
		super.onStop()
		if (Util.SDK_INT > 23) playerViewDecorator?.releasePlayer()
	}


	override fun onPause() {
		if (Util.SDK_INT <= 23) playerViewDecorator?.releasePlayer()
		// The image animation is paused only while a video player exists, because the video view
		// covers it.
		if (playerViewDecorator != null) exerciseImageDecorator?.unsubscribe(false)
		super.onPause()
	}


	override fun onResume() {
		super.onResume()
		if (Util.SDK_INT <= 23) playerViewDecorator?.initializePlayer()
		if (playerViewDecorator != null) exerciseImageDecorator?.resubscribe()
		// Routes the hardware volume keys to the music stream used by video playback.
		volumeControlStream = AudioManager.STREAM_MUSIC
	}


	override fun onDestroy() {
		super.onDestroy()

		// Every page is kept alive by offscreenPageLimit, so children are visited up to the
		// adapter count. getChildAt returns null for an index past the last child, and the safe
		// cast then skips it.
		val pageCount = binding.viewPager.adapter?.count ?: 0
		for (i in 0 until pageCount)
			(binding.viewPager.getChildAt(i) as? IDestroyable)?.onDestroy()

		subscriptions.dispose()
		presenter?.onDestroy()
		exerciseImageDecorator?.onDestroy()
		playerViewDecorator?.onDestroy()
		methodController.onDestroy()
		adController?.onDestroy()
	}


	private fun onClickPlayExerciseVideo() {
		// Only the first tap creates a player; while the video view is visible, further taps do
		// nothing.
		if (binding.videoView.visible.not()) {
			exerciseImageDecorator?.unsubscribe(false)
			binding.videoView.visible = true
			// A null video URL becomes an empty string. The player then fails, and onPlayerError
			// restores the image.
			playerViewDecorator = PlayerViewDecorator(this, binding.videoView, presenter!!.exercise.videoUrl ?: "")
			playerViewDecorator?.subscribeToError { onPlayerError(it) }
			playerViewDecorator?.initializePlayer()
		}
	}


	private fun onPlayerError(error: PlaybackException) {
		// Tears the player down completely and shows the image again, so the next tap on the video
		// area starts a fresh player.
		playerViewDecorator?.onDestroy()
		playerViewDecorator = null
		binding.videoView.visible = false
		exerciseImageDecorator?.resubscribe()
		// For network errors, the message depends on whether any network is connected: connected
		// gives the bad-connection text, otherwise the no-connection text. All other error codes
		// get the generic video message.
		when (error.errorCode) {
			PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED, PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT -> {
				val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
				val networkInfo = connectivityManager.activeNetworkInfo
				if (networkInfo != null && networkInfo.isConnected)
					showError(getString(R.string.err_bad_internet))
				else
					showError(getString(R.string.err_no_internet))
			}
			else ->
				showError(getString(R.string.err_video_failed))
		}
	}


	@OnClick(R.id.btnInfo)
	fun onClickInfo() {
		// The current pager position indexes presenter.workoutPages directly, so pager and page
		// list must stay the same length and order.
		val pageData = presenter!!.workoutPages[binding.viewPager.currentItem]
		if (pageData is WorkoutPage.ExercisePage || pageData is WorkoutPage.WarmupPage) {
			ExerciseDescriptionSheet(this).apply {
				show(presenter!!.exercise.description)
			}
		} else {
			methodController.showMethod()
		}
	}


	private fun subscribeExerciseHint() {
		// The hint is shown 500 ms later on the main thread; the delay is disposed with
		// subscriptions if the activity is destroyed first.
		Observable.just(0).delay(500, TimeUnit.MILLISECONDS)
			.subscribeOn(Schedulers.trampoline())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe {
				showExerciseHint()
			}.disposeBy(subscriptions)
	}


	private fun showExerciseHint() {
		// The tutorial is only shown, and its flag only cleared, when the pager is on its first
		// page.
		val set = binding.viewPager.currentItem == 0
		if (set) {
			KeyValueStorage.get().showSetInputTut(false)
			TapTargetView.showFor(this,
				TapTarget.forView(binding.btnInfo,
					getString(R.string.txt_tut_exercise_title),
					getString(R.string.txt_tut_exercise_subtitle))
					.titleTextSize(20)
					.descriptionTextSize(16)
					.textColor(R.color.white)
					.descriptionTextAlpha(1f)
					.cancelable(true),
				object : TapTargetView.Listener() {
					override fun onTargetClick(view: TapTargetView) {
						super.onTargetClick(view)
						onClickInfo()
					}


					override fun onOuterCircleClick(view: TapTargetView?) {
						super.onOuterCircleClick(view)
						view!!.dismiss(false)
					}
				})
		}
	}


	private fun showMethodReminder() {
		// The stored flag is cleared before showing, so the reminder appears once even if it is
		// dismissed without a tap.
		val showMethodTut = KeyValueStorage.get().showMethodReminder()
		if (showMethodTut) {
			KeyValueStorage.get().showMethodReminder(false)
			TapTargetView.showFor(this,
				TapTarget.forView(binding.btnInfo,
					getString(R.string.txt_card_title_method),
					getString(R.string.txt_method_intro2, presenter?.method?.name ?: ""))
					.titleTextSize(20)
					.descriptionTextSize(16)
					.textColor(R.color.white)
					.descriptionTextAlpha(1f)
					.cancelable(true),
				object : TapTargetView.Listener() {
					override fun onTargetClick(view: TapTargetView) {
						super.onTargetClick(view)
						onClickInfo()
					}


					override fun onOuterCircleClick(view: TapTargetView?) {
						super.onOuterCircleClick(view)
						view!!.dismiss(false)
					}
				})
		}
	}


	fun showMessage(message: String) {
		Snackbar.make(binding.layoutContent, message, Snackbar.LENGTH_LONG).show()
	}


	fun showError(error: String) {
		Snackbar.make(binding.layoutContent, error, Snackbar.LENGTH_LONG).show()
	}


	fun configViews() {
		supportActionBar?.hide()
		window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
		binding.btnDone.setOnClickListener {
			onClickDone()
		}
		binding.layoutWorkoutProgress.dividerDrawable = UIUtil.getSpacingDrawable(this, UIUtil.dpToPx(2f, resources))
		// Every page change refreshes the button label and colour, the action bar background, the
		// info icon, the tab selection and analytics for the newly selected page.
		binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
			override fun onPageScrolled(
				position: Int,
				positionOffset: Float,
				positionOffsetPixels: Int
			) {
			}


			override fun onPageScrollStateChanged(state: Int) {
			}


			@SuppressLint("CheckResult")
			override fun onPageSelected(position: Int) {
				Timber.d("Page $position selected.")
				val pageData = presenter!!.workoutPages[position]
				setButtonText(position)
				// The method page supplies its own done action through MethodSetView, so the
				// shared button is hidden there.
				binding.btnDone.visible = pageData !is WorkoutPage.MethodPage
				val exercisePage = pageData is WorkoutPage.ExercisePage
				binding.actionBar.setBackgroundResource(
					if (exercisePage) R.color.actionBarTransparent
					else R.color.colorPrimary)
				// Exercise and warm-up pages show the plain info icon. Other pages load the
				// method's icon and may trigger the one-time method reminder.
				if (exercisePage || pageData is WorkoutPage.WarmupPage) {
					binding.btnInfo.setImageResource(R.drawable.ic_info)
				} else {
					GlideApp.with(this@WorkoutActivity)
						.load(presenter!!.method.outlinedIcon)
						.placeholder(R.drawable.ic_info)
						.into(binding.btnInfo)

					showMethodReminder()
				}
				binding.btnInfo.visible = pageData !is WorkoutPage.MethodPage
				selectedTabSubject.onNext(pagerToTabPosition(position))
				// The button is tinted active only when the presenter reports the set as not done.
				// With no presenter it is tinted inactive.
				setButtonColor(presenter?.isSetDone(position)
					?.not() ?: false)

				//set seen tracking
				if (pageData is WorkoutPage.WarmupPage) {
					AnalyticsLogger.logWarmupSetSeen()
				} else if (pageData is WorkoutPage.MethodPage) {
					AnalyticsLogger.logMethodSeen()
				} else if (pageData is WorkoutPage.SetPage) {
					AnalyticsLogger.logWorkoutSetSeen()
				}
			}
		})
	}


	/**
	 * Tabs are fixed: 0 exercise, 1 warm-up, 2 method, 3 ad info, 4 and up one per set, while the
	 * pager holds only pages that exist. For example, with no warm-up, no method page and an ad
	 * page, set 0 sits at pager 2; it maps to tab 2 + 2 hidden among tabs 0-3 = 4.
	 */
	private fun pagerToTabPosition(pagerPosition: Int): Int {
		val pageData = presenter!!.workoutPages[pagerPosition]
		val isMethodPage = pageData is WorkoutPage.MethodPage
		return if (isMethodPage) {
			// For the method page, only the warm-up tab can sit before it hidden, so the warmup
			// flag supplies the offset: pager 1 maps to tab 2 without warm-up.
			pagerPosition + if (warmup) 0 else 1
		} else {
			val isAdPage = pageData is WorkoutPage.AdInfoPage
			if (isAdPage) {
				// For the ad page, the hidden tabs among 0-2 are counted.
				pagerPosition + hiddenTabsCount(3)
			} else {
				val isSetPage = pageData is WorkoutPage.SetPage
				if (isSetPage) {
					pagerPosition + hiddenTabsCount(4)
				} else
					pagerPosition
			}
		}
	}


	private fun tabToPagerPosition(tabPosition: Int): Int {
		// The inverse of pagerToTabPosition: tab 4 with the warm-up and method tabs hidden maps to
		// pager 4 - 2 = 2.
		return tabPosition - hiddenTabsCount(tabPosition)
	}


	private fun hiddenTabsCount(tabPosition: Int): Int {
		// Counts invisible buttons strictly before tabPosition; subList throws if tabPosition
		// exceeds the button count.
		val hiddenPages = binding.tabLayout.buttons
			.subList(0, tabPosition)
			.filter { !it.visible }
		return hiddenPages.size
	}


	fun setButtonText(currentPosition: Int) {
		// The icon is cleared first, so only the free-user ad page ends up with one.
		binding.btnDone.icon = null
		val pageData = presenter!!.workoutPages[currentPosition]

		//current page exercise
		if (pageData is WorkoutPage.ExercisePage) {
			// On the exercise page, the label announces the following page, so a page is expected
			// after it.
			val nextPageData = presenter!!.workoutPages[currentPosition + 1]
			if (nextPageData is WorkoutPage.WarmupPage) {
				binding.btnDone.text =
					if (presenter!!.isSetDone(currentPosition + 1))
						getString(R.string.btn_next)
					else
						getString(R.string.btn_start_warmup)
			} else if (nextPageData is WorkoutPage.MethodPage) {
				binding.btnDone.text = getString(R.string.btn_read_method)
			} else if (nextPageData is WorkoutPage.SetPage) {
				val done = nextPageData.setData.isDone.value!!
				binding.btnDone.text =
					if (done) getString(R.string.btn_next)
					else getString(R.string.btn_start_set)
			} else if (nextPageData is WorkoutPage.AdInfoPage) {
				binding.btnDone.text = getString(R.string.btn_read_info)
			}
		} else if (pageData is WorkoutPage.WarmupPage) {
			binding.btnDone.text =
				if (presenter!!.isSetDone(currentPosition))
					getString(R.string.btn_next_set)
				else
					getString(R.string.btn_warmup_done)
		} else if (pageData is WorkoutPage.SetPage) {
			// The last set page ends the exercise. Its done label finishes the workout only when
			// this is the final exercise: with maxProgress 5, a workoutProgress of 4 gives the
			// finish text and 3 gives the next-exercise text.
			if (pageData == presenter!!.workoutPages.last()) {
				val done = pageData.setData.isDone.value!!
				binding.btnDone.text =
					if (done) {
						if (workoutProgress == presenter!!.viewData.maxProgress - 1) {
							getString(R.string.btn_finish_workout)
						} else {
							getString(R.string.btn_next_exercise)
						}
					} else {
						getString(R.string.btn_set_done)
					}
			} else {
				val done = pageData.setData.isDone.value!!
				binding.btnDone.text =
					if (done) {
						getString(R.string.btn_next_set)
					} else {
						getString(R.string.btn_set_done)
					}
			}
		} else if (pageData is WorkoutPage.AdInfoPage) {
			// Free users see a continue-with-ads label and a video-ad icon. Subscribers see a
			// plain next label, which onActivityResult restores after a purchase.
			if (presenter!!.isFreeUser()) {
				binding.btnDone.text = getString(R.string.btn_continue_ads)
				binding.btnDone.icon = getDrawable(R.drawable.ic_video_ad)
			} else
				binding.btnDone.text = getString(R.string.btn_next)
		}
	}


	override fun validateWorkout() {
		// A validation result of 1 or 2 asks for confirmation in a non-cancelable dialog, where
		// only the positive button finishes the workout. Any other result, including a null
		// presenter, finishes directly.
		when (presenter?.validateInput()) {
			1 -> {
				MaterialDialog(this).apply {
					title(R.string.td_high_set_input)
					message(R.string.txtd_high_set_input)
					positiveButton(R.string.btn_its_true) {
						presenter?.finishWorkout()
					}
					negativeButton(R.string.btn_let_me_correct)
					cancelable(false)
					// Dismissing either way re-opens the done button so the user can correct the
					// input.
					onDismiss {
						btnDoneEnabled.set(true)
					}
					show()
				}
			}
			2 -> {
				MaterialDialog(this).apply {
					title(R.string.td_irregular_set_input)
					message(R.string.txtd_irregular_set_input)
					positiveButton(R.string.btn_its_true) {
						presenter?.finishWorkout()
					}
					negativeButton(R.string.btn_let_me_correct)
					cancelable(false)
					onDismiss {
						btnDoneEnabled.set(true)
					}
					show()
				}
			}
			else -> {
				presenter?.finishWorkout()
			}
		}
	}


	fun setButtonColor(active: Boolean) {
		val color = if (active) R.color.workoutButtonEnabled else R.color.workoutButtonDisabled
		binding.btnDone.backgroundTintList = ContextCompat.getColorStateList(this, color)
	}


	override fun setData(exercise: Exercise, viewData: WorkoutViewData) {
		isBodyweightExercise = exercise.isBodyweightExercise
		binding.txtExerciseName.text = exercise.name
		setWorkoutProgress(viewData.maxProgress, workoutProgress)

		//set tabs
		val pages = presenter!!.workoutPages
		// Tabs 1-3 are shown only when a page of the matching kind exists, which is what
		// pagerToTabPosition and hiddenTabsCount rely on.
		binding.tabLayout.setVisiblity(1, pages.any { it is WorkoutPage.WarmupPage })
		binding.tabLayout.setVisiblity(2, pages.any { it is WorkoutPage.MethodPage })
		binding.tabLayout.setVisiblity(3, pages.any { it is WorkoutPage.AdInfoPage })

		//set tab icon
		GlideApp.with(this).load(presenter!!.method.outlinedIcon).placeholder(R.drawable.ic_info).into(binding.tabLayout.buttons[2].imageView)

		//hide unused set tabs
		val tabCount = binding.tabLayout.buttons.size
		// Set tabs start at 4, so with 3 sets and 10 buttons, tabs 7 to 9 are hidden.
		for (i in viewData.setViewData.size + 4 until tabCount) {
			binding.tabLayout.setVisiblity(i, false)
		}
		// The page wiring is deferred into this observable, so it runs when the adapter
		// subscribes, presumably after the page views exist.
		val pagerObservable = Observable.create<Void> { setDataInPages(exercise, viewData) }
		binding.viewPager.adapter = WorkoutPagerAdapter(this, presenter!!.workoutPages, presenter!!.method.type, pagerObservable)
		// Keeping every page alive lets findViewById and findViewWithTag reach views on pages that
		// are not on screen.
		binding.viewPager.offscreenPageLimit = binding.viewPager.adapter!!.count - 1
		binding.tabLayout.setOnPositionChangedListener(object : RadioRealButtonGroup.OnPositionChangedListener {
			override fun onPositionChanged(
				button: RadioRealButton?,
				currentPosition: Int,
				lastPosition: Int
			) {
				Timber.d("Tab $currentPosition selected.")
				// The tab index is converted back to a pager index before scrolling.
				binding.viewPager.setCurrentItem(tabToPagerPosition(currentPosition), true)

				//block tab clicks for 500 ms
				binding.tabLayout.isClickable = false
				Observable.just(0).delay(500, TimeUnit.MILLISECONDS)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe {
						binding.tabLayout.isClickable = true
					}.disposeBy(subscriptions)
			}
		})
		// Sets already done at load show the done icon on their tab, offset by the four fixed
		// tabs.
		for ((index, setViewData) in viewData.setViewData.withIndex()) {
			if (setViewData.isDone.value!!) {
				setTabDone(index + 4)
			}
		}
		// Tab clicks are re-enabled here as well, so a programmatic selection is not blocked by
		// the 500 ms click lock.
		selectedTabSubject
			.subscribeOn(Schedulers.trampoline())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe { pagerSelection ->
				Timber.d("SelectedTab $pagerSelection.")
				binding.tabLayout.isClickable = true
				binding.tabLayout.setPosition(pagerSelection, true)
			}.disposeBy(subscriptions)

		setExerciseImage(exercise)
		if (KeyValueStorage.get().showSetInputTut())
			subscribeExerciseHint()
		adController = RewardedAdController(this)
	}


	private fun setWorkoutProgress(maxProgress: Int, progress: Int) {
		// Adds one equal-weight segment per unit of maxProgress, accent-coloured below progress:
		// max 5 and progress 2 give two accent and three plain segments. Views are appended, so
		// this relies on being called once.
		for (i in 0 until maxProgress) {
			val view = FrameLayout(this)
			view.layoutParams = LinearLayout.LayoutParams(0, MATCH_PARENT, 1f)
			view.setBackgroundColor(ContextCompat.getColor(view.context, if (i < progress) R.color.colorAccent else R.color.workoutProgress))
			binding.layoutWorkoutProgress.addView(view)
		}
	}


	private fun setExerciseImage(exercise: Exercise) {
		exerciseImageDecorator = ExerciseImageDecorator(this, binding.imgExercise, binding.imgExerciseTwin, exercise).apply {
			// Method type picks the animation: 2 shows the isometric view, 10 the eccentric GIF,
			// and anything else the normal GIF.
			when (presenter!!.method.type) {
				2 -> showIsometric()
				10 -> showEccentricGif()
				else -> showGif()
			}
		}
	}


	private fun setDataInPages(exercise: Exercise, data: WorkoutViewData) {
		//find page Views and init them
		presenter!!.workoutPages.forEach {
			when (it) {
				is WorkoutPage.ExercisePage -> {
					// Each special page is looked up by a fixed id, so at most one page of each
					// kind can be wired this way.
					findViewById<FrameLayout>(R.id.setVideoView).setOnClickListener { onClickPlayExerciseVideo() }
				}
				is WorkoutPage.WarmupPage -> {
					// The warm-up view takes its weight suggestion from the first set, so
					// setViewData must not be empty when a warm-up page exists.
					findViewById<WarmupSetView>(R.id.warmupView).init(exercise, data.setViewData[0].weightSuggestion, data.unit, presenter!!.breakViewModel)
				}
				is WorkoutPage.MethodPage -> {
					// The method view's done action is passed as an observable that runs
					// onClickDone when subscribed.
					findViewById<MethodSetView>(R.id.methodView).init(
						Observable.create<Void> { onClickDone() },
						it.method, it.showTut, it.showInfo, it.firstTime)
				}
				is WorkoutPage.AdInfoPage -> {
					findViewById<AdInfoPageView>(R.id.setAdInfoView).setOnRemoveAdsClickListener {
						openSubscriptionBuy()
					}
				}
				else -> {}
			}
		}

		//init set pages
		data.setViewData.forEachIndexed { index, it ->
			getSetInputView(index)?.apply {
				// Set views are found by the tag equal to their set index. A set without a
				// matching view is skipped.
				init(this@WorkoutActivity.presenter!!, index, exercise, this@WorkoutActivity.presenter!!.breakViewModel)
				setData(it, data.unit)
				this.adController = this@WorkoutActivity.adController
			}
		}
		// A negative currentSet is clamped to pager 0. Otherwise currentSet is used directly as
		// the pager position.
		binding.viewPager.setCurrentItem(max(0, data.currentSet), true)
		setButtonText(max(0, data.currentSet))
		// The tab selection sent for a negative currentSet is 0; otherwise it is the set's tab, so
		// currentSet 1 selects tab 5.
		if (data.currentSet < 0) {
			selectedTabSubject.onNext(0)
		} else {
			selectedTabSubject.onNext(data.currentSet + 4)
		}
	}

	private fun getSetInputView(currentSet: Int): SetView? {
		// Returns null when no page carries that tag.
		return binding.viewPager.findViewWithTag<SetView>(currentSet)
	}


	private fun onClickDone() {
		val position = binding.viewPager.currentItem
		// compareAndSet makes a second tap within the lock window do nothing, even if two taps
		// race.
		if (btnDoneEnabled.compareAndSet(true, false)) {
			val pageData = presenter!!.workoutPages[position]
			// Exercise, method and ad pages only advance the pager.
			if (pageData is WorkoutPage.ExercisePage || pageData is WorkoutPage.MethodPage || pageData is WorkoutPage.AdInfoPage) {
				binding.viewPager.setCurrentItem(position + 1, true)
			} else if (presenter?.isSetDone(position) == false || position == binding.viewPager.adapter!!.count - 1) {
				// Set and warm-up pages go to the presenter when the set is not yet done or when
				// this is the last page. Otherwise the pager simply moves on to the next page.
				presenter?.onClickedDone(position)
				setButtonText(position)
			} else if (position < binding.viewPager.adapter!!.count) {
				binding.viewPager.setCurrentItem(position + 1, true)
			}
			// The button is re-enabled 500 ms after any accepted tap, whichever branch ran.
			Observable.just(0).delay(500, TimeUnit.MILLISECONDS)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe {
					btnDoneEnabled.set(true)
				}.disposeBy(subscriptions)
		}
	}


	override fun finishSet(isSetCompleted: Boolean) {
		// Marks the tab of the current page as done. A completed set advances the pager; otherwise
		// the button is greyed.
		setTabDone(pagerToTabPosition(binding.viewPager.currentItem))
		if (isSetCompleted) {
			binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
		} else {
			setButtonColor(false)
		}
	}


	private fun setTabDone(tabPosition: Int) {
		binding.tabLayout.buttons[tabPosition].let {
			// The tab's text is cleared so only the done drawable shows.
			it.text = ""
			it.setDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_done))
		}
	}


	@OnClick(R.id.btnBack)
	fun onClickBack() {
		onBackPressed()
	}


	override fun onBackPressed() {
		// The presenter is told before the activity finishes with a cancelled result.
		presenter?.onViewDisappears()
		finish(Activity.RESULT_CANCELED)
	}


	private fun finish(resultCode: Int) {
		val intent = Intent()
		// The exercise index from the launch extras is echoed back so the caller can tell which
		// exercise returned.
		intent.putExtra("EXERCISE_INDEX", this.intent.extras?.getInt("EXERCISE_INDEX"))
		setResult(resultCode, intent)
		finish()
	}


	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// The offer's request code is the subscription purchase. On success, ad info is updated and
		// the button label is rebuilt so it no longer offers ads.
		if (requestCode == SubscriptionOfferActivity.REQUEST_CODE) {
			if (resultCode == Activity.RESULT_OK) {
				presenter?.onSubscriptionBuy()
				findViewById<AdInfoPageView>(R.id.setAdInfoView)?.onSubscriptionBought()
				setButtonText(binding.viewPager.currentItem)
			}
		} else if (data != null && resultCode == Activity.RESULT_OK)
			// Other request codes are acted on only when they come back with RESULT_OK and data.
			when (requestCode) {
				1910 -> {
					val setIndex = data.getIntExtra("SET_INDEX", -1)
					val weight = data.getFloatExtra("VALUE", -1f)
					val weightUnit = data.getIntExtra("WEIGHT_UNIT", -1)
					// A missing SET_INDEX defaults to -1 and is ignored. The weight is forwarded
					// as-is, even when it is the -1 default.
					if (setIndex >= 0)
						presenter?.onWeightInput(setIndex, weight, weightUnit)
				}
				4169 -> {
					val setIndex = data.getIntExtra("SET_INDEX", -1)
					val reps = data.getIntExtra("VALUE", -1)
					// Reps must be positive; a missing or zero count is dropped.
					if (setIndex >= 0 && reps > 0)
						presenter?.onRepInput(setIndex, reps)
				}
			}
	}


	override fun openRepInput(setIndex: Int, weight: Int, method: Method, weightUnit: Int) {
		// Method type picks the rep input screen: 2 opens the isometric screen, 9 the cadence
		// screen, and others the standard one. All of them report back under request code 4169.
		val intent = when (method.type) {
			2 -> {
				IsometricRepInputActivity.getIntent(this, setIndex, weight, method.id, weightUnit)
			}
			9 -> {
				CadenceRepInputActivity.getIntent(this, setIndex, weight, method.id, weightUnit)
			}
			else -> {
				RepInputActivity.getIntent(this, setIndex, weight, method.id, weightUnit)
			}
		}
		startActivityForResult(intent, 4169)
	}


	override fun openWeightInput(setIndex: Int, weight: Int, steps: Float, weightUnit: Int) {
		val intent = WeightInputActivity.getIntent(this, setIndex, weight, steps, weightUnit)
		startActivityForResult(intent, 1910)
	}


	override fun onWorkoutCompleted() {
		finish(Activity.RESULT_OK)
	}


	override fun openLastRecord(planId: Long, sessionIndex: Int, exerciseIndex: Int) {
		startActivity(RecordActivity.getIntent(this, planId, sessionIndex, exerciseIndex))
	}


	override fun openSubscriptionBuy() {
		startActivityForResult(SubscriptionOfferActivity.getIntent(this), SubscriptionOfferActivity.REQUEST_CODE)
		AnalyticsLogger.logSubscriptionIntroOpened()
	}


	override fun openWeightStepSettings() {
		startActivityForResult(Intent(this, WeightStepsActivity::class.java), 2213)
	}


	companion object {
		/**
		 * Request code a caller can use when starting this activity for a result.
		 */
		const val REQUEST_CODE = 3250
		fun getIntent(context: Context, planId: Long, sessionIndex: Int, exerciseIndex: Int, warmupNeeded: Boolean, progress: Int): Intent {
			val intent = Intent(context, WorkoutActivity::class.java)
			// init expects PLAN_ID, SESSION_INDEX and EXERCISE_INDEX extras, which are left to
			// IntentBuilder.add; this adds WARM_UP_NEEDED, and the public overload adds PROGRESS.
			getIntent(intent, planId, sessionIndex, exerciseIndex, warmupNeeded)
			intent.putExtra("PROGRESS", progress)
			return intent
		}


		private fun getIntent(intent: Intent, planId: Long, sessionIndex: Int, exerciseIndex: Int, warmupNeeded: Boolean): Intent {
			IntentBuilder.add(intent, planId, sessionIndex, exerciseIndex)
			intent.putExtra("WARM_UP_NEEDED", warmupNeeded)
			return intent
		}
	}
}
