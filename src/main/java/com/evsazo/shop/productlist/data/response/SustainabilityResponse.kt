/*
 * Carries a sustainability verdict string together with its label text.
 */
package com.evsazo.shop.productlist.data.response

data class SustainabilityResponse(
    val verdict: String,
    val labelText: String
)
