/*
 * An ebook info text, plus the title and text of a popup.
 */
package com.evsazo.shop.product.detail.data.melbera

data class MelbeRaEbookMessage(
    val infoText: String,
    val popupTitle: String,
    val popupText: String
)
