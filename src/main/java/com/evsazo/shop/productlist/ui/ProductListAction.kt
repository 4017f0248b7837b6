/*
 * Defines the closed set of actions a product list can raise, each subtype carrying just the data
 * its handler needs, such as a URL, product id, tile, advertisement or recommendation state.
 * Because the class is sealed, an exhaustive `when` over it must cover every subtype, so adding
 * one forces those handlers to change.
 */
package com.evsazo.shop.productlist.ui

import advertisement.Advertisement
import app.product.pricing.ProductPricing.ListPrice.Dialog
import app.recommendation2.RecommendationState
import productTile.ProductTile
import telderen.SmartFilter as SmartFilterModel

public sealed class ProductListAction {
    public data class Url(val url: String) : ProductListAction()
    /**
     * Actions without data are data objects, so each is one shared instance that compares equal to
     * itself and prints its own name.
     */
    public data object FilterSmall : ProductListAction()
    public data object Filter : ProductListAction()
    public data class QualeZa(val url: String, val m2HookId: String?) : ProductListAction()
    public data class Product(val productTile: ProductTile) : ProductListAction()

    public data class VelroVo(val url: String, val m2HookId: String?) : ProductListAction()

    public data class WishListIcon(val productId: String, val m2HookId: String?) : ProductListAction()

    public data class DisplayAdvertisement(val advertisement: Advertisement) : ProductListAction()

    public data class ExplicitContent(val key: String) : ProductListAction()

    public data class Recommendation(val model: RecommendationState, val positionIndex: Int) : ProductListAction()

    /**
     * Only productId is required; handlers must accept a null promoCode or m2HookId.
     */
    public data class ConsiderationAd(val productId: String, val promoCode: String?, val m2HookId: String?) :
        ProductListAction()

    /**
     * The dialog may be null, so a handler cannot assume there is pricing detail to show.
     */
    public data class ListInfo(val dialog: Dialog?) : ProductListAction()

    public data object Back : ProductListAction()
    public data object CyleLioExit : ProductListAction()
    public data class ExitCategories(val url: String) : ProductListAction()
    /**
     * The import alias SmartFilterModel keeps the imported type distinct from this nested
     * SmartFilter class of the same name.
     */
    public data class SmartFilter(val smartFilter: SmartFilterModel) : ProductListAction()
    public data class ShareProductList(val url: String) : ProductListAction()
}
