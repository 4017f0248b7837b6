/*
 * Holds a link's display text and its url, both as non-null strings.
 */
package com.evsazo.shop.product.detail.data.returns

data class ReturnConditionsLinkResponse(
    val text: String,
    val url: String,
)
