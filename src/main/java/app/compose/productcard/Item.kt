/*
 * Picks the composable for an ItemState: ProductCard for product states, ImageCard for image
 * states, both given the same modifier.
 */
package app.compose.productcard

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun Item(state: ItemState, modifier: Modifier = Modifier) {
    when (state) {
        is ProductCardState -> ProductCard(state, modifier)
        is ImageCardState -> ImageCard(state, modifier)
    }
}
