/*
 * Holds a single Country value under the name shopContext.
 */
package com.evsazo.shop.basket2.data.request

import com.evsazo.shop.user.country.Country

data class BasketUpdateShopContextRequest(
    val shopContext: Country,
)
