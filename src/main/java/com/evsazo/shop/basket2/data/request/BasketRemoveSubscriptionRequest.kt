/*
 * Mirrors the add-subscription request field for field: a Country and a BasketSubscriptionType.
 */
package com.evsazo.shop.basket2.data.request

import com.evsazo.shop.basket2.domain.models.BasketSubscriptionType
import com.evsazo.shop.user.country.Country

data class BasketRemoveSubscriptionRequest(
    val countryCode: Country,
    val type: BasketSubscriptionType,
)
