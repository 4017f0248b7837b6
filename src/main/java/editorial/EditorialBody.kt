/*
 * Styles and stacks an editorial's texts. EditorialBody picks a TextStyle for each text, and
 * EditorialBodyText replaces that style's colour and font family with the values the text's own
 * data supplies. Wherever the data gives nothing usable, the style's own value is kept.
 */
package editorial

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.editorial.EditorialText
import app.theme.AppTheme
import app.theme.FontFamilies
import app.tooling.parseColorOrNull
import com.evsazo.sdui.client.model.FontFamily

/**
 * The editorial's title over its optional subtitle and description. Each text takes its own
 * colour for the current theme and its font family where it names one.
 */
@Composable
internal fun EditorialBody(
    title: EditorialText,
    subtitle: EditorialText?,
    description: EditorialText?,
    modifier: Modifier = Modifier,
    titleFont: TextStyle = AppTheme.typography.title,
    subtitleFont: TextStyle = AppTheme.typography.subtitle,
) {
    // Texts are 8dp apart. A missing subtitle or description emits no child, so it leaves no extra
    // gap.
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        EditorialBodyText(title, titleFont)
        subtitle?.let { EditorialBodyText(it, subtitleFont) }
        // Callers can override only the title and subtitle styles; the description always uses the
        // theme's body style.
        description?.let { EditorialBodyText(it, AppTheme.typography.body) }
    }
}

@Composable
private fun EditorialBodyText(text: EditorialText, style: TextStyle) {
    // The dark or light colour string is chosen from the current theme. When that string is null
    // or yields no colour, color stays null and the style's colour is used below.
    val color = (if (AppTheme.isDark) text.darkColor else text.lightColor)?.parseColorOrNull()
    // The font family arrives as a string and is compared case-sensitively with the enum names.
    // Any other value, or null, keeps the style's family.
    val fontFamily = when (text.fontFamily) {
        FontFamily.PRODUKT.name -> FontFamilies.produkt
        // GRAPHIK maps to the theme's body family.
        FontFamily.GRAPHIK.name -> FontFamilies.body
        else -> style.fontFamily
    }
    Text(text = text.text, style = style.copy(color = color ?: style.color, fontFamily = fontFamily))
}
