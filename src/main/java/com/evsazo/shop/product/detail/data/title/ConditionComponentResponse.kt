/*
 * Holds a condition's required title and an optional description.
 */
package com.evsazo.shop.product.detail.data.title

data class ConditionComponentResponse(
    val description: String?,
    val title: String
)
