package app.compose.tooling

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import app.tooling.getColor

/**
 * The base style with each value the state sets put over it; a null state, or a colour the state
 * has not for the current theme, keeps the base's.
 */
@Composable
fun TextStyleState?.toStyle(base: TextStyle): TextStyle {
    val state = this ?: return base
    return base.merge(
        TextStyle(
            color = state.color?.getColor() ?: Color.Unspecified,
            fontSize = state.fontSize ?: TextUnit.Unspecified,
            fontWeight = state.fontWeight,
            fontFamily = state.fontFamily,
            lineHeight = state.lineHeight ?: TextUnit.Unspecified,
        ),
    )
}
