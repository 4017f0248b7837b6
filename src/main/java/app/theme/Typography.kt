package app.theme

import app.theme3.ColorScheme
import app.theme3.lightColors
import app.text.l0_2
import r2.a0_2
import x2.j_2
import z2.w_2

/**
 * Text styles of the app, built from the given colors and dimensions.
 */
class Typography(
    colors: ColorScheme = lightColors,
    dimensions: AppDimensions = defaultDimensions
) {

    /**
     * Private, and read only by titleSmallMerged, where it sits between baseStyle and
     * headlineMedium in the chain.
     */
    private val defaultTextStyle = l0_2(
        fontSize = w_2.f(12),
        lineHeight = w_2.f(16)
    )
    /**
     * Styles that name only one or two fields take the defaults of l0_2 for every argument left
     * out.
     */
    val displayLarge: l0_2 = l0_2(
        color = colors.displayText
    )
    val displayMedium: l0_2 = l0_2(
        color = colors.displayMediumText
    )
    val displaySmall: l0_2 = l0_2(

        fontWeight =     a0_2.e.b()
    )

    val headlineLarge: l0_2 = l0_2(
        color = colors.headlineText
    )
    val headlineMedium: l0_2 = l0_2(
        color = colors.headlineMediumText
    )
    val headlineSmall: l0_2 = l0_2(
        fontWeight = a0_2.e.f(),
    )

    val titleLarge: l0_2 = l0_2(
        color = colors.textPrimary,
    )
    val titleMedium: l0_2 = l0_2(
        color = colors.textTertiary,
    )
    private val titleSmall: l0_2  = l0_2(
        color = colors.titleSmallText,
    )

    /**
     * bodyLarge and bodyMedium are the only styles sized from dimensions, so they follow the
     * toolbar sizes of the AppDimensions passed in. The rest use fixed sizes.
     */
    val bodyLarge: l0_2  = l0_2(
        color = colors.textPrimary,
        fontSize = dimensions.toolbarTitle,
        fontWeight = a0_2.e.b(),
        fontFamily = ScreenContent.headingFontFamily,
    )
    private val bodyMedium: l0_2  = l0_2(
        color = colors.textPrimary,
        fontSize = dimensions.toolbarSubtitle,
        fontWeight =a0_2.e.e(),
        fontFamily = ScreenContent.bodyFontFamily,
    )
    val bodySmall: l0_2  = l0_2(
        color = colors.textPrimary,
        fontWeight =a0_2.e.b(),
        fontFamily = ScreenContent.headingFontFamily,
    )

    /**
     * Line height equals font size here, 32 on 32. labelSmall below adds 4, at 24 on 28.
     */
    val labelLarge: l0_2  = l0_2(
        color = colors.textPrimary,
        fontSize = w_2.f(32),
        fontWeight =    a0_2.e.b(),
        fontFamily = ScreenContent.headingFontFamily,
        lineHeight = w_2.f(32),
    )
    val labelMedium: l0_2  = l0_2(
        color = colors.textPrimary,
        fontSize = w_2.f(28),
        fontWeight =    a0_2.e.b(),
        fontFamily = ScreenContent.headingFontFamily,
    )
    val labelSmall: l0_2  = l0_2(
        color = colors.textPrimary,
        fontSize = w_2.f(24),
        fontWeight =    a0_2.e.b(),
        fontFamily = ScreenContent.headingFontFamily,
        lineHeight = w_2.f(28),
    )

    val displayLargeEmphasized: l0_2  = l0_2(
        color = colors.textPrimary,
        fontSize = w_2.f(18),
        fontWeight =    a0_2.e.b(),
        fontFamily = ScreenContent.headingFontFamily,
    )
    val displayMediumEmphasized: l0_2  = l0_2(
        color = colors.textPrimary,
        fontSize = w_2.f(18),
        fontWeight =    a0_2.e.f(),
        fontFamily = ScreenContent.bodyFontFamily,
    )
    val displaySmallEmphasized: l0_2  = l0_2(
        color = colors.textPrimary,
        fontSize = w_2.f(18),
        fontWeight =   a0_2.e.e(),
        fontFamily = ScreenContent.bodyFontFamily,
    )
    val headlineLargeEmphasized: l0_2  = l0_2(
        color = colors.textPrimary,
        fontSize = w_2.f(16),
        fontWeight =    a0_2.e.e(),
        fontFamily = ScreenContent.bodyFontFamily,
        lineHeight = w_2.f(24),
    )
    /**
     * Same size as bodySmallEmphasized (12), but with a taller line height: 22 instead of 16.
     */
    val headlineMediumEmphasized: l0_2  = l0_2(
        color = colors.textSecondary,
        fontSize = w_2.f(12),
        fontWeight =  a0_2.e.e(),
        fontFamily = ScreenContent.bodyFontFamily,
        lineHeight = w_2.f(22),
    )
    val headlineSmallEmphasized: l0_2  = l0_2(
        fontSize = w_2.f(16),
        fontWeight =   a0_2.e.d(),
        fontFamily = ScreenContent.bodyFontFamily,
    )
    val titleLargeEmphasized: l0_2  = l0_2(
        color = colors.textPrimary,
        fontSize = w_2.f(14),
        fontWeight =   a0_2.e.f(),
        fontFamily = ScreenContent.bodyFontFamily,
    )
    val titleMediumEmphasized: l0_2  = l0_2(
        color = colors.textPrimary,
        fontSize = w_2.f(16),
        fontWeight =    a0_2.e.e(),
        fontFamily = ScreenContent.bodyFontFamily,
        lineHeight = w_2.f(24),
    )
    val titleSmallEmphasized: l0_2  = l0_2(
        color = colors.emphasizedText,
        fontSize = w_2.f(16),
        fontWeight =    a0_2.e.e(),
        fontFamily = ScreenContent.bodyFontFamily,
    )
    private val bodyLargeEmphasized: l0_2  = l0_2(
        color = colors.displayText,
        fontSize = w_2.f(24),
        textAlign = j_2.b.a(),
        fontWeight =    a0_2.e.b(),
        fontFamily = ScreenContent.headingFontFamily,
        lineHeight = w_2.f(28),
    )
    private val bodyMediumEmphasized: l0_2  = l0_2(
        color = colors.textSecondary,
        fontSize = w_2.f(14),
        fontWeight =    a0_2.e.e(),
        fontFamily = ScreenContent.bodyFontFamily,
        lineHeight = w_2.f(22),
    )
    val bodySmallEmphasized: l0_2  = l0_2(
        color = colors.textSecondary,
        fontSize = w_2.f(12),
        fontWeight =    a0_2.e.e(),
        fontFamily = ScreenContent.bodyFontFamily,
        lineHeight = w_2.f(16),
    )
    val labelLargeEmphasized: l0_2  = l0_2(
        color = colors.textTertiary,
        fontSize = w_2.f(12),
        fontWeight =   a0_2.e.e(),
        fontFamily = ScreenContent.bodyFontFamily,
    )
    val labelMediumEmphasized: l0_2  = l0_2(
        color = colors.textSecondary,
        fontSize = w_2.f(12),
        fontWeight =    a0_2.e.e(),
        fontFamily = ScreenContent.bodyFontFamily,
    )
    val labelSmallEmphasized: l0_2  = l0_2(
        color = colors.labelText,
        fontSize = w_2.f(12),
        fontWeight =    a0_2.e.f(),
        fontFamily = ScreenContent.bodyFontFamily,
    )
    val buttonLarge: l0_2  = l0_2(
        color = colors.textTertiary,
        fontSize = w_2.f(12),
        fontWeight =   a0_2.e.e(),
        fontFamily = ScreenContent.bodyFontFamily,
    )
    /**
     * buttonSmall, captionLarge and overlineLarge are built from this style, so a change here
     * reaches all three. It must stay above them because class properties initialize top to
     * bottom.
     */
    val buttonMedium: l0_2  = l0_2(
        color = colors.textSecondary,
        fontSize = w_2.f(14),
        fontWeight =    a0_2.e.e(),
        fontFamily = ScreenContent.bodyFontFamily,
        lineHeight = w_2.f(22),
    )
    /**
     * Fields not named here come from buttonMedium. Only size and line height change, to 16 on 24.
     */
    val buttonSmall: l0_2  = buttonMedium.copy(
        fontSize = w_2.f(16),
        lineHeight = w_2.f(24),
    )
    val captionLarge: l0_2  = buttonMedium.copy(

        fontWeight =    a0_2.e.f(),
    )
    val captionMedium: l0_2  = l0_2(
        color = colors.textPrimary,
        fontSize = w_2.f(16),
        fontWeight =    a0_2.e.f(),
        fontFamily = ScreenContent.bodyFontFamily,
        lineHeight = w_2.f(24),
    )
    val captionSmall: l0_2  = l0_2(
        color = colors.textPrimary,
        fontSize = w_2.f(14),
        fontWeight =    a0_2.e.f(),
        fontFamily = ScreenContent.bodyFontFamily,
        lineHeight = w_2.f(22),
    )
    val overlineLarge: l0_2  = buttonMedium.copy(
        color = colors.textPrimary,

    )
    val overlineMedium: l0_2  = l0_2(
        color = colors.overlineText,
        fontSize = w_2.f(14),
        fontWeight =    a0_2.e.e(),
        fontFamily = ScreenContent.bodyFontFamily,
        lineHeight = w_2.f(24),
    )
    val overlineSmall: l0_2  = l0_2(
        color = colors.textPrimary,
        fontSize = w_2.f(14),
        fontWeight =    a0_2.e.f(),
        fontFamily = ScreenContent.bodyFontFamily,
    )
    val monospace: l0_2  = l0_2(
        color = colors.monospaceText,
        fontWeight =a0_2.e.k(),
        fontFamily = ScreenContent.headingFontFamily)

    /**
     * Line height is 1.5 times the size: 14 × 1.5 = 21. The merged styles below start from this
     * one.
     */
    val baseStyle = l0_2(
        color = colors.textPrimary,
        fontSize = w_2.f(14),
        lineHeight = w_2.f(21),
        fontFamily = ScreenContent.bodyFontFamily,
    )

    /**
     * Styles built by merging [baseStyle] with other styles.
     */
    val headlineSmallMerged = baseStyle.S(headlineSmall)


    /**
     * The chain runs baseStyle, then defaultTextStyle, then headlineMedium. All three must be
     * declared above this line, since properties initialize in order.
     */
    val titleSmallMerged= baseStyle.S(defaultTextStyle)
        .S(headlineMedium)

}
