/*
 * Exposes a lazy-list item lambda that shows the loading-more indicator as a single item.
 */
package productlist.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object HybridProductListComposables {
    val hybridLambda1: @Composable LazyItemScope.() -> Unit = {
        LoadingMoreItemsIndicator()
    }
}
