/*
 * Banner component tagged SHOP_THE_LOOK_BANNER, where both data and its promo code may be null.
 */
package com.evsazo.shop.home.data.response

import app.home.components.HomeComponent

data class HomeShopDeLookBannerResponse(
    val data: Data?
) : HomeComponent(HomeComponentType.SHOP_THE_LOOK_BANNER) {
    data class Data(
        val promoCode: String?
    )
}
