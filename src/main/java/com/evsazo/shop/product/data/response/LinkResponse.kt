/*
 * A link whose url is always present while its display text may be null.
 */
package com.evsazo.shop.product.data.response

data class LinkResponse(
    val url: String,
    val text: String?,
)
