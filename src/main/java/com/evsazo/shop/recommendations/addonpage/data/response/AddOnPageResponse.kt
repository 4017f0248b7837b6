/*
 * Groups a page title, its recommendations and two buttons, each carrying click analytics.
 */
package com.evsazo.shop.recommendations.addonpage.data.response

data class AddOnPageResponse(
    val title: String,
    val recommendations: RecommendationsResponse,
    val continueShoppingButton: ButtonResponse,
    val toShoppingCartButton: ButtonResponse
)
