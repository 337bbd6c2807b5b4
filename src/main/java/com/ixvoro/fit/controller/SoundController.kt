/*
 * Plays cue sounds and vibrations for exercise phases and break ends, all through one private
 * signal method. The sound and vibration switches are read from KeyValueStorage once, when the
 * object initialises, and are not read again afterwards. Each cue has its own MediaPlayer, created
 * on first use, and plays at the current music-stream volume taken as a fraction of that stream's
 * maximum.
 */
package com.ixvoro.fit.controller

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Vibrator
import com.ixvoro.fit.App
import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.R

object SoundController {
    private var vibrate = KeyValueStorage.get().vibrateSetting
    private var sound = KeyValueStorage.get().soundSetting
    const val soundStream = AudioManager.STREAM_MUSIC
    private var vibrator = App.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    private val concentricSound: MediaPlayer by lazy {
        MediaPlayer.create(App.context, R.raw.concentric)
    }
    private val isometricSound: MediaPlayer by lazy {
        MediaPlayer.create(App.context, R.raw.isometric)
    }
    private val eccentricSound: MediaPlayer by lazy {
        MediaPlayer.create(App.context, R.raw.eccentric)
    }
    private val breakOverSound: MediaPlayer by lazy {
        MediaPlayer.create(App.context, R.raw.break_over)
    }
    private val optimumReachedSound: MediaPlayer by lazy {
        MediaPlayer.create(App.context, R.raw.optimum_reached)
    }
    private var audioManager = App.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /**
     * Maps the stream level to the 0..1 range that setVolume takes; for example, level 5 of 15
     * gives about 0.33.
     */
    private fun getVolume() = audioManager.getStreamVolume(soundStream).toFloat() / audioManager.getStreamMaxVolume(soundStream)

    private fun signal(duration: Long, player: MediaPlayer) {
        val volume = getVolume()
        if (sound) {
            // Attributes are set before each start, marking playback as media music.
            player.setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
            )
            player.setVolume(volume, volume)
            player.start()
        }
        if (vibrate) {
            // Vibrates for the given duration in milliseconds whenever vibration is on,
            // independent of the sound switch.
            vibrator.vibrate(duration)
        }
    }

    fun signalConcentric(duration: Long) {
        signal(duration, concentricSound)
    }

    fun signalIsometric(duration: Long) {
        signal(duration, isometricSound)
    }

    fun signalEccentric(duration: Long) {
        signal(duration, eccentricSound)
    }

    fun signalBreakOver(duration: Long) {
        signal(duration, breakOverSound)
    }

    fun signalOptimumReached(duration: Long) {
        signal(duration, optimumReachedSound)
    }
}
