/*
 * Holds an optional energy label and its required label and text colors.
 */
package com.evsazo.shop.product.detail.data.media

data class EnergyComponent(
    val newEnergyLabel: String?,
    val labelColor: String,
    val textColor: String
)
