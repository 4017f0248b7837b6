/*
 * Price label data in which every field is nullable, so code reading it must handle each value,
 * including the dialog and the analytics payload, being absent.
 */
package com.evsazo.shop.product.data.response

import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload

data class PriceLabelComponent(
    val label: String?,
    val price: String?,
    val singleUnitPrice: String?,
    val bulkDiscountLabel: String?,
    val dialog: DialogResponse?,
    val measurementResponse: AdobeAnalyticsPayload?,
)
