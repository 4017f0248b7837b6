/*
 * Pairs a required url with optional display text for a link.
 */
package com.evsazo.shop.product.detail.data.title

data class LinkResponse(
    val text: String?,
    val url: String
)
