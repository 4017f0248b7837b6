/*
 * Holds one wish list's data: identity, sharing flags, timestamps, sort options, product entries
 * and optional Adobe and M2 analytics payloads, all as read-only values with no behavior.
 */
package com.evsazo.shop.wishlist.overview.data.model

import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload
import com.evsazo.shop.analytics.m2.network.response.M2Response
import com.evsazo.shop.filter.data.sort.SortOptionResponse

/**
 * totalNumberOfItems is stored apart from wishlistItems, and nothing here keeps it equal to that
 * list's size.
 */
data class WishListResponse(
    val id: String,
    val name: String,
    val thumbnail: String?,
    val publicList: Boolean?,
    val defaultList: Boolean?,
    val shareableUrl: String?,
    val creationTime: String,
    val mutationTime: String,
    val totalNumberOfItems: Int,
    val openedFromShare: Boolean,
    val sortOptions: List<SortOptionResponse>,
    val wishlistItems: List<WishListProductResponse>,
    val omnitureTracking: AdobeAnalyticsPayload?,
    val m2: M2Response?
)
