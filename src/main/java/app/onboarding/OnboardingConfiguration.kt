/*
 * Wraps onboarding content so its descendants can read a ScreenConfiguration built from the
 * current Android configuration.
 */
package app.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalConfiguration

/**
 * Without a provider above, readers get a value built from a default Configuration.
 */
internal val LocalScreenConfiguration =
    staticCompositionLocalOf(::ScreenConfiguration)

/**
 * Provides the [ScreenConfiguration] of the current configuration to [content].
 */
@Composable
fun OnboardingConfiguration(content: @Composable () -> Unit) {
    // Each configuration change rebuilds the value, e.g. a height drop below 550dp makes it
    // compact.
    CompositionLocalProvider(
        LocalScreenConfiguration provides ScreenConfiguration(LocalConfiguration.current),
        content = content
    )
}
