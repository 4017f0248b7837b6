/*
 * Describes a wish list as a whole: identity, sharing link, item count, permission flags, privacy,
 * optional filters and an optional analytics payload.
 */
package wishlist4

import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload

data class WishListDetailsMetadata(
    val id: String,
    val title: String,
    val shareableUrl: String?,
    val m2ContainerId: String?,
    val itemCount: Int,
    val isDeletable: Boolean,
    val isDefaultList: Boolean,
    val privacy: WishListPrivacy,
    val filters: WishListDetailsFilters?,
    val adobeAnalyticsPayload: AdobeAnalyticsPayload?
)
