package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.material.Typography
import y0.u_2

/**
 * The lambda builds Typography() with its defaults, lightColors and defaultDimensions.
 */
val LocalTypography = u_2.e { Typography() }

@Composable
fun ProvideTypography(
    content: @Composable () -> Unit
) {
    // Built from the current AppTheme colors and dimensions, not the light defaults.
    val typography = Typography(
        colors = AppTheme.colors,
        dimensions = AppTheme.dimensions
    )

    u_2.b(
        LocalTypography.c(typography),
        LocalShapes.c(AppShapes),
        content = content
    )
}

/**
 * Converts this Typography to a Material Typography.
 */
fun Typography.toMaterialTypography() = Typography(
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
    caption = bodySmallEmphasized.S(displayMedium),
    overline = labelMediumEmphasized,
)
