/*
 * Holds a required title with optional plain text, HTML text, translation disclaimer and M2 data.
 */
package com.evsazo.shop.product.detail.data.description

import com.evsazo.shop.analytics.m2.network.response.M2Response

data class DescriptionResponse(
    val title: String,
    val description: String?,
    val htmlDescription: String?,
    val translationDisclaimer: TranslationDisclaimerResponse?,
    val m2: M2Response?
)
