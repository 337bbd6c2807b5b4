/*
 * Three card variants, each fixing the app id opened when its card is tapped.
 */
package com.ixvoro.fit.feature.dashboard.card

sealed class BestFitCardType(val appId: String) {

    object ProCard : BestFitCardType("com.ixvoro.fit")

    object GoCard : BestFitCardType("com.ixvoro.fit.go")

    object HomeCard : BestFitCardType("com.ixvoro.fit.home")

}
