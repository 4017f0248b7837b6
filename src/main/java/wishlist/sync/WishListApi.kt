/*
 * Retrofit interface whose single PUT adds a batch of items to the wish list named by the path id.
 */
package wishlist.sync

import retrofit2.http.PUT
import com.evsazo.shop.wishlist.localstorage.data.model.AddWishListItemsRequest
import retrofit2.http.Body
import retrofit2.http.Path

internal interface WishListApi {

    @PUT("/app/v2/accounts/wishlists/{wishlist-id}/items")
    suspend fun addItemsToWishList(
        @Path("wishlist-id") wishListId: String,
        @Body addWishListItemsRequest: AddWishListItemsRequest
    )
}
