/*
 * Wish-list overview: a nullable total count, a non-null list of WishListResponse and a nullable
 * M2Response.
 */
package com.evsazo.shop.wishlist.overview.data.model

import com.evsazo.shop.analytics.m2.network.response.M2Response

data class WishListOverviewResponse(
        val totalNumberOfWishlists: Int?,
        val wishlists: List<WishListResponse>,
        val m2: M2Response?
)
