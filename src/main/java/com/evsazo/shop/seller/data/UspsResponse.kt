package com.evsazo.shop.seller.data

/**
 * Groups UspResponse items under propositions, each item carrying only its label.
 */
data class UspsResponse(
    val propositions: List<UspResponse>
)
