/*
 * Moshi model describing a discount by an optional type and label, each defaulting to null.
 */
package com.evsazo.sdui.client.model

import com.squareup.moshi.Json

data class DiscountInfo(
    @Json(name = "discountType") val discountType: DiscountType? = null,
    @Json(name = "discountLabel") val discountLabel: DiscountLabel? = null,
) {
    /**
     * Discount kinds carried in the discountType field.
     */
    enum class DiscountType {
        UNKNOWN,
        PRICE_OFF_DISCOUNT,
        DISCOUNT,
    }
}
