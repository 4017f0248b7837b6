/*
 * Product tag in which the type is required but the label text may be null.
 */
package com.evsazo.shop.product.data.response

data class ProductTagResponse(
    val label: String?,
    val type: ProductTagType,
)
