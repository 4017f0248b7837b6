/*
 * Carries the page, limit and total element count, with an optional description and url.
 */
package com.evsazo.shop.productlist.data.response

data class PageMetadataResponse(
    val page: Int,
    val limit: Int,
    val totalElements: Int,
    val productCountDescription: String?,
    val url: String?
)
