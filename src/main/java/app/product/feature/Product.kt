/*
 * One product option; selected marks the current product and onClick holds its optional
 * measurement.
 */
package app.product.feature

import analytics.mapper.Measurement

public data class Product(
    val id: String,
    val imageUrl: String?,
    val label: String?,
    val selected: Boolean,
    val onClick: Measurement?
)
