/*
 * Lists every user interaction the basket screen can report, as a closed set. Data-less actions
 * are singletons. The others carry what a handler needs, such as the checkout products and value,
 * a clicked item or product, a link, or a deal feed type.
 */
package com.evsazo.shop.basket2.ui

import app.deals3.DealType
import basket.BasketItemData
import basket.CheckoutProductData
import com.evsazo.shop.money.MonetaryValue

sealed class BasketEvent {
    data object Login: BasketEvent()
    data object Retry: BasketEvent()
    data object SelectInfo: BasketEvent()
    data object SwipeToRefresh: BasketEvent()
    data class Checkout(
        val products: List<CheckoutProductData>,
        val purchaseValue: MonetaryValue?,
        val isSmallButton: Boolean,
        val isSelectSheetPresent: Boolean,
    ): BasketEvent()
    data class Item(val item: BasketItemData): BasketEvent()
    data class MessageLink(val url: String): BasketEvent()
    data class PersonalDeals(val feedType: DealType) : BasketEvent()
    /**
     * Here promoCode is required, unlike the optional one on NavigationAction.OpenProductDetails.
     */
    data class Product(val productId: String, val promoCode: String): BasketEvent()
    data class Seller(val url: String): BasketEvent()
    data class RecentlyViewedProduct(val productId: String, val index: Int): BasketEvent()
}
