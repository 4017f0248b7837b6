/*
 * Declares the Retrofit interface for the account wish-list endpoints: fetch every list with its
 * product ids, add or remove products, move items to another list, and update or delete a single
 * item. Every call is a suspend function, so it must run in a coroutine, and failures surface as
 * exceptions. The calls that take ClientData send it in an X-M2 header, and Retrofit leaves that
 * header out when the value is null.
 */
package wishlist2

import client.ClientData

import com.evsazo.shop.wishlist.data.request.MoveWishListItemsRequest
import com.evsazo.shop.wishlist.data.request.WishListAddProductsRequest
import com.evsazo.shop.wishlist.data.request.WishListRemoveProductsRequest
import com.evsazo.shop.wishlist.data.response.MoveWishListItemsResponse
import com.evsazo.shop.wishlist.data.response.WishListAddProductsResponse
import com.evsazo.shop.wishlist.data.response.WishListRemoveProductsResponse
import com.evsazo.shop.wishlist.data.response.WishListsResponse

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface WishListApi {
    @GET("/app/v2/accounts/wishlists-with-product-ids")
    suspend fun getWishLists(): WishListsResponse
    
    @PATCH("/app/v2/accounts/wishlists/{wishlist_id}/items/move-to-existing")
    suspend fun moveItems(
        @Path("wishlist_id") sourceWishListId: String,
        @Body moveWishListItemsRequest: MoveWishListItemsRequest
    ): MoveWishListItemsResponse
    
    @HTTP(method = "DELETE", path = "/app/v2/accounts/wishlists/{wishlist_id}/items", hasBody = true)
    suspend fun removeProducts(
        @Path("wishlist_id") wishListId: String,
        @Body request: WishListRemoveProductsRequest,
        @Header(value = "X-M2") m2ClientData: ClientData?
    ): WishListRemoveProductsResponse
    
    @POST("/app/v2/accounts/wishlists/{wishlist-id}/items")
    suspend fun addProducts(
        @Path("wishlist-id") wishListId: String,
        @Body request: WishListAddProductsRequest,
        @Header(value = "X-M2") m2ClientData: ClientData?
    ): WishListAddProductsResponse
    
    @PUT("/app/v2/accounts/wishlists/{wishlist-id}/items/{wishlist-item-id}")
    suspend fun updateItem(
        @Path("wishlist-id") wishListId: String,
        @Path("wishlist-item-id") productId: String,
        @Header(value = "X-M2") m2ClientData: ClientData?
    )
    
    @DELETE("/app/v2/accounts/wishlists/{wishlist-id}/items/{wishlist-item-id}")
    suspend fun deleteItem(
        @Path("wishlist-id") wishListId: String,
        @Path("wishlist-item-id") productId: String,
        @Header(value = "X-M2") m2ClientData: ClientData?
    )
}
