/*
 * Lists the categories a ProductNotification can belong to.
 */
package com.evsazo.shop.product.detail.data.notification

enum class Type {
    WARNING,
    MEDICINE,
    MANUAL
}
