/*
 * Resolves a text color. A custom color string that parses wins; a null or unparsable one falls
 * back to getFontColor of the background.
 */
package mellatro.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.tooling.getFontColor
import app.tooling.parseColorOrNull

internal object MellaTroDefaults {
    @Composable
    fun getTextColor(customColor: String?, backgroundColor: String): Color {
        return customColor?.parseColorOrNull()
            ?: getFontColor(backgroundColor)
    }
}
