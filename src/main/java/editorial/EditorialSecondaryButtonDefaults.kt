/*
 * Provides the border, colors and text style for the outlined secondary button. The structure
 * matches the primary defaults, but every light/dark fallback pair is inverted, so the secondary
 * button defaults to a light fill with dark content in the light theme.
 */
package editorial

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.components.AppButtonDefaults
import app.ui.components.AppButtonColors as ButtonColors
import app.editorial.EditorialText
import app.theme.Palette as Colors
import app.theme.AppTheme
import app.tooling.themedColor
import app.tooling.parseColorOrNull

internal object EditorialSecondaryButtonDefaults {

    /**
     * The 1.dp stroke uses the same palette pair as the content fallback, neutralDark for light
     * and neutralLight for dark. The outline therefore matches the default text color and ignores
     * any custom colors.
     */
    @Composable
    fun getSecondaryButtonBorder() =
        AppButtonDefaults.INSTANCE.secondaryButtonOutlinedBorder(
            BorderStroke(
                width = 1.dp,
                color = themedColor(Colors.neutralDark, Colors.neutralLight)
            ), null, currentComposer, 0, 2
        )

    /**
     * The background falls back to neutralLight for light and neutralDark for dark, and the
     * content falls back to the opposite color. For example, a null backgroundColorLight with a
     * text lightColor of "xyz" that fails parsing gives a neutralLight fill with neutralDark
     * content. Each themedColor result is passed as its packed value converted to Long.
     */
    @Composable
    fun getSecondaryButtonColors(
        text: EditorialText,
        backgroundColorLight: String?,
        backgroundColorDark: String?
    ): ButtonColors =
        AppButtonDefaults.INSTANCE.secondaryButtonColors(
            themedColor(
                backgroundColorLight?.parseColorOrNull() ?: Colors.neutralLight,
                backgroundColorDark?.parseColorOrNull() ?: Colors.neutralDark
            ).value.toLong(),
            themedColor(
                text.lightColor?.parseColorOrNull() ?: Colors.neutralDark,
                text.darkColor?.parseColorOrNull() ?: Colors.neutralLight,
            ).value.toLong(), 0L, 0L, currentComposer, 0, 12
        )

    /**
     * The text color is the fixed pair also used by the border, so the label's style stays the
     * same whatever text colors the data gives.
     */
    @Composable
    fun getSecondaryButtonTextStyle() =
        AppTheme.typography.bodyMedium.copy(
            fontWeight = FontWeight.SemiBold,
            color = themedColor(Colors.neutralDark, Colors.neutralLight),
            fontSize = 16.sp,
            lineHeight = 24.sp
        )
}
