/*
 * Groups three parts: description, stock status and option type. Each may be null, so readers must
 * check each one separately.
 */
package com.evsazo.shop.product.data.delivery

data class DeliveryResponse(
    val delivery: DeliveryDescriptionResponse?,
    val instock: InStockResponse?,
    val option: SelectDeliveryOptionTypeResponse?
)
