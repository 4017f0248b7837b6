/*
 * Pairs a Country with a BasketSubscriptionType; the remove-subscription request has exactly the
 * same two fields.
 */
package com.evsazo.shop.basket2.data.request

import com.evsazo.shop.basket2.domain.models.BasketSubscriptionType
import com.evsazo.shop.user.country.Country

data class BasketAddSubscriptionRequest(
    val countryCode: Country,
    val type: BasketSubscriptionType,
)
