/*
 * Turns font names and text models from the sdui client into Compose font families and text styles
 * through FontFamilies.
 */
package app.tooling

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.theme.FontFamilies
import com.evsazo.sdui.client.model.FontFamily
import com.evsazo.sdui.client.model.Text
import androidx.compose.ui.text.font.FontFamily as ComposeFontFamily

/**
 * Matching is exact; any other name, including other casing, gets graphik.
 */
fun String.fontFromName(): ComposeFontFamily = when(this) {
    "GRAPHIK" -> FontFamilies.graphik()
    "PRODUKT" -> FontFamilies.produkt()
    else -> FontFamilies.graphik()
}

@Composable
fun Text.getTextStyle(defaultColor: Color? = null) = TextStyle(
    color = style?.color?.getColor() ?: defaultColor ?: Color.Black,
    fontFamily = when (style?.fontFamily) {
        FontFamily.GRAPHIK -> FontFamilies.graphik()
        FontFamily.PRODUKT -> FontFamilies.produkt()
        // A missing font family gives produkt here, unlike the graphik fallback in fontFromName.
        null -> FontFamilies.produkt()
    }
)
