/*
 * Groups parent categories, an optional applied category and child categories in one response.
 */
package com.evsazo.shop.productlist.data.response

data class CategoryFiltersResponse(
    val parents: List<CategoryResponse>,
    val applied: CategoryResponse?,
    val children: List<CategoryResponse>
)
