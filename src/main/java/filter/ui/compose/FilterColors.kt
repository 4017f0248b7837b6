/*
 * Supplies the content and border color for a filter chip given its selected state.
 */
package filter.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

interface FilterColors {
    @Composable
    fun contentColor(selected: Boolean): State<Color>

    @Composable
    fun borderColor(selected: Boolean): State<Color>

}
