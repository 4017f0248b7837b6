/*
 * Defines the navigation actions the details fragment receives from the view model's event flow
 * and carries out.
 */
package com.evsazo.shop.storefront.ui

internal sealed class StorefrontDetailsAction {
    data object NavigateUp : StorefrontDetailsAction()

    data class OpenLink(val url: String) : StorefrontDetailsAction()
    data class OpenProductDetails(val productId: String, val promoCode: String?) : StorefrontDetailsAction()
}
