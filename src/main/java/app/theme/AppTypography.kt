/*
 * Builds a set of TextStyle values from one AppColors instance, with many names sharing identical
 * size, weight, family and line height. AppTheme makes one instance from the light colours and one
 * from the dark, so every style gets its mode's colour at construction and keeps it. Regular and
 * medium styles use FontFamilies.body, and most bold ones use FontFamilies.heading.
 * toMaterialTypography maps a subset onto Material's Typography slots. Apart from two getters,
 * each name holds its own copy, so editing one style leaves its look-alikes unchanged.
 */
package app.theme

import androidx.compose.material.Typography
import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp

/**
 * The app's text styles under every name the screens use, sized by kind (display, headline, title,
 * body, caption, label) and coloured from the given colours, so text follows light and dark mode.
 */
@Immutable
class AppTypography(colors: AppColors) {
    /**
     * This is the base body text: 14 sp, regular weight, body family, 19 sp line height.
     * bodyMedium, body1, body2, paragraph, paragraph2, textBody, input, bodyText, bodyRegular,
     * baseStyle, defaultStyle and others repeat exactly these values.
     */
    val body: TextStyle = TextStyle(color = colors.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamilies.body, lineHeight = 19.sp)
    /**
     * Line height stays close to 1.375 times the font size: 18 sp gets 25 sp, 24 sp gets 33 sp,
     * and 32 sp gets 44 sp. title, titleMedium, sectionTitle, titleStyle and price share this 18
     * sp bold style.
     */
    val title: TextStyle = TextStyle(color = colors.textPrimary, fontSize = 18.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamilies.heading, lineHeight = 25.sp)
    val bodyMedium: TextStyle = TextStyle(color = colors.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamilies.body, lineHeight = 19.sp)
    /**
     * The caption-like styles (caption, label, labelStyle, footnote, itemLabel) are 12 sp in the
     * secondary text colour rather than the main one.
     */
    val caption: TextStyle = TextStyle(color = colors.textSecondary, fontSize = 12.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamilies.body, lineHeight = 16.sp)
    /**
     * Nine names share this 24 sp bold style: headline, heading, headlineMedium, titleH2,
     * subheadline, subheading, headline4, headerStyle and h6. The h6 handed to Material is
     * therefore 24 sp.
     */
    val headline: TextStyle = TextStyle(color = colors.textPrimary, fontSize = 24.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamilies.heading, lineHeight = 33.sp)
    val bodySmall: TextStyle = TextStyle(color = colors.textPrimary, fontSize = 12.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamilies.body, lineHeight = 16.sp)
    val heading: TextStyle = TextStyle(color = colors.textPrimary, fontSize = 24.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamilies.heading, lineHeight = 33.sp)
    val titleMedium: TextStyle = TextStyle(color = colors.textPrimary, fontSize = 18.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamilies.heading, lineHeight = 25.sp)
    val label: TextStyle = TextStyle(color = colors.textSecondary, fontSize = 12.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamilies.body, lineHeight = 16.sp)
    /**
     * subtitle, subtitleStyle and subtitle1 are 16 sp medium weight in the body family with a 22
     * sp line height.
     */
    val subtitle: TextStyle = TextStyle(color = colors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Medium, fontFamily = FontFamilies.body, lineHeight = 22.sp)
    val body1: TextStyle = TextStyle(color = colors.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamilies.body, lineHeight = 19.sp)
    val titleLarge: TextStyle = TextStyle(color = colors.textPrimary, fontSize = 22.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamilies.heading, lineHeight = 30.sp)
    // No colour of its own: a button's text takes the button's content colour.
    val button: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamilies.heading, lineHeight = 19.sp)
    val bodyLarge: TextStyle = TextStyle(color = colors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamilies.body, lineHeight = 22.sp)
    val sectionTitle: TextStyle = TextStyle(color = colors.textPrimary, fontSize = 18.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamilies.heading, lineHeight = 25.sp)
    val labelStyle: TextStyle = TextStyle(color = colors.textSecondary, fontSize = 12.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamilies.body, lineHeight = 16.sp)
    val bodyLargeRegular: TextStyle = TextStyle(color = colors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamilies.body, lineHeight = 22.sp)
    val titleSmall: TextStyle = TextStyle(color = colors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamilies.heading, lineHeight = 22.sp)
    /**
     * selectLabel takes its colour from selectBackground. Selected labels therefore read in brand
     * in light mode and brandLight in dark mode.
     */
    val selectLabel: TextStyle = TextStyle(color = colors.selectBackground, fontSize = 14.sp, fontWeight = FontWeight.SemiBold, fontFamily = FontFamilies.body, lineHeight = 19.sp)
    /**
     * link carries an underline as well as the link colour. A style merged onto it keeps the
     * underline unless that style sets its own textDecoration.
     */
    val link: TextStyle = TextStyle(color = colors.link, fontSize = 14.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamilies.body, lineHeight = 19.sp, textDecoration = TextDecoration.Underline)
    /**
     * linkText and smallText are getters that return link and bodySmall themselves, so they always
     * match those styles. The other look-alikes are separate copies and do not follow each other.
     */
    val linkText: TextStyle get() = link
    val smallText: TextStyle get() = bodySmall
    /**
     * labelMediumEmphasized is bold but uses the body family and the secondary colour, one of the
     * bold styles that does not use FontFamilies.heading.
     */
    val labelMediumEmphasized: TextStyle = TextStyle(color = colors.textSecondary, fontSize = 14.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamilies.body, lineHeight = 19.sp)
    /**
     * bodyMediumEmphasized is not bold. It is 14 sp regular in the secondary colour with a 22 sp
     * line height instead of the usual 19 sp.
     */
    val bodyMediumEmphasized: TextStyle = TextStyle(color = colors.textSecondary, fontSize = 14.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamilies.body, lineHeight = 22.sp)
    /**
     * captionMedium is 16 sp medium with a 24 sp line height, so it is larger than caption and
     * taller than the other 16 sp styles.
     */
    val captionMedium: TextStyle = TextStyle(color = colors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Medium, fontFamily = FontFamilies.body, lineHeight = 24.sp)
    /**
     * labelSmall is 11 sp with a 15 sp line height, in the secondary colour.
     */
    val labelSmall: TextStyle = TextStyle(color = colors.textSecondary, fontSize = 11.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamilies.body, lineHeight = 15.sp)
    val headlineLarge: TextStyle = TextStyle(color = colors.textPrimary, fontSize = 28.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamilies.heading, lineHeight = 39.sp)
    /**
     * buttonMedium and buttonSmall set the main text colour, unlike button. Text drawn in them
     * shows that colour rather than a button's content colour.
     */
    val buttonMedium: TextStyle = TextStyle(color = colors.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamilies.heading, lineHeight = 19.sp)
    val bodyMediumBold: TextStyle = TextStyle(color = colors.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamilies.heading, lineHeight = 19.sp)
    val bodyBold: TextStyle = TextStyle(color = colors.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamilies.heading, lineHeight = 19.sp)
    val body2: TextStyle = TextStyle(color = colors.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamilies.body, lineHeight = 19.sp)
    val titleStyle: TextStyle = TextStyle(color = colors.textPrimary, fontSize = 18.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamilies.heading, lineHeight = 25.sp)
    val textStyle: TextStyle = TextStyle(color = colors.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamilies.body, lineHeight = 19.sp)
    val price: TextStyle = TextStyle(color = colors.textPrimary, fontSize = 18.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamilies.heading, lineHeight = 25.sp)
    val overlineLarge: TextStyle = TextStyle(color = colors.textSecondary, fontSize = 14.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamilies.body, lineHeight = 19.sp)
    val labelLarge: TextStyle = TextStyle(color = colors.textSecondary, fontSize = 14.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamilies.body, lineHeight = 19.sp)
    val headlineSmall: TextStyle = TextStyle(color = colors.textPrimary, fontSize = 20.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamilies.heading, lineHeight = 28.sp)
    val headlineMedium: TextStyle = TextStyle(color = colors.textPrimary, fontSize = 24.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamilies.heading, lineHeight = 33.sp)
    val headingSmall: TextStyle = TextStyle(color = colors.textPrimary, fontSize = 20.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamilies.heading, lineHeight = 28.sp)
    val emphasis: TextStyle = TextStyle(color = colors.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamilies.heading, lineHeight = 19.sp)
    /**
     * The largest sizes are 32 sp (display, displayLarge, displayLargeEmphasized) and 28 sp
     * (headlineLarge, headlineLargeEmphasized), all bold in the heading family.
     */
    val displayLargeEmphasized: TextStyle = TextStyle(color = colors.textPrimary, fontSize = 32.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamilies.heading, lineHeight = 44.sp)
    val copyStrong: TextStyle = TextStyle(color = colors.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamilies.heading, lineHeight = 19.sp)
    val body1readable: TextStyle = TextStyle(color = colors.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamilies.body, lineHeight = 19.sp)
    /**
     * Medium10 is the smallest style: 10 sp medium weight with a 14 sp line height.
     */
    val Medium10: TextStyle = TextStyle(color = colors.textPrimary, fontSize = 10.sp, fontWeight = FontWeight.Medium, fontFamily = FontFamilies.body, lineHeight = 14.sp)
    val titleH2: TextStyle = TextStyle(color = colors.textPrimary, fontSize = 24.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamilies.heading, lineHeight = 33.sp)
    val subtitleStyle: TextStyle = TextStyle(color = colors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Medium, fontFamily = FontFamilies.body, lineHeight = 22.sp)
    val subtitle1: TextStyle = TextStyle(color = colors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Medium, fontFamily = FontFamilies.body, lineHeight = 22.sp)
    val subheadline: TextStyle = TextStyle(color = colors.textPrimary, fontSize = 24.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamilies.heading, lineHeight = 33.sp)
    val subheading: TextStyle = TextStyle(color = colors.textPrimary, fontSize = 24.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamilies.heading, lineHeight = 33.sp)
    val strongMedium: TextStyle = TextStyle(color = colors.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamilies.heading, lineHeight = 19.sp)
    val paragraph2: TextStyle = TextStyle(color = colors.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamilies.body, lineHeight = 19.sp)
    val paragraph: TextStyle = TextStyle(color = colors.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamilies.body, lineHeight = 19.sp)
    val itemLabel: TextStyle = TextStyle(color = colors.textSecondary, fontSize = 12.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamilies.body, lineHeight = 16.sp)
    val input: TextStyle = TextStyle(color = colors.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamilies.body, lineHeight = 19.sp)
    val highlight: TextStyle = TextStyle(color = colors.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamilies.heading, lineHeight = 19.sp)
    val headlineLargeEmphasized: TextStyle = TextStyle(color = colors.textPrimary, fontSize = 28.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamilies.heading, lineHeight = 39.sp)
    val headline4: TextStyle = TextStyle(color = colors.textPrimary, fontSize = 24.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamilies.heading, lineHeight = 33.sp)
    val headerStyle: TextStyle = TextStyle(color = colors.textPrimary, fontSize = 24.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamilies.heading, lineHeight = 33.sp)
    val h6: TextStyle = TextStyle(color = colors.textPrimary, fontSize = 24.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamilies.heading, lineHeight = 33.sp)
    val footnote: TextStyle = TextStyle(color = colors.textSecondary, fontSize = 12.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamilies.body, lineHeight = 16.sp)
    val displayLarge: TextStyle = TextStyle(color = colors.textPrimary, fontSize = 32.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamilies.heading, lineHeight = 44.sp)
    val display: TextStyle = TextStyle(color = colors.textPrimary, fontSize = 32.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamilies.heading, lineHeight = 44.sp)
    val copyMedium: TextStyle = TextStyle(color = colors.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.Medium, fontFamily = FontFamilies.body, lineHeight = 19.sp)
    /**
     * captionLarge, overlineLarge and labelLarge use the 14 sp body size in the secondary colour.
     * caption1Bold is the 12 sp caption in bold and the heading family.
     */
    val captionLarge: TextStyle = TextStyle(color = colors.textSecondary, fontSize = 14.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamilies.body, lineHeight = 19.sp)
    val caption1Bold: TextStyle = TextStyle(color = colors.textSecondary, fontSize = 12.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamilies.heading, lineHeight = 16.sp)
    val buttonSmall: TextStyle = TextStyle(color = colors.textPrimary, fontSize = 12.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamilies.heading, lineHeight = 16.sp)
    val bodyText: TextStyle = TextStyle(color = colors.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamilies.body, lineHeight = 19.sp)
    val bodyStyle: TextStyle = TextStyle(color = colors.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamilies.body, lineHeight = 19.sp)
    val bodyRegular: TextStyle = TextStyle(color = colors.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamilies.body, lineHeight = 19.sp)
    val bodyLargeEmphasized: TextStyle = TextStyle(color = colors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamilies.heading, lineHeight = 22.sp)
    val bodyEmphasis: TextStyle = TextStyle(color = colors.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamilies.heading, lineHeight = 19.sp)
    val baseStyle: TextStyle = TextStyle(color = colors.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamilies.body, lineHeight = 19.sp)
    val defaultStyle: TextStyle = TextStyle(color = colors.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamilies.body, lineHeight = 19.sp)
    val textBodySmall: TextStyle = TextStyle(color = colors.textPrimary, fontSize = 12.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamilies.body, lineHeight = 16.sp)
    val textBody: TextStyle = TextStyle(color = colors.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamilies.body, lineHeight = 19.sp)

    /** The same styles for Material's own components. */
    // Read by the notification settings rows: a medium label, and the secondary text colour merged onto it.
    val labelMedium: TextStyle = TextStyle(color = colors.textPrimary, fontSize = 12.sp, fontWeight = FontWeight.Medium, fontFamily = FontFamilies.body, lineHeight = 16.sp)
    /**
     * secondary sets only a colour, with no size or font. Merged onto another style it changes
     * only the colour: merged onto labelMedium, for example, it gives 12 sp medium text in
     * textSecondary.
     */
    val secondary: TextStyle = TextStyle(color = colors.textSecondary)

    /**
     * Fills all thirteen Material slots from the styles above: h1 32 sp, h2 28, h3 24, h4 20, h5
     * 22, h6 24, subtitle1 and subtitle2 16 sp medium, body1 and body2 14 sp, button 14 sp bold
     * without a colour, caption 12 sp and overline 14 sp.
     */
    fun toMaterialTypography(): Typography = Typography(
        h1 = display, h2 = headlineLarge, h3 = headline, h4 = headlineSmall, h5 = titleLarge, h6 = h6,
        subtitle1 = subtitle1, subtitle2 = subtitle, body1 = body1, body2 = body2, button = button,
        caption = caption, overline = overlineLarge
    )
}
