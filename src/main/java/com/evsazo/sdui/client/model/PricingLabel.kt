package com.evsazo.sdui.client.model

import com.squareup.moshi.Json

/**
 * The pricing label data model.
 *
 * @property price The price of the product.
 * @property listPrice The list price of the product.
 * @property label The label text.
 * @property onClick A client-side [Event].
 * @property icon An optional icon.
 */

public data class PricingLabel(
    @Json(name = "price") val price: String? = null,
    @Json(name = "listPrice") val listPrice: String? = null,
    @Json(name = "label") val label: String? = null,
    @Json(name = "onClick") val onClick: Event? = null,
    @Json(name = "icon") val icon: IconType? = null,
) {
    /**
     * Enum class representing different types of icons.
     *
     * @property UNKNOWN Represents an unknown icon type.
     * @property INFO Represents an information icon.
     */
    public enum class IconType {
        UNKNOWN, INFO
    }
}
