package com.evsazo.shop.wishlist.overview.data

import com.evsazo.shop.wishlist.overview.data.model.WishListOverviewResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The user's wish lists, a page at a time.
 */
interface WishListOverviewApi {

    @GET("/app/v2/accounts/wishlists")
    suspend fun getWishLists(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): WishListOverviewResponse
}
