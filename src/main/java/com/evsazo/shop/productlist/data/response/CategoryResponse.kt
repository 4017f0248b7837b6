/*
 * Holds one category's required id, plus an optional name and product count.
 */
package com.evsazo.shop.productlist.data.response

data class CategoryResponse(
    val id: String,
    val name: String?,
    val productCount: Int?
)
