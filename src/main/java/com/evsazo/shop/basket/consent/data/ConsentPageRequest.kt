/*
 * Request carrying the global IDs a consent page is asked for.
 */
package com.evsazo.shop.basket.consent.data

data class ConsentPageRequest(
    val globalIds: List<String>,
)
