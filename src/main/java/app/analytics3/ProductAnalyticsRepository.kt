/*
 * Sends a product analytics event for a list of products and returns the mapped result as a
 * Result. Control runs from the empty-input check through buildRequest, the service's POST call
 * and ProductAnalyticsMapper. Errors are turned into Result.failure, while coroutine cancellation
 * still propagates. The class holds no state besides the injected service.
 */
package app.analytics3

import analytics.events.ProductAnalyticsTracker
import analytics.events.ProductFirebase
import analytics.events.ProductsAnalyticsComponent
import com.evsazo.shop.analytics.firebase.data.ProductAnalyticsRequest
import com.evsazo.shop.analytics.firebase.data.ProductsAnalyticsRequest
import kotlin.coroutines.cancellation.CancellationException

public class ProductAnalyticsRepository(
    private val productAnalyticsService: ProductAnalyticsService
): ProductAnalyticsTracker {

    private fun buildRequest(productIds: List<ProductFirebase>): ProductsAnalyticsRequest {
        // Only id and count are carried over. No offer id is sent.
        val requests = productIds.map { productFirebase ->
            ProductAnalyticsRequest(
                productId = productFirebase.productId,
                offerId = null,
                count = productFirebase.count
            )
        }
        return ProductsAnalyticsRequest(items = requests)
    }

    /**
     * An empty list fails at once, so no request reaches the service.
     */
    override suspend fun trackTheAnalytics(productIds: List<ProductFirebase>): Result<ProductsAnalyticsComponent> {
        if (productIds.isEmpty()) {
            return Result.failure(IllegalArgumentException("No productIds are provided"))
        }

        // Any Throwable from building, sending or mapping, except cancellation, is returned as a
        // failure instead of thrown.
        return runCatching {
            val request = buildRequest(productIds)

            val response = productAnalyticsService.sendProductAnalytics(request)

            val mappedResponse = ProductAnalyticsMapper.toDomain(response)

            // runCatching wraps this Result in a second one, and getOrElse unwraps it on success,
            // so the return type stays Result<ProductsAnalyticsComponent> rather than a nested
            // Result.
            Result.success(mappedResponse)
        }.getOrElse { error ->
            if (error is CancellationException) throw error
            // Reached only for errors other than cancellation, because cancellation is rethrown
            // just above so the caller's coroutine is cancelled instead of seeing a failed Result.
            Result.failure(error)
        }
    }
}
