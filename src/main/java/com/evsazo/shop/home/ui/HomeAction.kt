/*
 * Lists every action the home screen code can raise as one sealed hierarchy. Actions with no
 * arguments are data objects. The others are data classes, so two actions with equal fields
 * compare equal. Most of them carry an optional hookId and promoCode.
 */
package com.evsazo.shop.home.ui

import app.deals3.DealType
import app.product.pricing.ProductPricing

sealed class HomeAction {

    data object OpenPlayStore : HomeAction()

    data class OpenSearch(val hookId: String?) : HomeAction()

    data object OpenBarcodeScanner : HomeAction()

    data object StartGame : HomeAction()

    /**
     * Defaults let callers give only the url.
     */
    data class OpenUrl(
        val url: String,
        val hookId: String? = null,
        val promoCode: String? = null,
    ) : HomeAction()

    data class OpenProductDetails(
        val productId: String,
        val hookId: String?,
        val promoCode: String?,
    ) : HomeAction()

    /**
     * Here promoCode is non-null, unlike in OpenProductDetails.
     */
    data class OpenPromotions(
        val hookId: String?,
        val promoCode: String,
    ) : HomeAction()

    data class OpenEvleRix(
        val url: String,
        val hookId: String?,
        val promoCode: String,
    ) : HomeAction()

    data class OpenBrand(
        val brandId: String,
        val promoCode: String?,
        val hookId: String?,
        val landingPageUrl: String?,
    ) : HomeAction()

    data class OpenListPriceInfo(val dialog: ProductPricing.ListPrice.Dialog) : HomeAction()

    /**
     * The protected constructor allows only subclasses to create instances, and each subclass must
     * supply a label.
     */
    abstract class PromoAction protected constructor() : HomeAction() {
        abstract val label: String
    }

    abstract class HookAction protected constructor() : HomeAction() {
        abstract val label: String
    }

    data class OpenShopDeLook(val promoCode: String?) : HomeAction()

    /**
     * promoCode is required here, unlike in OpenShopDeLook.
     */
    data class OpenValdeNor(
        val type: DealType,
        val promoCode: String,
        val isPersonalized: Boolean,
    ) : HomeAction()
}
