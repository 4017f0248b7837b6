/*
 * Picks the secondary-button content color: contentOnDark only for an exact "#0000a4" match, else
 * contentDefault.
 */
package mellatro.compose

import androidx.compose.runtime.Composable
import app.theme.Palette as Colors

internal object MellaTroButtonsDefaults {
    @Composable
    fun getContentColor(backgroundColor: String?) = if (backgroundColor == "#0000a4") Colors.contentOnDark else Colors.contentDefault
}
