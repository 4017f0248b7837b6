/*
 * Titled table string, with optional image title, image URL and text.
 */
package com.evsazo.shop.product.detail.data.feature

data class MeasuringTableResponse(
    val title: String,
    val table: String,
    val imageTitle: String?,
    val imageUrl: String?,
    val text: String?
)
