/*
 * Wraps a single label, one entry in the UspsResponse propositions list.
 */
package com.evsazo.shop.seller.data

data class UspResponse(
    val label: String
)
