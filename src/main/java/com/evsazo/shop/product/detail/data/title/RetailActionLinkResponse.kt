/*
 * Holds a required url, with optional text and title, for an action link.
 */
package com.evsazo.shop.product.detail.data.title

data class RetailActionLinkResponse(
    val text: String?,
    val title: String?,
    val url: String
)
