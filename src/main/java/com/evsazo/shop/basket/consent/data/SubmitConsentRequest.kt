/*
 * Request carrying the order item IDs whose consent is being submitted.
 */
package com.evsazo.shop.basket.consent.data

data class SubmitConsentRequest(
    val orderItemIds: List<String>,
)
