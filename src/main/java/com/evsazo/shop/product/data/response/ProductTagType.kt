/*
 * Closed set of three tag styles that a ProductTagResponse can carry.
 */
package com.evsazo.shop.product.data.response

enum class ProductTagType {
    LIGHT_LABEL,
    DARK_LABEL,
    ENERGY_LABEL,
}
