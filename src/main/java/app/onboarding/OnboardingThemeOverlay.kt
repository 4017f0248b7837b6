/*
 * Re-provides the app colors with only headerColor replaced by the onboarding overlay, so the
 * wrapped content gets that header color while every other color stays inherited.
 */
package app.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.theme.LocalAppColors
import app.theme.Palette

@Composable
fun OnboardingHeaderThemeOverlay(
    content: @Composable () -> Unit,
) {
    val onboardingColors = LocalAppColors.current.copy(
        headerColor = Palette.headerOverlay,
    )
    CompositionLocalProvider(
        LocalAppColors provides onboardingColors,
        content = content,
    )
}
