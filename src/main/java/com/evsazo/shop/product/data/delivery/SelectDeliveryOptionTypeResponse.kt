/*
 * Holds one type string, which defaults to SELECT when the constructor is called without it.
 */
package com.evsazo.shop.product.data.delivery

data class SelectDeliveryOptionTypeResponse(
    val type: String = "SELECT"
)
