/*
 * Carries a disclaimer label and turns it into a TranslationDisclaimer built from that label
 * alone.
 */
package com.evsazo.shop.product.detail.data.translation

import translation.TranslationDisclaimer

data class TranslationDisclaimerResponse(
    val label: String,
) {
    fun toTranslationDisclaimer(): TranslationDisclaimer = TranslationDisclaimer(label)
}
