/*
 * Holds the wish list detail payload as immutable values: identity and name, timestamps kept as
 * strings, item count, public, default and opened-from-share flags, sort options, items and
 * analytics payloads. Thumbnail, shareable URL and both analytics payloads may be null.
 */
package com.evsazo.shop.wishlist.details.data.response

import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload
import com.evsazo.shop.analytics.m2.network.response.M2Response
import com.evsazo.shop.filter.data.sort.SortOptionResponse

data class WishListDetailsResponse(
    val id: String,
    val name: String,
    val thumbnail: String?,
    val shareableUrl: String?,
    val creationTime: String,
    val mutationTime: String,
    val totalNumberOfItems: Int,
    val publicList: Boolean,
    val defaultList: Boolean,
    val openedFromShare: Boolean,
    val sortOptions: List<SortOptionResponse>,
    val wishlistItems: List<WishListDetailsItemResponse>,
    val omnitureTracking: AdobeAnalyticsPayload?,
    val m2: M2Response?,
)
