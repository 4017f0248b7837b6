/*
 * Draws an icon button whose content comes from BasicFilter.Content(), passing the click handler
 * and modifier through unchanged.
 */
package wishlist.overview.compose

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun CreateWishListIconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    IconButton(onClick = onClick, modifier = modifier) {
        BasicFilter.Content()
    }
}
