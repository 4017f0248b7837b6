/*
 * Bundles nullable display fields for the regular variant; the price is kept as a String, not a
 * number.
 */
package com.evsazo.shop.product.detail.data.melbera

data class RegularMelbeRaResponse(
    val label: String?,
    val price: String?,
    val subtitle: String?,
    val basketButton: MelbeRaActionButton?,
    val ebookMessage: MelbeRaEbookMessage?,
    val bulk: BulkBlock?,
)
