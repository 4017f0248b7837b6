/*
 * Holds one name/value specification row, with an optional tooltip for extra detail.
 */
package com.evsazo.shop.product.specifications.data.response

data class SpecificationResponse(
    val name: String,
    val tooltip: TooltipResponse?,
    val value: String
)
