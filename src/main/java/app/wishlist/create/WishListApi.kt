/*
 * Declares the suspend Retrofit POST endpoints for creating a wish list and for moving one item
 * from an existing list into a new one. Both return the same response type, and callers read the
 * new list's id from it.
 */
package app.wishlist.create

import com.evsazo.shop.wishlist.create.data.request.MoveItemToNewWishListRequest
import com.evsazo.shop.wishlist.create.data.request.WishListCreateRequest
import com.evsazo.shop.wishlist.create.data.response.WishListCreateResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

public interface WishListApi {

    @POST("/app/v2/accounts/wishlists")
    public suspend fun createWishList(@Body request: WishListCreateRequest): WishListCreateResponse

    @POST("/app/v2/accounts/wishlists/{wishlist_id}/items/{item_id}/move-to-new")
    public suspend fun moveItemToNewWishList(
        @Path("wishlist_id") sourceWishListId: String,
        @Path("item_id") itemId: String,
        @Body request: MoveItemToNewWishListRequest
    ): WishListCreateResponse
}
