/*
 * Wraps composable content in a Material 3 light colour scheme: text on backgrounds and surfaces
 * uses primaryText, and text on surface variants uses secondaryText.
 */
package com.ixvoro.fit.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

private val colorScheme = lightColorScheme(
    onBackground = primaryText,
    onSurface = primaryText,
    onSurfaceVariant = secondaryText
)

@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = colorScheme, content = content)
}
