/*
 * Wraps an advertisement payload as a search list item tagged with the advertisement banner type.
 */
package com.evsazo.shop.productlist.data.response

import com.evsazo.shop.advertising.data.response.AdvertisementResponse
import app.search.items.SearchItemBase

data class AdBannerResponse(
    val data: AdvertisementResponse,
) : SearchItemBase(SearchItemType.ADVERTISEMENT_BANNER)
