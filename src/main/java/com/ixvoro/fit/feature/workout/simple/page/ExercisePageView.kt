/*
 * Shows an exercise as an animated image that a tap on the play layout swaps for a video player,
 * and swaps back with a snackbar message when playback fails. setData builds both decorators from
 * the exercise. The click and error handlers then move the page between the image state and the
 * video state, and the lifecycle callbacks start, pause and free both decorators.
 */
package com.ixvoro.fit.feature.workout.simple.page

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.util.AttributeSet
import android.widget.FrameLayout
import com.ixvoro.fit.R
import com.ixvoro.fit.activity.ILifecycleAware
import com.ixvoro.fit.databinding.PageWorkoutExerciseBinding
import com.ixvoro.fit.decorator.ExerciseImageDecorator
import com.ixvoro.fit.feature.exercise.video.PlayerViewDecorator
import com.ixvoro.fit.model.Exercise
import com.ixvoro.fit.ui.extension.visible
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.util.Util
import com.google.android.material.snackbar.Snackbar

class ExercisePageView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ILifecycleAware {

  /**
   * Bound in onFinishInflate, so setData must not run before inflation finishes.
   */
  private lateinit var binding: PageWorkoutExerciseBinding
  private lateinit var exerciseImageDecorator: ExerciseImageDecorator
  /**
   * Both decorators are lateinit, so every lifecycle callback below throws
   * UninitializedPropertyAccessException if setData has not run first.
   */
  private lateinit var playerViewDecorator: PlayerViewDecorator

  override fun onFinishInflate() {
    super.onFinishInflate()
    binding = PageWorkoutExerciseBinding.bind(this)
  }

  fun setData(exercise: Exercise) {
    val imgExercise = binding.imgExercise
    val imgExerciseTwin = binding.imgExerciseTwin
    exerciseImageDecorator = ExerciseImageDecorator(context, imgExercise, imgExerciseTwin, exercise)
    exerciseImageDecorator.showGif()

    val videoView = binding.videoView
    val videoUrl = exercise.videoUrl
    // An exercise without a video URL still gets a player, built with an empty string.
    playerViewDecorator = PlayerViewDecorator(context, videoView, videoUrl ?: "")
    playerViewDecorator.subscribeToError {
      onPlayerError(it)
    }

    val playIcon = binding.layoutPlay
    playIcon.setOnClickListener {
      onClickPlayExerciseVideo()
    }
  }

  private fun onClickPlayExerciseVideo() {
    // The visibility check makes repeated taps harmless: while the video is shown, nothing is
    // started a second time.
    if (!binding.videoView.visible) {
      exerciseImageDecorator.unsubscribe(false)
      binding.videoView.visible = true
      playerViewDecorator.initializePlayer()
    }
  }

  /**
   * Undoes what the play click did: the player is freed, the video hidden and the image decorator
   * resubscribed before the message is chosen.
   */
  private fun onPlayerError(e: PlaybackException) {
    playerViewDecorator.releasePlayer()
    binding.videoView.visible = false
    exerciseImageDecorator.resubscribe()

    // Network failures get a message depending on whether a connection exists at all
    when (e.errorCode) {
      PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED,
      PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT -> {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
        // A network that counts as connected but still failed gets the bad-internet text; no
        // active network gets the no-internet text.
        if (null != activeNetwork && activeNetwork.isConnected) {
          showError(R.string.err_bad_internet)
        } else {
          showError(R.string.err_no_internet)
        }
      }
      else -> showError(R.string.err_video_failed)
    }
  }

  private fun showError(messageRes: Int) {
    Snackbar.make(binding.pageExercise, messageRes, Snackbar.LENGTH_LONG).show()
  }

  // Above API 23 the player lives between onStart and onStop, otherwise between onResume and onPause
  override fun onStart() {
    if (Util.SDK_INT > 23) {
      playerViewDecorator.initializePlayer()
    }
  }

  override fun onStop() {
    if (Util.SDK_INT > 23) {
      playerViewDecorator.releasePlayer()
    }
  }

  override fun onPause() {
    if (Util.SDK_INT <= 23) {
      playerViewDecorator.releasePlayer()
    }
    // The image decorator is paused on every API level, unlike the player.
    exerciseImageDecorator.unsubscribe(false)
  }

  override fun onResume() {
    if (Util.SDK_INT <= 23) {
      playerViewDecorator.initializePlayer()
    }
    exerciseImageDecorator.resubscribe()
  }

  override fun onDestroy() {
    exerciseImageDecorator.onDestroy()
    playerViewDecorator.onDestroy()
  }
}
