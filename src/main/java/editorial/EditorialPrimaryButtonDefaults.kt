/*
 * Supplies colors and a text style for the primary button. Each color is a light/dark pair given
 * to themedColor, and each part of the pair comes from a parsed string or falls back to a palette
 * color.
 */
package editorial

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui.components.AppButtonDefaults
import app.ui.components.AppButtonColors as ButtonColors
import app.editorial.EditorialText
import app.theme.Palette as Colors
import app.theme.AppTheme
import app.tooling.themedColor
import app.tooling.parseColorOrNull

internal object EditorialPrimaryButtonDefaults {

    /**
     * The background falls back to neutralDark for light and neutralLight for dark, and the
     * content color does the reverse. This keeps contrast when nothing is set. A string that
     * parseColorOrNull rejects counts as unset, so a light color of "abc" yields neutralDark.
     */
    @Composable
    fun getPrimaryButtonColors(
        text: EditorialText,
        backgroundColorLight: String?,
        backgroundColorDark: String?
    ): ButtonColors =
        AppButtonDefaults.INSTANCE.primaryButtonColors(
            themedColor(
                backgroundColorLight?.parseColorOrNull() ?: Colors.neutralDark,
                backgroundColorDark?.parseColorOrNull() ?: Colors.neutralLight
            ).value.toLong(),
            themedColor(
                text.lightColor?.parseColorOrNull() ?: Colors.neutralLight,
                text.darkColor?.parseColorOrNull() ?: Colors.neutralDark,
            ).value.toLong(), 0L, 0L, currentComposer, 0, 12
        )

    /**
     * The text color here is the fixed palette pair, not the editorial text's own light and dark
     * colors. Those only reach the button through getPrimaryButtonColors.
     */
    @Composable
    fun getPrimaryButtonTextStyle() =
        AppTheme.typography.bodyMedium.copy(
            fontWeight = FontWeight.SemiBold,
            color = themedColor(Colors.neutralLight, Colors.neutralDark),
            fontSize = 16.sp,
            lineHeight = 24.sp
        )
}
