/*
 * Pairs a required url with display text that may be null.
 */
package com.evsazo.shop.product.detail.data.media

data class Link(
    val text: String?,
    val url: String
)
