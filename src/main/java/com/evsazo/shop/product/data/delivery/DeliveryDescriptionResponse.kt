/*
 * Wraps a description string together with a required title-and-body block.
 */
package com.evsazo.shop.product.data.delivery

data class DeliveryDescriptionResponse(
    val description: String,
    val info: AvailabilityDescriptionResponse,
)
