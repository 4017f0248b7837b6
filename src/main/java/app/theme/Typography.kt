package app.theme

import app.theme3.ColorScheme
import app.theme3.lightColors
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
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
    private val defaultTextStyle = TextStyle(
        fontSize = w_2.f(12),
        lineHeight = w_2.f(16)
    )
    /**
     * Styles that name only one or two fields take the defaults of TextStyle for every argument left
     * out.
     */
    val displayLarge: TextStyle = TextStyle(
        color = colors.displayText
    )
    val displayMedium: TextStyle = TextStyle(
        color = colors.displayMediumText
    )
    val displaySmall: TextStyle = TextStyle(

        fontWeight =     FontWeight.e.b()
    )

    val headlineLarge: TextStyle = TextStyle(
        color = colors.headlineText
    )
    val headlineMedium: TextStyle = TextStyle(
        color = colors.headlineMediumText
    )
    val headlineSmall: TextStyle = TextStyle(
        fontWeight = FontWeight.e.f(),
    )

    val titleLarge: TextStyle = TextStyle(
        color = colors.textPrimary,
    )
    val titleMedium: TextStyle = TextStyle(
        color = colors.textTertiary,
    )
    private val titleSmall: TextStyle  = TextStyle(
        color = colors.titleSmallText,
    )

    /**
     * bodyLarge and bodyMedium are the only styles sized from dimensions, so they follow the
     * toolbar sizes of the AppDimensions passed in. The rest use fixed sizes.
     */
    val bodyLarge: TextStyle  = TextStyle(
        color = colors.textPrimary,
        fontSize = dimensions.toolbarTitle,
        fontWeight = FontWeight.e.b(),
        fontFamily = ScreenContent.headingFontFamily,
    )
    private val bodyMedium: TextStyle  = TextStyle(
        color = colors.textPrimary,
        fontSize = dimensions.toolbarSubtitle,
        fontWeight =FontWeight.e.e(),
        fontFamily = ScreenContent.bodyFontFamily,
    )
    val bodySmall: TextStyle  = TextStyle(
        color = colors.textPrimary,
        fontWeight =FontWeight.e.b(),
        fontFamily = ScreenContent.headingFontFamily,
    )

    /**
     * Line height equals font size here, 32 on 32. labelSmall below adds 4, at 24 on 28.
     */
    val labelLarge: TextStyle  = TextStyle(
        color = colors.textPrimary,
        fontSize = w_2.f(32),
        fontWeight =    FontWeight.e.b(),
        fontFamily = ScreenContent.headingFontFamily,
        lineHeight = w_2.f(32),
    )
    val labelMedium: TextStyle  = TextStyle(
        color = colors.textPrimary,
        fontSize = w_2.f(28),
        fontWeight =    FontWeight.e.b(),
        fontFamily = ScreenContent.headingFontFamily,
    )
    val labelSmall: TextStyle  = TextStyle(
        color = colors.textPrimary,
        fontSize = w_2.f(24),
        fontWeight =    FontWeight.e.b(),
        fontFamily = ScreenContent.headingFontFamily,
        lineHeight = w_2.f(28),
    )

    val displayLargeEmphasized: TextStyle  = TextStyle(
        color = colors.textPrimary,
        fontSize = w_2.f(18),
        fontWeight =    FontWeight.e.b(),
        fontFamily = ScreenContent.headingFontFamily,
    )
    val displayMediumEmphasized: TextStyle  = TextStyle(
        color = colors.textPrimary,
        fontSize = w_2.f(18),
        fontWeight =    FontWeight.e.f(),
        fontFamily = ScreenContent.bodyFontFamily,
    )
    val displaySmallEmphasized: TextStyle  = TextStyle(
        color = colors.textPrimary,
        fontSize = w_2.f(18),
        fontWeight =   FontWeight.e.e(),
        fontFamily = ScreenContent.bodyFontFamily,
    )
    val headlineLargeEmphasized: TextStyle  = TextStyle(
        color = colors.textPrimary,
        fontSize = w_2.f(16),
        fontWeight =    FontWeight.e.e(),
        fontFamily = ScreenContent.bodyFontFamily,
        lineHeight = w_2.f(24),
    )
    /**
     * Same size as bodySmallEmphasized (12), but with a taller line height: 22 instead of 16.
     */
    val headlineMediumEmphasized: TextStyle  = TextStyle(
        color = colors.textSecondary,
        fontSize = w_2.f(12),
        fontWeight =  FontWeight.e.e(),
        fontFamily = ScreenContent.bodyFontFamily,
        lineHeight = w_2.f(22),
    )
    val headlineSmallEmphasized: TextStyle  = TextStyle(
        fontSize = w_2.f(16),
        fontWeight =   FontWeight.e.d(),
        fontFamily = ScreenContent.bodyFontFamily,
    )
    val titleLargeEmphasized: TextStyle  = TextStyle(
        color = colors.textPrimary,
        fontSize = w_2.f(14),
        fontWeight =   FontWeight.e.f(),
        fontFamily = ScreenContent.bodyFontFamily,
    )
    val titleMediumEmphasized: TextStyle  = TextStyle(
        color = colors.textPrimary,
        fontSize = w_2.f(16),
        fontWeight =    FontWeight.e.e(),
        fontFamily = ScreenContent.bodyFontFamily,
        lineHeight = w_2.f(24),
    )
    val titleSmallEmphasized: TextStyle  = TextStyle(
        color = colors.emphasizedText,
        fontSize = w_2.f(16),
        fontWeight =    FontWeight.e.e(),
        fontFamily = ScreenContent.bodyFontFamily,
    )
    private val bodyLargeEmphasized: TextStyle  = TextStyle(
        color = colors.displayText,
        fontSize = w_2.f(24),
        textAlign = TextAlign.b.a(),
        fontWeight =    FontWeight.e.b(),
        fontFamily = ScreenContent.headingFontFamily,
        lineHeight = w_2.f(28),
    )
    private val bodyMediumEmphasized: TextStyle  = TextStyle(
        color = colors.textSecondary,
        fontSize = w_2.f(14),
        fontWeight =    FontWeight.e.e(),
        fontFamily = ScreenContent.bodyFontFamily,
        lineHeight = w_2.f(22),
    )
    val bodySmallEmphasized: TextStyle  = TextStyle(
        color = colors.textSecondary,
        fontSize = w_2.f(12),
        fontWeight =    FontWeight.e.e(),
        fontFamily = ScreenContent.bodyFontFamily,
        lineHeight = w_2.f(16),
    )
    val labelLargeEmphasized: TextStyle  = TextStyle(
        color = colors.textTertiary,
        fontSize = w_2.f(12),
        fontWeight =   FontWeight.e.e(),
        fontFamily = ScreenContent.bodyFontFamily,
    )
    val labelMediumEmphasized: TextStyle  = TextStyle(
        color = colors.textSecondary,
        fontSize = w_2.f(12),
        fontWeight =    FontWeight.e.e(),
        fontFamily = ScreenContent.bodyFontFamily,
    )
    val labelSmallEmphasized: TextStyle  = TextStyle(
        color = colors.labelText,
        fontSize = w_2.f(12),
        fontWeight =    FontWeight.e.f(),
        fontFamily = ScreenContent.bodyFontFamily,
    )
    val buttonLarge: TextStyle  = TextStyle(
        color = colors.textTertiary,
        fontSize = w_2.f(12),
        fontWeight =   FontWeight.e.e(),
        fontFamily = ScreenContent.bodyFontFamily,
    )
    /**
     * buttonSmall, captionLarge and overlineLarge are built from this style, so a change here
     * reaches all three. It must stay above them because class properties initialize top to
     * bottom.
     */
    val buttonMedium: TextStyle  = TextStyle(
        color = colors.textSecondary,
        fontSize = w_2.f(14),
        fontWeight =    FontWeight.e.e(),
        fontFamily = ScreenContent.bodyFontFamily,
        lineHeight = w_2.f(22),
    )
    /**
     * Fields not named here come from buttonMedium. Only size and line height change, to 16 on 24.
     */
    val buttonSmall: TextStyle  = buttonMedium.copy(
        fontSize = w_2.f(16),
        lineHeight = w_2.f(24),
    )
    val captionLarge: TextStyle  = buttonMedium.copy(

        fontWeight =    FontWeight.e.f(),
    )
    val captionMedium: TextStyle  = TextStyle(
        color = colors.textPrimary,
        fontSize = w_2.f(16),
        fontWeight =    FontWeight.e.f(),
        fontFamily = ScreenContent.bodyFontFamily,
        lineHeight = w_2.f(24),
    )
    val captionSmall: TextStyle  = TextStyle(
        color = colors.textPrimary,
        fontSize = w_2.f(14),
        fontWeight =    FontWeight.e.f(),
        fontFamily = ScreenContent.bodyFontFamily,
        lineHeight = w_2.f(22),
    )
    val overlineLarge: TextStyle  = buttonMedium.copy(
        color = colors.textPrimary,

    )
    val overlineMedium: TextStyle  = TextStyle(
        color = colors.overlineText,
        fontSize = w_2.f(14),
        fontWeight =    FontWeight.e.e(),
        fontFamily = ScreenContent.bodyFontFamily,
        lineHeight = w_2.f(24),
    )
    val overlineSmall: TextStyle  = TextStyle(
        color = colors.textPrimary,
        fontSize = w_2.f(14),
        fontWeight =    FontWeight.e.f(),
        fontFamily = ScreenContent.bodyFontFamily,
    )
    val monospace: TextStyle  = TextStyle(
        color = colors.monospaceText,
        fontWeight =FontWeight.e.k(),
        fontFamily = ScreenContent.headingFontFamily)

    /**
     * Line height is 1.5 times the size: 14 × 1.5 = 21. The merged styles below start from this
     * one.
     */
    val baseStyle = TextStyle(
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
