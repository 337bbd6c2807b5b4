package com.ixvoro.fit.extension

import com.ixvoro.fit.BuildConfig

val isGoApp get() = BuildConfig.FLAVOR == "go"
val isHomeApp get() = BuildConfig.FLAVOR == "home"
/**
 * Every flavor other than "go" or "home" counts as pro.
 */
val isProApp get() = !isGoApp && !isHomeApp
val isGoHomeApp get() = listOf("go", "home").contains(BuildConfig.FLAVOR)
