/*
 * Wraps a product's list of notifications in one response object.
 */
package com.evsazo.shop.product.detail.data.notification

data class ProductNotificationsResponse(
    val list: List<ProductNotification>
)
