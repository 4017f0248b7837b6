/*
 * Pushes product ids to a remote wish list through WishListApi and then asks the refresh
 * interactor to reload the wish list state.
 */
package wishlist.sync

import app.wishlist2.RefreshWishListInteractor
import com.evsazo.shop.wishlist.localstorage.data.model.AddWishListItemRequest
import com.evsazo.shop.wishlist.localstorage.data.model.AddWishListItemsRequest
import wishlistcontract.WishListRepository

internal class RemoteWishListRepository(
    private val service: WishListApi,
    private val refreshInteractor: RefreshWishListInteractor,
) :
    WishListRepository {
    override suspend fun addItems(wishListId: String, productIds: List<String>) {
        // An empty list makes no network call and no refresh.
        if (productIds.isEmpty()) return
        val requests = productIds.map { AddWishListItemRequest(it) }
        service.addItemsToWishList(
            wishListId = wishListId,
            addWishListItemsRequest = AddWishListItemsRequest(requests)
        )
        // Runs only after the PUT returns; if that call throws, the refresh is skipped and the
        // exception reaches the caller.
        refreshInteractor.refresh()
    }
}
