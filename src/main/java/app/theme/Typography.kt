/*
 * Builds a fixed set of Compose TextStyle values once, at construction, from an AppColors palette
 * and a dimensions object; the default arguments give a light palette and defaultDimensions. Every
 * style is a read-only val, so a different palette needs a new Typography instance. Most styles
 * are written out in full. A few are derived by copying buttonMedium or by merging baseStyle with
 * other styles, so their initializers depend on declaration order.
 */
package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

/**
 * Text styles of the app, built from the given colors and dimensions.
 */
class Typography(
    colors: AppColors = AppColors(isDark = false),
    dimensions: BolDimensions = defaultDimensions
) {

    /**
     * Private, and read only by titleSmallMerged, where its 12sp size and 16sp line height replace
     * those of baseStyle.
     */
    private val defaultTextStyle = TextStyle(
        fontSize = 12.sp,
        lineHeight = 16.sp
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
    /**
     * No color is set here, so the color stays unspecified and is left to the place where the
     * style is used or merged.
     */
    val displaySmall: TextStyle = TextStyle(

        fontWeight =     FontWeight.Bold
    )

    val headlineLarge: TextStyle = TextStyle(
        color = colors.headlineText
    )
    val headlineMedium: TextStyle = TextStyle(
        color = colors.headlineMediumText
    )
    /**
     * Sets only a weight, so merging it into baseStyle (as headlineSmallMerged does) changes
     * nothing but the weight.
     */
    val headlineSmall: TextStyle = TextStyle(
        fontWeight = FontWeight.Medium,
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
     * bodyLarge and bodyMedium are the only styles whose size comes from the dimensions argument;
     * all others use fixed sp values or the TextStyle default.
     */
    val bodyLarge: TextStyle  = TextStyle(
        color = colors.textPrimary,
        fontSize = dimensions.toolbarTitle,
        fontWeight = FontWeight.Bold,
        fontFamily = FontFamilies.heading,
    )
    private val bodyMedium: TextStyle  = TextStyle(
        color = colors.textPrimary,
        fontSize = dimensions.toolbarSubtitle,
        fontWeight =FontWeight.Normal,
        fontFamily = FontFamilies.body,
    )
    val bodySmall: TextStyle  = TextStyle(
        color = colors.textPrimary,
        fontWeight =FontWeight.Bold,
        fontFamily = FontFamilies.heading,
    )

    /**
     * The label styles step down from 32 to 28 to 24sp, all Bold heading; labelMedium sets no line
     * height, so it keeps the default.
     */
    val labelLarge: TextStyle  = TextStyle(
        color = colors.textPrimary,
        fontSize = 32.sp,
        fontWeight =    FontWeight.Bold,
        fontFamily = FontFamilies.heading,
        lineHeight = 32.sp,
    )
    val labelMedium: TextStyle  = TextStyle(
        color = colors.textPrimary,
        fontSize = 28.sp,
        fontWeight =    FontWeight.Bold,
        fontFamily = FontFamilies.heading,
    )
    val labelSmall: TextStyle  = TextStyle(
        color = colors.textPrimary,
        fontSize = 24.sp,
        fontWeight =    FontWeight.Bold,
        fontFamily = FontFamilies.heading,
        lineHeight = 28.sp,
    )

    /**
     * The three display Emphasized styles share 18sp and differ only in weight and family: Bold
     * heading, Medium body, Normal body.
     */
    val displayLargeEmphasized: TextStyle  = TextStyle(
        color = colors.textPrimary,
        fontSize = 18.sp,
        fontWeight =    FontWeight.Bold,
        fontFamily = FontFamilies.heading,
    )
    val displayMediumEmphasized: TextStyle  = TextStyle(
        color = colors.textPrimary,
        fontSize = 18.sp,
        fontWeight =    FontWeight.Medium,
        fontFamily = FontFamilies.body,
    )
    val displaySmallEmphasized: TextStyle  = TextStyle(
        color = colors.textPrimary,
        fontSize = 18.sp,
        fontWeight =   FontWeight.Normal,
        fontFamily = FontFamilies.body,
    )
    val headlineLargeEmphasized: TextStyle  = TextStyle(
        color = colors.textPrimary,
        fontSize = 16.sp,
        fontWeight =    FontWeight.Normal,
        fontFamily = FontFamilies.body,
        lineHeight = 24.sp,
    )
    val headlineMediumEmphasized: TextStyle  = TextStyle(
        color = colors.textSecondary,
        fontSize = 12.sp,
        fontWeight =  FontWeight.Normal,
        fontFamily = FontFamilies.body,
        lineHeight = 22.sp,
    )
    /**
     * Has no color, so it keeps the color of its surroundings; toMaterialTypography uses it as the
     * Material button style.
     */
    val headlineSmallEmphasized: TextStyle  = TextStyle(
        fontSize = 16.sp,
        fontWeight =   FontWeight.SemiBold,
        fontFamily = FontFamilies.body,
    )
    val titleLargeEmphasized: TextStyle  = TextStyle(
        color = colors.textPrimary,
        fontSize = 14.sp,
        fontWeight =   FontWeight.Medium,
        fontFamily = FontFamilies.body,
    )
    val titleMediumEmphasized: TextStyle  = TextStyle(
        color = colors.textPrimary,
        fontSize = 16.sp,
        fontWeight =    FontWeight.Normal,
        fontFamily = FontFamilies.body,
        lineHeight = 24.sp,
    )
    val titleSmallEmphasized: TextStyle  = TextStyle(
        color = colors.emphasizedText,
        fontSize = 16.sp,
        fontWeight =    FontWeight.Normal,
        fontFamily = FontFamilies.body,
    )
    private val bodyLargeEmphasized: TextStyle  = TextStyle(
        color = colors.displayText,
        fontSize = 24.sp,
        textAlign = TextAlign.Center,
        fontWeight =    FontWeight.Bold,
        fontFamily = FontFamilies.heading,
        lineHeight = 28.sp,
    )
    private val bodyMediumEmphasized: TextStyle  = TextStyle(
        color = colors.textSecondary,
        fontSize = 14.sp,
        fontWeight =    FontWeight.Normal,
        fontFamily = FontFamilies.body,
        lineHeight = 22.sp,
    )
    val bodySmallEmphasized: TextStyle  = TextStyle(
        color = colors.textSecondary,
        fontSize = 12.sp,
        fontWeight =    FontWeight.Normal,
        fontFamily = FontFamilies.body,
        lineHeight = 16.sp,
    )
    val labelLargeEmphasized: TextStyle  = TextStyle(
        color = colors.textTertiary,
        fontSize = 12.sp,
        fontWeight =   FontWeight.Normal,
        fontFamily = FontFamilies.body,
    )
    val labelMediumEmphasized: TextStyle  = TextStyle(
        color = colors.textSecondary,
        fontSize = 12.sp,
        fontWeight =    FontWeight.Normal,
        fontFamily = FontFamilies.body,
    )
    val labelSmallEmphasized: TextStyle  = TextStyle(
        color = colors.labelText,
        fontSize = 12.sp,
        fontWeight =    FontWeight.Medium,
        fontFamily = FontFamilies.body,
    )
    val buttonLarge: TextStyle  = TextStyle(
        color = colors.textTertiary,
        fontSize = 12.sp,
        fontWeight =   FontWeight.Normal,
        fontFamily = FontFamilies.body,
    )
    /**
     * buttonSmall, captionLarge and overlineLarge are copies of this style, and property
     * initializers run top to bottom, so it must stay declared above them.
     */
    val buttonMedium: TextStyle  = TextStyle(
        color = colors.textSecondary,
        fontSize = 14.sp,
        fontWeight =    FontWeight.Normal,
        fontFamily = FontFamilies.body,
        lineHeight = 22.sp,
    )
    /**
     * Keeps the secondary color, Normal weight and body family of buttonMedium and only enlarges
     * it, from 14sp over 22sp to 16sp over 24sp.
     */
    val buttonSmall: TextStyle  = buttonMedium.copy(
        fontSize = 16.sp,
        lineHeight = 24.sp,
    )
    /**
     * Same as buttonMedium (14sp, 22sp line height, secondary color) except for the Medium weight.
     */
    val captionLarge: TextStyle  = buttonMedium.copy(

        fontWeight =    FontWeight.Medium,
    )
    val captionMedium: TextStyle  = TextStyle(
        color = colors.textPrimary,
        fontSize = 16.sp,
        fontWeight =    FontWeight.Medium,
        fontFamily = FontFamilies.body,
        lineHeight = 24.sp,
    )
    val captionSmall: TextStyle  = TextStyle(
        color = colors.textPrimary,
        fontSize = 14.sp,
        fontWeight =    FontWeight.Medium,
        fontFamily = FontFamilies.body,
        lineHeight = 22.sp,
    )
    /**
     * Same as buttonMedium, with the primary color in place of the secondary one.
     */
    val overlineLarge: TextStyle  = buttonMedium.copy(
        color = colors.textPrimary,

    )
    val overlineMedium: TextStyle  = TextStyle(
        color = colors.overlineText,
        fontSize = 14.sp,
        fontWeight =    FontWeight.Normal,
        fontFamily = FontFamilies.body,
        lineHeight = 24.sp,
    )
    val overlineSmall: TextStyle  = TextStyle(
        color = colors.textPrimary,
        fontSize = 14.sp,
        fontWeight =    FontWeight.Medium,
        fontFamily = FontFamilies.body,
    )
    /**
     * The only style with a Light weight; size and line height fall back to the TextStyle
     * defaults.
     */
    val monospace: TextStyle  = TextStyle(
        color = colors.monospaceText,
        fontWeight =FontWeight.Light,
        fontFamily = FontFamilies.heading)

    /**
     * Shared starting point for the merged styles below: primary color and body family, with 14sp
     * text on a 21sp line.
     */
    val baseStyle = TextStyle(
        color = colors.textPrimary,
        fontSize = 14.sp,
        lineHeight = 21.sp,
        fontFamily = FontFamilies.body,
    )

    /**
     * Styles built by merging [baseStyle] with other styles.
     */
    val headlineSmallMerged = baseStyle.merge(headlineSmall)


    /**
     * merge takes each field that the argument specifies and keeps the receiver's value for the
     * rest. baseStyle gives primary color, body family and 14sp over 21sp. defaultTextStyle then
     * changes this to 12sp over 16sp. headlineMedium, which sets only a color, swaps in
     * headlineMediumText. By the same rule, headlineSmallMerged is just baseStyle with Medium
     * weight.
     */
    val titleSmallMerged= baseStyle.merge(defaultTextStyle)
        .merge(headlineMedium)

}
