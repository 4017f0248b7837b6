/*
 * Wraps one page of history items together with its analytics payload and paging metadata.
 */
package com.evsazo.shop.producthistory.response

import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload

data class ProductHistoryResponse(
    val history: List<ProductHistoryItemResponse>,
    val omnitureTracking: AdobeAnalyticsPayload,
    val pageMetadata: PageMetadataResponse
) {
    /**
     * The paging values are plain Ints with no range checks here.
     */
    data class PageMetadataResponse(
        val offset: Int,
        val limit: Int,
        val totalElements: Int
    )
}
