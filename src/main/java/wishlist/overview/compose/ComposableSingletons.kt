/*
 * Holds one lazy-list item lambda, created once, that calls
 * BasketButtonStateHolder.basketButton().
 */
package wishlist.overview.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object ComposableSingletons {
    val lambda1: @Composable LazyItemScope.() -> Unit = { BasketButtonStateHolder.basketButton() }
}
