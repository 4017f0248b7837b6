/*
 * Holds three strings: title, description and points, where points is kept as text rather than a
 * number.
 */
package com.evsazo.shop.product.detail.data.select

data class SelectPointsResponse(
    val description: String,
    val points: String,
    val title: String,
)
