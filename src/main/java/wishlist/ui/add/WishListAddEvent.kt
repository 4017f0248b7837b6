/*
 * Lists the one-shot events the wish-list presenter sends to its UI: an error, an item added or
 * removed with an optional string resource, or a request to show a bottom sheet for a product.
 */
package wishlist.ui.add

import com.evsazo.shop.wishlist.ui.add.WishListAction

sealed class WishListAddEvent {
    data class Error(val message: Int) : WishListAddEvent()
    
    data class ItemAdded(val message: Int?) : WishListAddEvent()
    
    data class ItemRemoved(val message: Int?) : WishListAddEvent()
    
    data class ShowBottomSheet(
        val productId: String,
        val contextData: Map<String, String?>,
        val hookId: String?,
        val action: WishListAction
    ) : WishListAddEvent()
}
