package wishlist.ui.add

import com.evsazo.shop.wishlist.ui.add.AddWishListFragment
import com.evsazo.shop.wishlist.ui.add.WishListAction
import pl0.g_2
import pl0.m0_2
import wishlist.WishList

interface WishListAddView {
    /**
     * The defaults send empty analytics context, no hook id, and the ADD action.
     */
    fun onWishListButtonClicked(
        productId: String,
        analytics: WishlistButtonAnalytics = WishlistButtonAnalytics(),
        action: WishListAction = WishListAction.AddOrRemoveAction.ADD
    )
    
    fun events(): g_2<WishListAddEvent>
    
    fun onAddWishListResult(result: AddWishListFragment.AddWishListResult)
    
    fun flow(): m0_2<List<WishList>>
    
    /**
     * Passed through either to the update call or to the bottom sheet event.
     */
    data class WishlistButtonAnalytics(
        val contextData: Map<String, String?> = emptyMap(),
        val addToWishlistHookId: String? = null
    )
    
    fun clear()
}
