/*
 * Maps each of the five server font weights onto a Compose FontWeight constant.
 */
package app.priratro.mapper

import androidx.compose.ui.text.font.FontWeight as ComposeFontWeight
import com.evsazo.sdui.client.model.FontWeight

object FontWeightMapper {
    fun toFontWeight(data: FontWeight): ComposeFontWeight = when (data) {
        FontWeight.LIGHT -> ComposeFontWeight.Light
        // REGULAR has no same-named Compose constant, so it maps to Normal.
        FontWeight.REGULAR -> ComposeFontWeight.Normal
        FontWeight.MEDIUM -> ComposeFontWeight.Medium
        FontWeight.SEMIBOLD -> ComposeFontWeight.SemiBold
        FontWeight.BOLD -> ComposeFontWeight.Bold
    }
}
