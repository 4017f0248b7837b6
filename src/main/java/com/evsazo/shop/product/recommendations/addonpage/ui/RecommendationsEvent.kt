package com.evsazo.shop.product.recommendations.addonpage.ui

import app.product.pricing.ProductPricing

/** What a product card (or the recommendations page it sits on) asks its screen to do. */
sealed class RecommendationsEvent {
    data object Dismiss : RecommendationsEvent()

    data object Back : RecommendationsEvent()

    data class OpenProduct(val productId: String) : RecommendationsEvent()

    data class ShowToast(val text: String) : RecommendationsEvent()

    data class ShowMarkdown(val dialog: ProductPricing.ListPrice.Dialog) : RecommendationsEvent()
}
