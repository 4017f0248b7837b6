/*
 * Describes a retail action link in which only the url is always present.
 */
package com.evsazo.shop.product.data.response

data class RetailActionLinkResponse(
    val title: String?,
    val url: String,
    val text: String?
)
