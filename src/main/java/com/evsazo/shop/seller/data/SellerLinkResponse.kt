/*
 * Holds one seller link: a LinkType, its display label and value string.
 */
package com.evsazo.shop.seller.data

data class SellerLinkResponse(
    val type: LinkType,
    val label: String,
    val value: String
)
