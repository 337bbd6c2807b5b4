/*
 * Wraps an ExoPlayer attached to a PlayerView and feeds it video through an HttpProxyCacheServer,
 * so the player reads from the proxy's local URL. The owner calls initializePlayer and
 * releasePlayer in pairs. A release saves the window and position, so the next initialize resumes
 * where playback stopped. Player errors go out through a PublishSubject that callers reach with
 * subscribeToError, and onDestroy completes it before a final release. Playback loops with the
 * volume at zero.
 */
package com.ixvoro.fit.feature.exercise.video

import android.content.Context
import android.net.Uri

import com.ixvoro.fit.VideoCache
import com.danikula.videocache.CacheListener
import com.danikula.videocache.HttpProxyCacheServer
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

import java.io.File

import timber.log.Timber

class PlayerViewDecorator(
    private val context: Context,
    private val playerView: PlayerView,
    private var urlToPlay: String
) : CacheListener {

    /**
     * Null while released: initializePlayer builds it and releasePlayer clears it.
     */
    private var player: ExoPlayer? = null
    /**
     * Starts at 0, so the first play begins at the start.
     */
    private var playbackPosition: Long = 0
    private var currentWindow: Int = 0
    private var componentListener = ComponentListener()
    private var proxy: HttpProxyCacheServer = VideoCache.proxy
    /**
     * A PublishSubject only delivers errors emitted after a subscription exists, so the activity
     * subscribes in onCreate, before any player is built.
     */
    private val errorSubject: PublishSubject<PlaybackException> = PublishSubject.create()

    init {
        // Keeps the controls from appearing by themselves when playback starts or ends.
        playerView.controllerAutoShow = false
    }

    fun initializePlayer() {
        if (player == null) {
            player = ExoPlayer.Builder(context).build()
        }
        player?.apply {
            addListener(componentListener)
            repeatMode = Player.REPEAT_MODE_ALL
            playerView.player = this
            playWhenReady = true
            // Restores the saved point. After a release at window 0 and 12000 ms, this seeks back
            // to 12 s.
            seekTo(currentWindow, playbackPosition)
            volume = 0f
        }
        // Paired with the unregister in releasePlayer, so a listener is registered only while a
        // player exists.
        proxy.registerCacheListener(this, urlToPlay)
        // The player gets the proxy URL rather than urlToPlay, so the data passes through the
        // cache server.
        val mediaSource = buildMediaSource(Uri.parse(proxy.getProxyUrl(urlToPlay)))
        player?.prepare(mediaSource, true, false)
    }

    fun releasePlayer() {
        player?.let { player ->
            playbackPosition = player.currentPosition
            currentWindow = player.currentWindowIndex
            player.removeListener(componentListener)
            player.release()
            this.player = null
            proxy.unregisterCacheListener(this)
        }
    }

    fun onDestroy() {
        // Completing the subject first ends every subscription, so errors raised during the
        // release are not delivered.
        errorSubject.onComplete()
        releasePlayer()
    }

    private fun buildMediaSource(uri: Uri): MediaSource {
        // A progressive source plays a single media file over HTTP using the given user agent
        // string.
        return ProgressiveMediaSource.Factory(
            DefaultDataSourceFactory(context, "BestFit")
        ).createMediaSource(MediaItem.fromUri(uri))
    }

    fun onRetry() {
        // Rebuilds the source from the same proxy URL. It does nothing while released, because
        // player is null then.
        val mediaSource = buildMediaSource(Uri.parse(proxy.getProxyUrl(urlToPlay)))
        player?.apply {
            // Both reset flags are on here, unlike in initializePlayer, so the item is prepared
            // from a fresh state.
            prepare(mediaSource, true, true)
        }
    }

    override fun onCacheAvailable(cacheFile: File, url: String, percentsAvailable: Int) {
    }

    fun subscribeToError(consumer: Consumer<PlaybackException>): Disposable {
        // Each call adds a separate subscription, and the caller holds the returned Disposable.
        return errorSubject.subscribe(consumer)
    }

    private inner class ComponentListener : Player.Listener {

        /**
         * Only logs the state, and playWhenReady is ignored. The padded labels keep the log lines
         * aligned.
         */
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            val stateString: String
            when (playbackState) {
                ExoPlayer.STATE_IDLE -> stateString = "ExoPlayer.STATE_IDLE      -"
                ExoPlayer.STATE_BUFFERING -> stateString = "ExoPlayer.STATE_BUFFERING -"
                ExoPlayer.STATE_READY -> stateString = "ExoPlayer.STATE_READY     -"
                ExoPlayer.STATE_ENDED -> stateString = "ExoPlayer.STATE_ENDED     -"
                else -> stateString = "UNKNOWN_STATE             -"
            }
            Timber.d("Changed state to %s", stateString)
        }

        override fun onPlayerError(error: PlaybackException) {
            // Forwards each player error to every current subscriber.
            errorSubject.onNext(error)
        }
    }
}
