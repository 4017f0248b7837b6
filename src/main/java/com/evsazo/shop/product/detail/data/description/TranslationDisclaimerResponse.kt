/*
 * Wraps one required label string for a translation disclaimer.
 */
package com.evsazo.shop.product.detail.data.description

data class TranslationDisclaimerResponse(
    val label: String
)
