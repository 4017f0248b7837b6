/*
 * Holds one basket message: optional markdown text plus a required severity string.
 */
package com.evsazo.shop.basket2.data.response

data class BasketMessageResponse(
    val markdownMessage: String?,
    val severity: String
)
