/*
 * Models the page's state as a closed set: Content holds everything the page draws and its three
 * callbacks, while Illegal holds nothing.
 */
package com.evsazo.shop.product.recommendations.addonpage.ui

import product.ProductState
import product.basket.ProductCardData

internal sealed class RecommendationsState {

    internal data class Content(
        val confirmationMessage: String,
        val onClose: () -> Unit,
        val onContinueShopping: () -> Unit,
        val onContinueToBasket: () -> Unit,
        val product: ProductState,
        val recommendationsTitle: String,
        val recommendations: List<ProductCardData>,
    ) : RecommendationsState()

    /**
     * RecommendationsPage accepts only Content, so callers must handle Illegal before rendering.
     */
    internal data object Illegal : RecommendationsState()
}
