/*
 * Chooses theme values for the device and provides them. ThemeContent picks wider dimensions on
 * tablets and the defaults otherwise, then supplies them with spacing and title values to its
 * content. screenHeightFraction turns a fraction into a height from the current screen
 * configuration.
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme4.localConfiguration

val LocalDimensions = staticCompositionLocalOf { defaultDimensions }
val LocalSpacingValues = staticCompositionLocalOf { AppSpacing }
/**
 * ThemeContent does not provide this local or LocalProviderD, so readers get these defaults.
 */
val LocalInsetValues = staticCompositionLocalOf { SelectSubscription }
val LocalProviderD = staticCompositionLocalOf { DefaultThemeValues }
val LocalProviderE = staticCompositionLocalOf { TitleParser }

/**
 * Only these seven fields differ; card, dialog, divider and list sizes stay as in
 * defaultDimensions.
 */
private val wideDimensions = defaultDimensions.copy(
    buttonMaxWidth = 480.dp,
    paddingDefault = 32.dp,
    toolbarTitle = 26.sp,
    toolbarTitleExpanded = 36.sp,
    toolbarSubtitle = 16.sp,
    toolbarSubtitleExpanded = 22.sp,
    toolbarHeight = 82.dp
)

@Composable
fun ThemeContent(content: @Composable () -> Unit) {
    // Read from the configuration on each composition, so a change in isTablet swaps the whole
    // set.
    val dimensionValues = if (localConfiguration.current.isTablet) wideDimensions else defaultDimensions
    CompositionLocalProvider(
        LocalDimensions provides dimensionValues,
        LocalSpacingValues provides AppSpacing,
        LocalProviderE provides TitleParser,
        content = content
    )
}

@Composable
fun BolDimensions.screenHeightFraction(fraction: Float = dialogMaxHeightFraction): Dp {
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp
    // Example: an 800 dp screen with the default 0.75 fraction gives 600 dp.
    return screenHeight * fraction
}
