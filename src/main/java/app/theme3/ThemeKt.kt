/*
 * Defines a dark and a light BasicFilter color set from Palette and hands them, with matching
 * typography, to composable content through two static composition locals. AppTheme picks both
 * values from one darkTheme flag, which defaults to the system dark-mode setting. Content read
 * outside AppTheme gets the locals' light defaults. Helper functions map a BasicFilter into Colors
 * and return colors with a fixed alpha.
 */
@file:JvmName("ThemeKt")

package app.theme3

import app.theme3.Colors
import app.theme.Palette
import androidx.compose.ui.graphics.Color
import x.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The default lambda runs only when no provider sits above the reader. Being static, a newly
 * provided value recomposes the whole provided subtree rather than only the readers.
 */
val darkSchemeLocal: ProvidableCompositionLocal<BasicFilter> = staticCompositionLocalOf { lightColors }

val typographyLocal: ProvidableCompositionLocal<ProductCardControllerContract> =
    staticCompositionLocalOf { lightTypography }

/**
 * All arguments but the last two are positional, so their order must match the BasicFilter
 * constructor exactly. Inserting a field there shifts every later color.
 */
private val darkColors = BasicFilter(
    Palette.brand,
    Palette.brand,
    Palette.white,
    Palette.brandDark,
    Color(2164260863L),
    Palette.darkSurface,
    Palette.white,
    Palette.grey,
    Palette.darkSurface,
    Palette.darkSurface,
    Color(4288322211L),
    Color(4280032305L),
    Color(4279176997L),
    Palette.textSecondary,
    Palette.black,
    Palette.white,
    Palette.brand,
    Color(536870911),
    Palette.accent,
    Palette.white,
    Palette.accent,
    Palette.white,
    Palette.red,
    Palette.white,
    Palette.green,
    Palette.white,
    Color(452532486),
    Color(452902144),
    Color(452984831),
    Color(452984831),
    Palette.white,
    Palette.blue,
    Palette.orange,
    Palette.divider,
    Palette.white,
    Palette.white,
    Palette.textSecondary,
    Palette.disabled,
    Palette.highlight,
    Palette.divider,
    Palette.white,
    Color(4280798815L),
    Palette.white,
    Color(4280798815L),
    Palette.white,
    Color(4278655778L),
    Palette.darkOverlay,
    Palette.divider,
    Palette.darkOverlay,
    Palette.divider,
    Palette.white,
    overlay = withAlpha10(Palette.white),
    isLight = false
)

/**
 * Also serves as the fallback for darkSchemeLocal. Its overlay is an opaque Palette color rather
 * than an alpha-reduced one.
 */
val lightColors = BasicFilter(
    Palette.brand,
    Palette.brandLight,
    Palette.white,
    Palette.brandDark,
    Palette.brandVariant,
    Palette.secondary,
    Palette.brand,
    Palette.white,
    Palette.lightGrey,
    Palette.lightGrey,
    Palette.textSecondary,
    Palette.white,
    Palette.white,
    Palette.textSecondary,
    Palette.black,
    Palette.brand,
    Palette.brand,
    Palette.textTertiary,
    Palette.textSecondary,
    Palette.highlight,
    Palette.textPrimary,
    Palette.brandVariant,
    Palette.redLight,
    Palette.brandLight,
    Palette.greenLight,
    Palette.grey,
    Palette.blueLight,
    Palette.orangeLight,
    Palette.lightGrey,
    Palette.paleGrey,
    Palette.background,
    Palette.surface,
    Palette.orange,
    Palette.divider,
    Palette.white,
    Palette.white,
    Palette.textSecondary,
    Palette.disabled,
    Palette.highlight,
    Palette.divider,
    Palette.brand,
    Palette.mediumGrey,
    Palette.white,
    Palette.darkGrey,
    Palette.white,
    Color(4294114293L),
    Palette.darkOverlay,
    Palette.divider,
    Palette.lightGrey,
    Palette.divider,
    Palette.white,
    overlay = Palette.lightGrey,
    isLight = true
)

// Provides the app colors and typography for the light or dark mode.
@Composable
fun AppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // Colors and typography are chosen from the same flag, so the two locals never disagree about
    // mode.
    val colors = if (darkTheme) darkColors else lightColors
    val typography = if (darkTheme) darkTypography else lightTypography
    CompositionLocalProvider(
        typographyLocal provides typography,
        darkSchemeLocal provides colors,
        content = content
    )
}

/**
 * Only alpha changes and RGB is kept; for example, Palette.white becomes white at alpha 0.32.
 */
fun withAlpha32(color: Color): Color = color.copy(alpha = 0.32f)

/**
 * Passes twelve colors plus isLight positionally into Colors, and any other BasicFilter fields are
 * dropped. The order here must track the Colors constructor.
 */
fun BasicFilter.toMaterialColors(): Colors = Colors(
    primary,
    primaryVariant,
    secondary,
    secondaryVariant,
    background,
    surface,
    error,
    onPrimary,
    onSecondary,
    onBackground,
    onSurface,
    onError,
    isLight
)

/**
 * Used for the dark set's overlay.
 */
fun withAlpha10(color: Color): Color = color.copy(alpha = 0.1f)

fun withAlpha20(color: Color): Color = color.copy(alpha = 0.2f)
