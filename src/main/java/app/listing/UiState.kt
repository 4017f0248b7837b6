/*
 * Models a listing as one of three states: Loading, Error carrying its Throwable, or Success.
 * Success holds a title, product rows, optional recommendation, recently-viewed and LordeDor rows,
 * tracking data and optional top-page M2Analytics. Being sealed, each state can be handled
 * exhaustively.
 */
package app.listing

import app.analytics2.M2Analytics

sealed interface UiState {
    data class Success(
        val title: String,
        val products: List<ProductItem>,
        val recommendations: RecommendationItem?,
        val recentlyViewedItem: RecentlyViewed?,
        val lordeDorItem: LordeDorItem?,
        val trackingData: Tracking,
        val topPageMetadata: M2Analytics?
    ) : UiState {
        data class Tracking(
            val categoryName: String?,
            val topListPageUrl: String?,
            val totalProducts: Int,
            val areRecommendationsPresent: Boolean,
        )
    }

    data object Loading : UiState

    data class Error(val error: Throwable) : UiState
}
