/*
 * Pairs return-conditions text with one required link that has its own text and url.
 */
package com.evsazo.shop.product.detail.data.returns

data class ReturnConditionsResponse(
    val text: String,
    val link: ReturnConditionsLinkResponse,
)
