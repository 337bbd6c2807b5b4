/*
 * Keeps local methods, exercises and tools current with a weekly alarm and an update chain that
 * runs one step at a time. Per-category "needs update" flags in KeyValueStorage record the pending
 * work, and the process-wide active flag allows only one request at a time. startUpdate sends the
 * first flagged category. On success its callback stores the result, clears that flag, releases
 * active and broadcasts ACTION_RETRY, which calls startUpdate again for the next flagged category.
 * Tools come last and broadcast nothing, so the chain ends there. The alarm end time is stored, so
 * a boot can register the alarm again.
 */
package com.ixvoro.fit.service

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import com.ixvoro.fit.KeyValueStorage
import com.ixvoro.fit.VideoCache
import com.ixvoro.fit.model.Exercise
import com.ixvoro.fit.model.Method
import com.ixvoro.fit.model.exercise.Tool
import com.ixvoro.fit.model.repository.ExerciseRepo
import com.ixvoro.fit.model.repository.MethodRepo
import com.ixvoro.fit.model.repository.ToolRepo
import com.ixvoro.fit.networking.RestAPI
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.GregorianCalendar
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

/**
 * Receiver that is called from a AlarmManager to start an update for the methods, exercises and tools.
 */
class UpdateAlarmService : BroadcastReceiver() {

    /**
     * ACTION_ALARM is the weekly tick. ACTION_RETRY continues the update chain, and a boot
     * registers the stored alarm again. A null or unknown action does nothing.
     */
    override fun onReceive(context: Context, intent: Intent) {
        intent.action?.let {
            /*
            The update alarm has two purposes.
            First, it triggers every week to check all local data for up-to-date-ness.
            Second, after a reboot the stored alarm is registered again with AlarmManager.
             */
            Timber.i("UpdateAlarmService received %s.", intent.action)
            val storage = KeyValueStorage.get()
            when {
                intent.action.equals(Intent.ACTION_BOOT_COMPLETED, ignoreCase = true) -> {
                    setAlarm(context)
                }
                intent.action.equals(ACTION_ALARM, ignoreCase = true) -> {
                    // Categories are flagged only when logged in. The alarm is still rescheduled
                    // either way, and startUpdate finds nothing to do when no category is flagged.
                    if (storage.isLoggedIn()) {
                        storage.updateMethods(true)
                        storage.updateExercises(true)
                        storage.updateTools(true)
                    }
                    // The next alarm is registered, and its end stored, before the network work
                    // starts. So a failed update still leaves the weekly alarm in place.
                    setNextAlarm(context, getNextAlarmTime())
                    startUpdate(context)
                }
                intent.action.equals(ACTION_RETRY, ignoreCase = true) -> {
                    startUpdate(context)
                }
            }
        }
    }

    private fun startUpdate(context: Context) {
        // Without a connection nothing starts, and the flags stay set for the next retry or alarm.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = manager.activeNetworkInfo
        val isConnected = activeNetwork != null && activeNetwork.isConnected
        if (isConnected) {
            // start the sequential update
            if (active.compareAndSet(false, true)) {
                val storage = KeyValueStorage.get()
                // The order is fixed: methods, then exercises, then tools, with one request per
                // pass.
                if (storage.updateMethods()) {
                    updateMethods(context)
                } else if (storage.updateExercises()) {
                    updateExercises(context)
                } else if (storage.updateTools()) {
                    updateTools(context)
                } else {
                    // No category needs updating, so the claim on active is released straight
                    // away.
                    active.set(false)
                }
            }
        }
    }

    /**
     * Only active is released and the category flag stays set. The chain pauses until the next
     * ACTION_RETRY or alarm.
     */
    internal fun onUpdateError(context: Context) {
        active.set(false)
    }

    private fun getNextAlarmTime(): GregorianCalendar {
        val nextAlarm = GregorianCalendar()
        // One week is 1000 × 60 × 60 × 24 × 7 = 604,800,000 ms, added to the current time.
        nextAlarm.timeInMillis = GregorianCalendar().timeInMillis + 1000L * 60 * 60 * 24 * 7 //7 Days in the future
        return nextAlarm
    }

    private fun updateMethods(context: Context) {
        val methods = MethodRepo.getAll()
        // The local list is sent and the server's answer is stored. The request runs on the io
        // scheduler and the callbacks run on the main thread.
        RestAPI.updateMethods(methods)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(object : SingleObserver<List<Method>> {
                  override fun onSubscribe(d: Disposable) {
                  }

                  override fun onSuccess(methods: List<Method>) {
                      MethodRepo.addAll(methods)
                      KeyValueStorage.get().updateMethods(false)
                      // active must be released before the retry broadcast, otherwise the next
                      // startUpdate would fail its compareAndSet and the chain would stop.
                      active.set(false)
                      val intent = Intent(ACTION_RETRY)
                      context.sendBroadcast(intent)
                  }

                  override fun onError(e: Throwable) {
                      onUpdateError(context)
                  }
              })
    }

    private fun updateExercises(context: Context) {
        val exs = ExerciseRepo.getAll()

        RestAPI.updateExercises(exs)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<List<Exercise>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onSuccess(newExercises: List<Exercise>) {
                    // delete the cached videos of exercises whose video changed
                    for (e: Exercise in newExercises) {
                        val oldExercise = ExerciseRepo.getById(e.id)
                        if (oldExercise != null && oldExercise.videoUrl != null
                            && oldExercise.videoUrl != e.videoUrl) {
                            VideoCache.delete(oldExercise.videoUrl!!)
                        }
                    }
                    ExerciseRepo.add(newExercises)
                    KeyValueStorage.get().updateExercises(false)
                    active.set(false)
                    val intent = Intent(ACTION_RETRY)
                    context.sendBroadcast(intent)
                }

                override fun onError(e: Throwable) {
                    onUpdateError(context)
                }
            })
    }

    private fun updateTools(context: Context) {
        val tools = ToolRepo.getAll()

        RestAPI.updateTools(tools)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(object : SingleObserver<List<Tool>> {
                  override fun onSubscribe(d: Disposable) {}

                  override fun onSuccess(tools: List<Tool>) {
                      ToolRepo.addAll(tools)
                      KeyValueStorage.get().updateTools(false)
                      // Tools are the last step, so no retry broadcast follows and the chain ends.
                      active.set(false)
                  }

                  override fun onError(e: Throwable) {
                      onUpdateError(context)
                  }
              })
    }

    companion object {
        const val REQUEST_CODE = 5546
        const val ACTION_ALARM = "UPDATE_ALARM"
        const val ACTION_RETRY = "RETRY_UPDATE"

        /**
         * Lives in the companion because Android creates a new receiver instance for each
         * broadcast, so the flag is shared across them.
         */
        private val active = AtomicBoolean(false)

        /**
         * Runs after boot. It uses the stored end time, so a week that passed while the device was
         * off triggers the update at once.
         */
        private fun setAlarm(context: Context) {
            val updateAlarmEnd = KeyValueStorage.get()
                .updateAlarmEnd
            if (updateAlarmEnd.before(GregorianCalendar())) {
                // alarm time already passed, trigger it instantly
                context.sendBroadcast(Intent(ACTION_ALARM))
            } else {
                setNextAlarm(context, updateAlarmEnd)
            }
        }

        /**
         * Sets the Alarm that triggers the next update and stores its time.
         */
        fun setNextAlarm(context: Context, end: GregorianCalendar) {
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val alarmIntent: PendingIntent
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                alarmIntent = PendingIntent.getBroadcast(
                    context,
                    REQUEST_CODE,
                    Intent(ACTION_ALARM),
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
                )
            } else {
                alarmIntent = PendingIntent.getBroadcast(
                    context,
                    REQUEST_CODE,
                    Intent(ACTION_ALARM),
                    PendingIntent.FLAG_CANCEL_CURRENT
                )
            }
            alarmManager.set(AlarmManager.RTC_WAKEUP, end.timeInMillis, alarmIntent)
            Timber.i("Update Alarm set.")
            // The end time is persisted so that setAlarm can register this alarm again after a
            // reboot.
            KeyValueStorage.get()
                .setUpdateAlarmEnd(end.timeInMillis)
        }
    }
}
