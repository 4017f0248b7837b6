/*
 * Describes an option by a required type and a nullable key.
 */
package com.evsazo.shop.product.detail.data.media

data class ProductOption(
    val key: String?,
    val type: String
)
