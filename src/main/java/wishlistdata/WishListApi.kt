/*
 * Retrofit declarations for updating, deleting and paging through one account wishlist.
 */
package wishlistdata

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import com.evsazo.shop.wishlist.details.data.request.WishListUpdateRequest
import com.evsazo.shop.wishlist.details.data.response.WishListDetailsResponse
import client.ClientData

interface WishListApi {

    /**
     * Returns nothing. A non-success response surfaces as an exception from the suspend call.
     */
    @PUT("/app/v2/accounts/wishlists/{wishlist-id}")
    suspend fun updateWishList(@Path("wishlist-id") wishListId: String, @Body updateRequest: WishListUpdateRequest)

    @DELETE("/app/v2/accounts/wishlists/{wishlist-id}")
    suspend fun deleteWishList(@Path("wishlist-id") wishListId: String)

    /**
     * Same path as getWishListDetails, but the fixed query also adds shared=true. The three
     * analytics headers are nullable, and Retrofit leaves a header out when its argument is null.
     */
    @GET("/app/v2/accounts/wishlists/{wishlist_id}?include_unpublished_placeholders=true&shared=true")
    suspend fun getSharedWishListDetails(
        @Header("X-Referer") referrer: String?,
        @Header("X-M2-Resource") referrerResource: String?,
        @Header("X-M2") m2ClientData: ClientData?,
        @Path("wishlist_id") wishListId: String,
        @Query("sort") sorting: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ) : WishListDetailsResponse

    /**
     * sort, limit and offset are appended to the fixed include_unpublished_placeholders query.
     * Paging is offset-based, so the caller advances offset by limit to fetch the next page.
     */
    @GET("/app/v2/accounts/wishlists/{wishlist_id}?include_unpublished_placeholders=true")
    suspend fun getWishListDetails(
        @Header("X-Referer") referrer: String?,
        @Header("X-M2-Resource") referrerResource: String?,
        @Header("X-M2") m2ClientData: ClientData?,
        @Path("wishlist_id") wishListId: String,
        @Query("sort") sorting: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ) : WishListDetailsResponse

    /**
     * Identical to getWishListDetails except that no sort parameter is sent, so the server's own
     * order applies.
     */
    @GET("/app/v2/accounts/wishlists/{wishlist_id}?include_unpublished_placeholders=true")
    suspend fun getUnsortedWishListDetails(
        @Header("X-Referer") referrer: String?,
        @Header("X-M2-Resource") referrerResource: String?,
        @Header("X-M2") m2ClientData: ClientData?,
        @Path("wishlist_id") wishListId: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ) : WishListDetailsResponse
}
