/*
 * Primary and secondary text colours that the theme's colour scheme reads.
 */
package com.ixvoro.fit.ui.theme

import androidx.compose.ui.graphics.Color

val primaryText = Color(0xFF212121)
val secondaryText = Color(0xFF757575)
