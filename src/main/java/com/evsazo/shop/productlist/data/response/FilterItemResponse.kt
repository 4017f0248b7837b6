/*
 * Holds one selectable value of a filter; only the id is required.
 */
package com.evsazo.shop.productlist.data.response

data class FilterItemResponse(
    val id: String,
    val name: String?,
    val productCount: Int?,
    val status: String?,
    val value: String?
)
