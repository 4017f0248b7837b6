/*
 * Supplies the app typography to composables through a CompositionLocal and maps its styles onto
 * the Material Typography slots.
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.material.Typography as MaterialTypography
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Static local: readers outside ProvideTypography get a light-palette Typography with default
 * dimensions. A changed value recomposes the whole provided subtree rather than only its readers.
 */
val LocalTypography = staticCompositionLocalOf { Typography() }

@Composable
fun ProvideTypography(
    content: @Composable () -> Unit
) {
    // Built from the current theme colors and dimensions, so the provided styles follow the active
    // palette.
    val typography = Typography(
        colors = AppTheme.colors,
        dimensions = AppTheme.dimensions
    )

    CompositionLocalProvider(
        LocalTypography provides typography,
        LocalShapes provides defaultShapes,
        content = content
    )
}

/**
 * Converts this Typography to a Material Typography.
 */
fun Typography.toMaterialTypography() = MaterialTypography(
    h1 = labelLarge,
    h2 = labelMedium,
    h3 = labelSmall,
    h4 = displayLargeEmphasized,
    h5 = displayMediumEmphasized,
    h6 = displaySmallEmphasized,
    subtitle1 = headlineLargeEmphasized,
    subtitle2 = titleMediumEmphasized,
    body1 = buttonMedium,
    body2 = bodySmallEmphasized,
    button = headlineSmallEmphasized,
    caption = bodySmallEmphasized.merge(displayMedium),
    overline = labelMediumEmphasized,
)
