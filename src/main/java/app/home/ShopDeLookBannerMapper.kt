/*
 * Maps the shop-the-look banner to its promo code, which is null when the response carries no
 * data.
 */
package app.home

import app.deals.HomeShopDeLookBannerComponent
import com.evsazo.shop.home.data.response.HomeShopDeLookBannerResponse

class ShopDeLookBannerMapper {
    fun map(response: HomeShopDeLookBannerResponse): HomeShopDeLookBannerComponent = with(response.data) {
        HomeShopDeLookBannerComponent(promoCode = this?.promoCode)
    }
}
