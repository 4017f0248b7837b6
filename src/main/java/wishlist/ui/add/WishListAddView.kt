/*
 * Forms the contract between the wish-list button UI and its presenter. Taps and bottom-sheet
 * results go in, events and the current wish lists come out, and onCleared ends the presenter's
 * work.
 */
package wishlist.ui.add

import com.evsazo.shop.wishlist.ui.add.AddWishListFragment
import com.evsazo.shop.wishlist.ui.add.WishListAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import wishlist.WishList

interface WishListAddView {
    fun onWishListButtonClicked(
        productId: String,
        analytics: WishlistButtonAnalytics = WishlistButtonAnalytics(),
        action: WishListAction = WishListAction.AddOrRemoveAction
    )
    
    fun events(): Flow<WishListAddEvent>
    
    fun onAddWishListResult(result: AddWishListFragment.AddWishListResult)
    
    fun flow(): SharedFlow<List<WishList>>
    
    /**
     * Both fields have defaults, so a tap can be reported without any analytics.
     */
    data class WishlistButtonAnalytics(
        val contextData: Map<String, String?> = emptyMap(),
        val addToWishlistHookId: String? = null
    )
    
    fun onCleared()
}
