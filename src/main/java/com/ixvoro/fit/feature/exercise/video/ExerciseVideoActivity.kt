/*
 * Plays the video whose URL arrives in the launch intent, full screen, and leaves all player work
 * to a PlayerViewDecorator built in onCreate. The lifecycle callbacks create and release the
 * player in pairs chosen by SDK level: onStart and onStop above API 23, onResume and onPause at 23
 * or below. Playback errors come back from the decorator as a stream and become a message on an
 * overlay. The retry button hides that overlay and asks the decorator to prepare the same source
 * again.
 */
package com.ixvoro.fit.feature.exercise.video

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.ixvoro.fit.R
import com.ixvoro.fit.ui.extension.setVisible
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.util.Util

class ExerciseVideoActivity : AppCompatActivity() {

    companion object {
        /**
         * The URL travels under the "URL" extra, which onCreate reads back.
         */
        fun getIntent(context: Context, url: String): Intent {
            return Intent(context, ExerciseVideoActivity::class.java)
                .apply {
                    putExtra("URL", url)
                }
        }
    }

    @BindView(R.id.videoView)
    lateinit var playerView: PlayerView

    @BindView(R.id.layoutNoInternet)
    lateinit var layoutNoInternet: ConstraintLayout

    @BindView(R.id.txtNoInternet)
    lateinit var txtNoInternet: TextView

    /**
     * Stays empty if the intent carries no extras.
     */
    private var urlToPlay: String = ""

    private var playerViewDecorator: PlayerViewDecorator? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        intent.extras?.let {
            // A missing "URL" extra falls back to an empty string, not null.
            urlToPlay = it.getString("URL", "")
        }

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video)
        ButterKnife.bind(this)
        // ButterKnife.bind must run first, because playerView is a lateinit field that the binding
        // fills. The subscription ends when the decorator's onDestroy completes its error subject.
        playerViewDecorator = PlayerViewDecorator(this, playerView, urlToPlay)
            .also { it.subscribeToError(this::onPlayerError) }
    }

    override fun onStart() {
        super.onStart()
        // Above API 23 the player is created here and released in onStop. At 23 and below,
        // onResume and onPause do this instead, so each level gets exactly one create and release
        // pair.
        if (Util.SDK_INT > 23) {
            playerViewDecorator?.initializePlayer()
        }
    }

    override fun onResume() {
        super.onResume()
        // The flags are applied again on every resume, so the video is back in full screen
        // whenever the activity returns to the foreground.
        hideSystemUi()
        if (Util.SDK_INT <= 23) {
            playerViewDecorator?.initializePlayer()
        }
    }

    override fun onPause() {
        super.onPause()
        if (Util.SDK_INT <= 23) {
            playerViewDecorator?.releasePlayer()
        }
    }

    override fun onStop() {
        super.onStop()
        if (Util.SDK_INT > 23) {
            playerViewDecorator?.releasePlayer()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // By now onStop or onPause has released the player, so this mostly completes the error
        // stream. The release inside it does nothing while the player is null.
        playerViewDecorator?.onDestroy()
    }

    @OnClick(R.id.btnBack)
    fun onBack() {
        super.onBackPressed()
    }

    @OnClick(R.id.btn_retry)
    fun onRetry() {
        // The overlay is hidden before the retry, so a new error can show it again with fresh
        // text.
        layoutNoInternet.setVisible(false)
        playerViewDecorator?.onRetry()
    }

    @SuppressLint("InlinedApi")
    private fun hideSystemUi() {
        // LOW_PROFILE dims the system bars, while HIDE_NAVIGATION and FULLSCREEN hide them. The
        // LAYOUT flags stop the layout from jumping when the bars toggle. IMMERSIVE_STICKY lets a
        // swipe show the bars briefly without leaving this mode.
        playerView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LOW_PROFILE
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    /**
     * Runs for each error the decorator emits. Connection failures and timeouts are split by
     * whether a network is active, and every other code gets a generic message. For example, a
     * timeout on an active network shows err_bad_internet, and one with no network shows
     * err_no_internet.
     */
    private fun onPlayerError(exception: PlaybackException) {
        when (exception.errorCode) {
            PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED,
            PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT -> {
                val connectivityManager = this.getSystemService(Context.CONNECTIVITY_SERVICE)
                        as ConnectivityManager
                val activeNetwork = connectivityManager.activeNetworkInfo
                // A null active network counts as not connected.
                val isConnected = activeNetwork?.isConnected ?: false
                if (isConnected) {
                    // Bad internet connection
                    txtNoInternet.setText(R.string.err_bad_internet)
                } else {
                    // No internet connection
                    txtNoInternet.setText(R.string.err_no_internet)
                }
            }
            else -> {
                txtNoInternet.setText(R.string.err_video_failed)
            }
        }
        // Shown in every branch, so each error leaves the retry overlay visible.
        layoutNoInternet.setVisible(true)
    }
}
