/*
 * Bundles one search result: items, optional context, filter, quick-filter and page-metadata
 * blocks, plus Adobe and M2 tracking payloads.
 */
package com.evsazo.shop.productlist.data.response

import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload
import com.evsazo.shop.analytics.m2.network.response.M2Response
import app.search.items.SearchItemBase

/**
 * Only items and the explicit-content flag are non-null, so readers must handle every other block
 * being absent.
 */
data class SearchResponse(
    val appliedContext: AppliedContextResponse?,
    val filterBlock: FilterBlockResponse?,
    val quickFilterBlock: QuickFilterResponse?,
    val items: List<SearchItemBase>,
    val containsExplicitContent: Boolean,
    val adobeTracking: AdobeAnalyticsPayload?,
    val pageMetadata: PageMetadataResponse?,
    val m2: M2Response?
)
