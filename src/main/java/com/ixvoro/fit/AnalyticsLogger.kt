/*
 * Turns app milestones into Firebase Analytics events with no parameters. Each public method maps
 * to one event-name constant and goes through log, which always writes a Timber line but forwards
 * to Firebase only when a user is loaded and is not excluded by isNotTestUser. Several methods are
 * one-shot: they read a flag in KeyValueStorage, log only while it is true, then set it to false.
 * The send stays suppressed until something sets the flag back to true. logStatisticOpened and
 * logPlanEdited pair such a one-shot event with an event that is sent on every call.
 */
package com.ixvoro.fit

import android.os.Bundle

import com.ixvoro.fit.model.repository.UserRepo
import com.google.firebase.analytics.FirebaseAnalytics

import java.util.Locale

import timber.log.Timber

object AnalyticsLogger {

  /**
   * The string values, not the constant names, are what Firebase receives; for example,
   * EVENT_SUBSCRIPTION_INTRO_OPENED sends "EVENT_SUBS_INTRO_OPENED". Firebase limits event names
   * to 40 characters of letters, digits and underscores, so new values must stay within that.
   */
  private const val EVENT_FIRST_LOGIN = "EVENT_FIRST_LOGIN"
  private const val EVENT_POLICY_ACCEPTED = "EVENT_POLICY_ACCEPTED"
  private const val EVENT_PROFILE_CREATED = "EVENT_PROFILE_CREATED"
  private const val EVENT_FIRST_PLAN_CREATED = "EVENT_FIRST_PLAN_CREATED"
  private const val EVENT_FIRST_METHOD_READ = "EVENT_FIRST_METHOD_READ"
  private const val EVENT_DAY_SELECTION_SEEN = "EVENT_DAY_SELECTION_SEEN"
  private const val EVENT_NEXT_SESSION_SEEN = "EVENT_NEXT_SESSION_SEEN"
  private const val EVENT_FIRST_PLAN_INFO_UNDERSTOOD = "EVENT_FIRST_PLAN_INFO_UNDERSTOOD"
  private const val EVENT_PLAN_SEEN = "EVENT_PLAN_SEEN"
  private const val EVENT_PLAN_MISSES_MUSCLES = "EVENT_PLAN_MISSES_MUSCLES"
  private const val EVENT_PLAN_CREATED = "EVENT_PLAN_CREATED"
  private const val EVENT_PLAN_OVERVIEW_SEEN = "EVENT_PLAN_OVERVIEW_SEEN"
  private const val EVENT_FIRST_SESSION_START = "EVENT_FIRST_SESSION_START"
  private const val EVENT_FIRST_EXERCISE_START = "EVENT_FIRST_EXERCISE_START"
  private const val EVENT_WARMUP_SET_SEEN = "EVENT_WARMUP_SET_SEEN"
  private const val EVENT_METHOD_SEEN = "EVENT_METHOD_SEEN"
  private const val EVENT_FIRST_SET_DONE = "EVENT_FIRST_SET_DONE"
  private const val EVENT_FIRST_WARMUP_DONE = "EVENT_FIRST_WARMUP_DONE"
  private const val EVENT_FIRST_EXERCISE_COMPLETION = "EVENT_FIRST_EXERCISE_COMPLETION"
  private const val EVENT_FIRST_SESSION_COMPLETION = "EVENT_FIRST_SESSION_COMPLETION"
  private const val EVENT_PLAN_COMPLETION = "EVENT_PLAN_COMPLETION"
  private const val EVENT_WORKOUT_COMPLETED = "EVENT_WORKOUT_COMPLETED"
  private const val EVENT_MOTIVATION_WRITTEN = "EVENT_MOTIVATION_WRITTEN"
  private const val EVENT_FAQ_OPENED = "EVENT_FAQ_OPENED"
  private const val EVENT_SUBSCRIPTION_INTRO_OPENED = "EVENT_SUBS_INTRO_OPENED"
  private const val EVENT_COUPON_DIALOG_OPENED = "EVENT_COUPON_DIALOG_OPENED"
  private const val EVENT_PUSHUP_CHALLENGE_OPENED = "EVENT_PUSHUP_CHALLENGE_OPENED"
  private const val EVENT_SUBSCRIPTION_OFFER_OPENED = "EVENT_SUBS_OFFER_OPENED"
  private const val EVENT_SUBSCRIPTION_INFO_OPENED = "EVENT_SUBS_INFO_OPENED"
  private const val EVENT_SUBSCRIPTION_BOUGHT = "EVENT_SUBSCRIPTION_BOUGHT"
  private const val EVENT_YAZIO_OPENED = "EVENT_YAZIO_OPENED"
  private const val EVENT_ACCOUNT_CONVERSION = "EVENT_ACCOUNT_CONVERSION"
  private const val EVENT_QUESTS_COMPLETED = "EVENT_QUESTS_COMPLETED"
  private const val EVENT_STATISTIC_SEEN = "EVENT_STATISTIC_SEEN"
  private const val EVENT_STATISTIC_OPENED = "EVENT_STATISTIC_OPENED"
  private const val EVENT_SELECT_STATISTIC_OPENED = "EVENT_SELECT_STATISTIC_OPENED"
  private const val EVENT_EXERCISE_STATISTIC_SEEN = "EVENT_EXERCISE_STATISTIC_SEEN"
  private const val EVENT_REPLACE_TRIED = "EVENT_REPLACE_TRIED"
  private const val EVENT_EXERCISE_REPLACED = "EVENT_EXERCISE_REPLACED"
  private const val EVENT_TOOL_REPLACED = "EVENT_TOOL_REPLACED"
  private const val EVENT_WORKOUT_SET_SEEN = "EVENT_WORKOUT_SET_SEEN"
  private const val EVENT_PLAN_EDIT_SEEN = "EVENT_PLAN_EDIT_SEEN"
  private const val EVENT_PLAN_EDIT_TRIED = "EVENT_PLAN_EDIT_TRIED"
  private const val EVENT_PLAN_EDITED = "EVENT_PLAN_EDITED"
  private const val EVENT_RATING_OPENED = "EVENT_RATING_OPENED"
  private const val EVENT_WORKOUT_SHARED = "EVENT_WORKOUT_SHARED"
  private const val EVENT_WORKOUT_REMINDER_USED = "EVENT_WORKOUT_REMINDER_USED"
  private const val EVENT_HOME_CARD_CLICKED = "EVENT_HOME_CARD_CLICKED"

  /**
   * Matched exactly against the lowercased user email, so entries must be written in lowercase to
   * ever match.
   */
  private val testUsers = arrayOf(
    "tester.one@mail.example",
    "tester.two@mail.example",
    "tester.three@mail.example",
    "tester.four@mail.example",
    "tester.five@mail.example",
    "tester.six@mail.example"
  )

  /**
   * Resolved when AnalyticsLogger is first accessed and reads App.context. Touching this object
   * before App.onCreate assigns the context throws, because that property is lateinit.
   */
  private val googleLogger = FirebaseAnalytics.getInstance(App.context)

  /**
   * With no user in UserRepo this returns false, so nothing reaches Firebase until a user is
   * loaded, though Timber still records the call.
   */
  private fun isNotTestUser(): Boolean {
    val user = UserRepo.user ?: return false
    val email = user.email.lowercase(Locale.ROOT)
    // Excludes a user whose lowercased email equals a listed entry or contains the excluded domain
    // substring. Because of the lowercasing, an address differing from an entry only in letter
    // case is still excluded.
    return testUsers.find { email == it } == null && !email.contains("@company.example")
  }

  /**
   * Every call reaches Timber regardless of the user check; Firebase receives an empty Bundle, so
   * events carry no parameters.
   */
  private fun log(name: String) {
    Timber.i("Logging $name")
    if (isNotTestUser()) googleLogger.logEvent(name, Bundle())
  }

  /**
   * The "first" methods have no guard in this object; whether they fire only once depends on their
   * callers.
   */
  fun logFirstLogin() = log(EVENT_FIRST_LOGIN)

  fun logPolicyAccepted() = log(EVENT_POLICY_ACCEPTED)

  fun logProfileCreated() = log(EVENT_PROFILE_CREATED)

  fun logFirstPlanCreated() = log(EVENT_FIRST_PLAN_CREATED)

  /**
   * One-shot pattern: the flag is cleared after log runs, even when log skipped Firebase for an
   * excluded or missing user, so that call still uses up the single send.
   */
  fun logDaySelectionSeen() {
    if (KeyValueStorage.get().sendDaySelectionSeenEvent()) {
      log(EVENT_DAY_SELECTION_SEEN)
      KeyValueStorage.get().sendDaySelectionSeenEvent(false)
    }
  }

  fun logFirstPlanInfoUnderstood() {
    if (KeyValueStorage.get().sendFirstPlanInfoUnderstoodEvent()) {
      log(EVENT_FIRST_PLAN_INFO_UNDERSTOOD)
      KeyValueStorage.get().sendFirstPlanInfoUnderstoodEvent(false)
    }
  }

  fun logPlanMissesMuscles() = log(EVENT_PLAN_MISSES_MUSCLES)

  fun logPlanCreated() = log(EVENT_PLAN_CREATED)

  fun logFirstMethodExplanationRead() = log(EVENT_FIRST_METHOD_READ)

  fun logNextSessionSeen() = log(EVENT_NEXT_SESSION_SEEN)

  fun logPlanSeen() = log(EVENT_PLAN_SEEN)

  fun logPlanOverviewSeen() = log(EVENT_PLAN_OVERVIEW_SEEN)

  fun logFirstSessionStart() = log(EVENT_FIRST_SESSION_START)

  fun logFirstExerciseStart() = log(EVENT_FIRST_EXERCISE_START)

  /**
   * Same one-shot gate as logDaySelectionSeen, with its own flag.
   */
  fun logWarmupSetSeen() {
    if (KeyValueStorage.get().sendWarmupSetSeenEvent()) {
      log(EVENT_WARMUP_SET_SEEN)
      KeyValueStorage.get().sendWarmupSetSeenEvent(false)
    }
  }

  /**
   * Same one-shot gate, keyed on the method-seen flag.
   */
  fun logMethodSeen() {
    if (KeyValueStorage.get().sendMethodSeenEvent()) {
      log(EVENT_METHOD_SEEN)
      KeyValueStorage.get().sendMethodSeenEvent(false)
    }
  }

  /**
   * Same one-shot gate, keyed on the workout-set-seen flag.
   */
  fun logWorkoutSetSeen() {
    if (KeyValueStorage.get().sendWorkoutSetSeenEvent()) {
      log(EVENT_WORKOUT_SET_SEEN)
      KeyValueStorage.get().sendWorkoutSetSeenEvent(false)
    }
  }

  fun logFirstWarmupDone() = log(EVENT_FIRST_WARMUP_DONE)

  fun logFirstSetDone() = log(EVENT_FIRST_SET_DONE)

  fun logFirstExerciseCompletion() = log(EVENT_FIRST_EXERCISE_COMPLETION)

  fun logFirstSessionCompletion() = log(EVENT_FIRST_SESSION_COMPLETION)

  fun logWorkoutCompleted() = log(EVENT_WORKOUT_COMPLETED)

  fun logPlanCompletion() = log(EVENT_PLAN_COMPLETION)

  fun logFaqOpened() = log(EVENT_FAQ_OPENED)

  fun logMotivationWritten() = log(EVENT_MOTIVATION_WRITTEN)

  fun logSubscriptionIntroOpened() = log(EVENT_SUBSCRIPTION_INTRO_OPENED)

  fun logSubscriptionOfferOpened() = log(EVENT_SUBSCRIPTION_OFFER_OPENED)

  fun logSubscriptionInfoOpened() = log(EVENT_SUBSCRIPTION_INFO_OPENED)

  fun logYazioOpened() = log(EVENT_YAZIO_OPENED)

  fun logRatingOpened() = log(EVENT_RATING_OPENED)

  fun logSubscriptionBought() = log(EVENT_SUBSCRIPTION_BOUGHT)

  fun logAccountConversion() = log(EVENT_ACCOUNT_CONVERSION)

  /**
   * Same one-shot gate, keyed on the quests-completed flag.
   */
  fun logQuestsCompleted() {
    if (KeyValueStorage.get().sendQuestsCompletedEvent()) {
      log(EVENT_QUESTS_COMPLETED)
      KeyValueStorage.get().sendQuestsCompletedEvent(false)
    }
  }

  /**
   * Same one-shot gate, keyed on the coupon-dialog flag.
   */
  fun logCouponDialogOpened() {
    if (KeyValueStorage.get().sendCouponDialogOpenedEvent()) {
      log(EVENT_COUPON_DIALOG_OPENED)
      KeyValueStorage.get().sendCouponDialogOpenedEvent(false)
    }
  }

  /**
   * Same one-shot gate, keyed on the push-up challenge flag.
   */
  fun logPushupChallengeOpened() {
    if (KeyValueStorage.get().sendPushupChallengeOpenedEvent()) {
      log(EVENT_PUSHUP_CHALLENGE_OPENED)
      KeyValueStorage.get().sendPushupChallengeOpenedEvent(false)
    }
  }

  /**
   * The first call while the flag is set sends EVENT_STATISTIC_SEEN then EVENT_STATISTIC_OPENED;
   * later calls send only EVENT_STATISTIC_OPENED. The flag is cleared outside the if, which has
   * the same effect as clearing it inside.
   */
  fun logStatisticOpened() {
    if (KeyValueStorage.get().sendStatisticSeenEvent()) log(EVENT_STATISTIC_SEEN)
    KeyValueStorage.get().sendStatisticSeenEvent(false)
    log(EVENT_STATISTIC_OPENED)
  }

  fun logExerciseStatisticSelectionOpened() = log(EVENT_SELECT_STATISTIC_OPENED)

  /**
   * Only the first click while the flag is set sends EVENT_REPLACE_TRIED; later clicks log nothing
   * at all.
   */
  fun logReplaceClicked() {
    if (KeyValueStorage.get().sendReplaceTriedEvent()) log(EVENT_REPLACE_TRIED)
    KeyValueStorage.get().sendReplaceTriedEvent(false)
  }

  fun logExerciseReplaced() = log(EVENT_EXERCISE_REPLACED)

  fun logToolReplaced() = log(EVENT_TOOL_REPLACED)

  /**
   * Sends EVENT_PLAN_EDIT_SEEN once, then stays silent on later calls until the flag is set again.
   */
  fun logPlanEditSeen() {
    if (KeyValueStorage.get().sendPlanEditSeenEvent()) log(EVENT_PLAN_EDIT_SEEN)
    KeyValueStorage.get().sendPlanEditSeenEvent(false)
  }

  /**
   * EVENT_PLAN_EDIT_TRIED goes out only on the first edit while its flag is set, always before
   * EVENT_PLAN_EDITED, which is sent on every call.
   */
  fun logPlanEdited() {
    if (KeyValueStorage.get().sendPlanEditTriedEvent()) log(EVENT_PLAN_EDIT_TRIED)
    KeyValueStorage.get().sendPlanEditTriedEvent(false)
    log(EVENT_PLAN_EDITED)
  }

  fun logWorkoutShared() = log(EVENT_WORKOUT_SHARED)

  fun logWorkoutReminderUsed() = log(EVENT_WORKOUT_REMINDER_USED)

  fun logHomeCardClicked() = log(EVENT_HOME_CARD_CLICKED)
}
