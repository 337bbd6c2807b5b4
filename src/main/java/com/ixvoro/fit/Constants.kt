/*
 * Holds fixed identifiers for social pages, support contact, sign-in and app package ids. It
 * resolves subscription and ad unit ids each time they are read.
 */
package com.ixvoro.fit

import com.ixvoro.fit.extension.isHomeApp

object Constants {
  const val facebookPageId = 1916394191927444L
  const val facebookGroupId = 485656108831977L
  const val instagramId = "company.example"
  const val pushUpChallengeInstagramPostId = "B_HdrVUD6f9"
  const val supportEmail = "info@company.example"
  const val yazioUrl = "http://yazio.me/partner"
  const val googleSigninClientId =
    "YOUR_GOOGLE_SIGNIN_CLIENT_ID"
  const val playStoreId = "com.ixvoro.fit"
  /**
   * Package ids for the app variants; proAppId has the same value as playStoreId.
   */
  const val goAppId = "com.ixvoro.fit.go"
  const val proAppId = "com.ixvoro.fit"
  const val homeAppId = "com.ixvoro.fit.home"
  /**
   * These are getters rather than consts, so every read queries RemoteConfig or isHomeApp again
   * and can change at runtime.
   */
  val monthlySubscriptionId
    get() = RemoteConfig.monthlySubscriptionId
  val yearlySubscriptionId
    get() = RemoteConfig.yearlySubscriptionId
  val rewardedAdId
    get() = if (isHomeApp()) "YOUR_HOME_REWARDED_AD_UNIT_ID"
    else "YOUR_REWARDED_AD_UNIT_ID"
  val interstitialAdId
    get() = if (isHomeApp()) "YOUR_HOME_INTERSTITIAL_AD_UNIT_ID"
    else "YOUR_INTERSTITIAL_AD_UNIT_ID"
}
