/*
 * Checks which build flavor is running, treating any flavor other than these two as pro.
 */
@file:JvmName("BuildConfigExtensionsKt")

package com.ixvoro.fit.extension

import com.ixvoro.fit.BuildConfig

fun isGoApp() = BuildConfig.FLAVOR == "go"
fun isHomeApp() = BuildConfig.FLAVOR == "home"
fun isProApp() = !isGoApp() && !isHomeApp()
fun isGoHomeApp() = listOf("go", "home").contains(BuildConfig.FLAVOR)
