/*
 * Pairs a corrected query with its original, each with its own description text.
 */
package com.evsazo.shop.productlist.data.response

data class SpellCorrectedResponse(
    val corrected: String,
    val original: String,
    val correctedDescription: String,
    val originalDescription: String
)
