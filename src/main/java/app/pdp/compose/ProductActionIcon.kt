package app.pdp.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import wishlist.icon.WishListIcon

/**
 * The top bar's product action: the wish-list heart for [productId], sized like the share and back
 * icons. An add is reported with the page's wish-list hook id when it has one.
 */
@Composable
internal fun ProductActionIcon(
    productId: String,
    addToWishListHookId: String?,
) {
    WishListIcon(
        productId = productId,
        modifier = Modifier
            .padding(8.dp)
            .size(40.dp),
        attributes = addToWishListHookId?.let { mapOf("m2HookId" to it) } ?: mapOf(),
    )
}
