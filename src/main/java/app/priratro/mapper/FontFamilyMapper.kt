/*
 * Maps each server font family to the app's Compose font family through one exhaustive branch per
 * value.
 */
package app.priratro.mapper

import androidx.compose.ui.text.font.FontFamily as ComposeFontFamily
import app.theme.FontFamilies
import com.evsazo.sdui.client.model.FontFamily

object FontFamilyMapper {
    fun toFontFamily(data: FontFamily): ComposeFontFamily = when (data) {
        FontFamily.GRAPHIK -> FontFamilies.graphik()
        FontFamily.PRODUKT -> FontFamilies.produkt()
    }
}
