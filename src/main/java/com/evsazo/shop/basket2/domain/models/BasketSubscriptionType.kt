/*
 * Lists basket subscription types, each with a title string; SELECT is the only one.
 */
package com.evsazo.shop.basket2.domain.models

enum class BasketSubscriptionType(val title: String) {
    SELECT("Select")
}
