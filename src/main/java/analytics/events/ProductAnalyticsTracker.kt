package analytics.events

/**
 * Looks up the analytics data (prices, categories, seller) of the given products.
 */
interface ProductAnalyticsTracker {
    suspend fun trackTheAnalytics(productIds: List<ProductFirebase>): Result<ProductsAnalyticsComponent>
}
