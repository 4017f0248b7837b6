package com.evsazo.sdui.client.model

import com.squareup.moshi.Json

/**
 * The pricing model.
 *
 * @property pricing The pricing label.
 * @property selectPricing The select pricing label.
 * @property discountInfo The discount information.
 * @property selectDiscountLabel The select discount label.
 */
public data class Pricing(
    @Json(name = "pricing") val pricing: PricingLabel? = null,
    @Json(name = "selectPricing") val selectPricing: PricingLabel? = null,
    @Json(name = "discountInfo") val discountInfo: DiscountInfo? = null,
    @Json(name = "selectDiscountLabel") val selectDiscountLabel: DiscountLabel? = null,
)
