/*
 * Models the home screen's actions as a closed set of types, each carrying only the data its
 * handling needs, such as a url, a product or brand id, an optional hookId and a promoCode.
 * Because the class is sealed, a when over HomeAction2 can be exhaustive, so adding a subtype
 * makes every such when handle it.
 */
package com.evsazo.shop.home.ui

import app.product.pricing.ProductPricing

sealed class HomeAction2 {
    data class CarouselBanner(
        val url: String,
        val hookId: String?,
        val promoCode: String?
    ) : HomeAction2()

    data class MainBanner(
        val url: String,
        val hookId: String?,
        val promoCode: String?
    ) : HomeAction2()


    /**
     * This is a plain class rather than a data class, so two instances with the same value are not
     * equal, and no copy or component functions are generated.
     */
    class SimpleAction(val value: String?) : HomeAction2()

    /**
     * Actions without a payload are data objects: single instances with a readable toString.
     */
    data object StartGame : HomeAction2()
    data object BarcodeScanner : HomeAction2()
    data object EvleRixLong : HomeAction2()
    data object EvleRixTooltip : HomeAction2()
    data object Update : HomeAction2()
    data object RetryLoadHome : HomeAction2()
    data class ListPriceInfo(val dialog: ProductPricing.ListPrice.Dialog) : HomeAction2()
    data class Advertisement(val url: String, val hookId: String?) : HomeAction2()
    /**
     * Here promoCode is non-null, as in Trigger and the promotion actions, while the banner
     * actions allow null.
     */
    data class EvleRix(val url: String, val hookId: String?,val promoCode: String) : HomeAction2()
    data class Product(
        val productId: String,
        val hookId: String?,
        val promoCode: String?
    ) : HomeAction2()
    data class Brand(
        val id: String,
        val hookId: String?,
        val promoCode: String?,
        val landingPageUrl: String?
    ) : HomeAction2()
    data class Trigger(val url: String, val hookId: String?, val promoCode: String) : HomeAction2()
    data class WishListIcon(
        val productId: String,
        val hookId: String?
    ) : HomeAction2()
    data class PromotionsBanner(val hookId: String?,val promoCode: String) : HomeAction2()
    data class PromotionsButton(val hookId: String?, val promoCode: String) : HomeAction2()

    data class BrandCampaign(val url: String, val promoCode: String?) : HomeAction2()

    data class VelroVo(
      val url: String,
      val hookId: String?,
      val promoCode: String?
    ) : HomeAction2()

    data class PersonalDealsCarousel(
        val isPersonalized: Boolean,
        val promoCode: String
    ) : HomeAction2()

    data class TopPicksForYouFeedCarousel(
        val isPersonalized: Boolean,
        val promoCode: String
    ) : HomeAction2()

    data class NewForYouFeedCarousel(
        val isPersonalized: Boolean,
        val promoCode: String
    ) : HomeAction2()

    data class ShopDeLookBanner(
      val promoCode: String?
    ) : HomeAction2()
}
