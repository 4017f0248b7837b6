/*
 * Runs content with the surrounding local configuration copied with isDarkMode set false.
 */
package app.tooling

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.theme4.localConfiguration

@Composable
internal fun LightTheme(
	content: @Composable () -> Unit
) = CompositionLocalProvider(
	localConfiguration provides localConfiguration.current.copy(isDarkMode = false),
	content = content
)
