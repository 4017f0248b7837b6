/*
 * A label paired with its value, both non-null strings.
 */
package com.evsazo.shop.seller.data

data class LabelValueResponse(
    val label: String,
    val value: String,
)
