/*
 * Moshi maps the JSON strings in_stock and scarce onto these two constants.
 */
package com.evsazo.shop.product.data.delivery

import com.squareup.moshi.Json

enum class ScarcityLevelResponse {
    @Json(name = "in_stock")
    IN_STOCK,

    @Json(name = "scarce")
    SCARCE,
}
