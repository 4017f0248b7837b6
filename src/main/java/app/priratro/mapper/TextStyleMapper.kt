/*
 * Converts a server text style into TextStyleState by mapping each present attribute through its
 * own mapper; any attribute the server omits stays null in the result.
 */
package app.priratro.mapper

import app.compose.tooling.TextStyleState
import com.evsazo.sdui.client.model.TextStyle

object TextStyleMapper {
    fun toTextStyle(data: TextStyle): TextStyleState = TextStyleState(
        fontFamily = data.fontFamily?.let {
            FontFamilyMapper.toFontFamily(it)
        },
        fontWeight = data.fontWeight?.let {
            FontWeightMapper.toFontWeight(it)
        },
        fontSize = data.fontSize?.let {
            TextSizeMapper.toTextSize(it)
        },
        color = data.color?.let {
            SDUIColorMapper.toColor(it)
        },
    )
}
