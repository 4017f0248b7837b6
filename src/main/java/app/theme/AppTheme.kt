package app.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

val LocalAppColors = staticCompositionLocalOf { AppColors(isDark = false) }
val LocalAppTypography = staticCompositionLocalOf { AppTypography(AppColors(isDark = false)) }

/**
 * The app's design values for the composable being drawn: colours and text styles of the current
 * mode (light or dark), sizes, spacing, elevations and shapes.
 */
object AppTheme {
    val colors: AppColors
        @Composable @ReadOnlyComposable get() = LocalAppColors.current
    val typography: AppTypography
        @Composable @ReadOnlyComposable get() = LocalAppTypography.current
    val isDark: Boolean
        @Composable @ReadOnlyComposable get() = LocalAppColors.current.isDark
    val dimensions: BolDimensions
        @Composable @ReadOnlyComposable get() = defaultDimensions
    val shapes: BolShapes
        @Composable @ReadOnlyComposable get() = LocalShapes.current
    val spacing: AppSpacing
        @Composable @ReadOnlyComposable get() = AppSpacing
    val dimens: AppSpacing
        @Composable @ReadOnlyComposable get() = AppSpacing
    val elevations: AppElevations
        @Composable @ReadOnlyComposable get() = AppElevations
    val textStyles: AppTypography
        @Composable @ReadOnlyComposable get() = LocalAppTypography.current
    val textColors: AppTextColors
        @Composable @ReadOnlyComposable get() = AppTextColors(LocalAppColors.current)
    val contentColors: AppContentColors
        @Composable @ReadOnlyComposable get() = AppContentColors(LocalAppColors.current)
    /** The screen the content is drawn on (tablet or phone, short screen), as the theme provides it. */
    val windowSize: app.theme4.BolConfiguration
        @Composable @ReadOnlyComposable get() = app.theme4.localConfiguration.current
}

/** The colours of content (text and icons) of the current mode, by its state. */
@Immutable
class AppContentColors(colors: AppColors) {
    val primary: Color = colors.textPrimary
    val disabled: Color = colors.textDisabled
}

/** The text colours of the current mode, by the kind of text. */
@Immutable
class AppTextColors(colors: AppColors) {
    val primary: Color = colors.textPrimary
    val title: Color = colors.textPrimary
    val body: Color = colors.textPrimary
}

/**
 * Provides the colours and text styles of the light or the dark mode to [content].
 */
@Composable
fun AppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    val colors = if (darkTheme) darkColors else lightColors
    CompositionLocalProvider(
        LocalAppColors provides colors,
        LocalAppTypography provides if (darkTheme) darkTypography else lightTypography,
        content = content
    )
}

private val lightColors = AppColors(isDark = false)
private val darkColors = AppColors(isDark = true)
private val lightTypography = AppTypography(lightColors)
private val darkTypography = AppTypography(darkColors)

/** Gaps and paddings between and around the parts of a screen. */
@Immutable
object AppSpacing {
    val tight: Dp = 4.dp
    val small: Dp = 8.dp
    val spacing: Dp = 8.dp
    val itemSpacing: Dp = 8.dp
    val normal: Dp = 12.dp
    val medium: Dp = 16.dp
    val padding: Dp = 16.dp
    @get:JvmName("getPaddingHorizontal") val horizontalPadding: Dp = 16.dp
    @get:JvmName("getPaddingVertical") val verticalPadding: Dp = 12.dp
    val titleTop: Dp = 24.dp
    val sheetTop: Dp = 24.dp
    val sectionSpacing: Dp = 24.dp
    val dialogPadding: Dp = 24.dp
    val dividerIndent: Dp = 24.dp
    val defaultMin: Dp = 48.dp
    val listItemMinHeight: Dp = 56.dp
    val bodyL: Dp = 16.dp
    // A button's padding around its content and the gap between its icon and text
    // (AppButtonDefaults, Java, reads them as floats).
    @get:JvmName("getButtonPadding") val buttonPadding: Dp = 12.dp
    @get:JvmName("getButtonSpacing") val buttonSpacing: Dp = 8.dp
    /** The gap between a round icon button's edge and its icon. */
    val iconPadding: Dp = 8.dp

    fun tight(): Dp = tight
    fun normal(): Dp = normal
}

/** Shadow heights of raised parts. */
@Immutable
object AppElevations {
    val rounded: Dp = 2.dp
    val medium: Dp = 4.dp
    val searchBar: Dp = 4.dp
    val bottomBar: Dp = 8.dp
    val dialog: Dp = 24.dp
    @get:JvmName("getSnackbar") val snackbar: Dp = 6.dp
}
