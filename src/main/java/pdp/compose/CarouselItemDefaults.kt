/*
 * Builds an item's spoken label from the position string and the description, joined by a period
 * and a space. For example, index 0 of 5 formats the position string with 1 and 5.
 */
package pdp.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import resources.StringRes

internal object CarouselItemDefaults {
    @Composable
    fun contentDescription(contentDescription: String, index: Int, size: Int): String {
        val carouselDescription = stringResource(
            StringRes.carouselItemPosition,
            index + 1,
            size
        )
        return "$carouselDescription. $contentDescription"
    }
}
