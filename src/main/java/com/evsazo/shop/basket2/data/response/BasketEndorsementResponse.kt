/*
 * Wraps a single endorsement label string in an immutable data class.
 */
package com.evsazo.shop.basket2.data.response

data class BasketEndorsementResponse(val label: String)
