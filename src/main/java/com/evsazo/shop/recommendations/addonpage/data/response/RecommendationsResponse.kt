/*
 * Bundles a titled list of recommended products with their measurements data.
 */
package com.evsazo.shop.recommendations.addonpage.data.response

data class RecommendationsResponse(val title: String, val products: List<RecommendationResponse>, val measurements: RecommendationsAnalyticsResponse)
