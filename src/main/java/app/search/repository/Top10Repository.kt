/*
 * Runs the two search queries through an Apollo client and wraps each one in a performance trace.
 * Every outcome becomes a Result rather than a thrown exception, except cancellation. Each call
 * starts its tracer, executes inside runCatching and rethrows cancellation after stopping the
 * tracer. It then tags the trace Success or Failure, logs failures by kind and stops the tracer.
 * The top list call also counts a reply with no product edges as a failure. Each tracer is opened
 * on first use and reused by later calls.
 */
package app.search.repository

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloHttpException
import com.apollographql.apollo3.exception.JsonDataException
import com.evsazo.shop.productlist.simpleshop.data.ProductListInvalidDataException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.ensureActive
import logging.Logger
import app.service.ServiceFactory
import service.TraceAttribute
import kotlin.coroutines.coroutineContext

internal class Top10Repository(
    private val client: ApolloClient,
    private val performanceTracerFactory: ServiceFactory
) : SearchService {

    /**
     * One shared instance per repository, so overlapping calls start and stop the same trace.
     */
    private val screenLoadTracer by lazy {
        performanceTracerFactory.openService("top10_screen_load")
    }
    private val refreshTracer by lazy {
        performanceTracerFactory.openService("top10_recently_viewed_products_refresh")
    }

    override suspend fun getRecentlyViewed(query: RecentlyViewedQuery): Result<ApolloResponse<RecentlyViewedQuery.Data>> {
        refreshTracer.start()
        // HTTP, network and JSON errors thrown by execute all end up as a failed Result.
        val result = runCatching {
            client.query(query).execute()
        }
        // runCatching also catches cancellation, so stop here if the coroutine was cancelled
        try {
            // On cancellation the tracer is stopped before rethrowing, so the trace is closed
            // without a status tag and the caller sees the cancellation, not a failed Result.
            coroutineContext.ensureActive()
        } catch (e: CancellationException) {
            refreshTracer.stop()
            throw e
        }
        if (result.isSuccess) {
            refreshTracer.addListener(TraceAttribute.Status.Success)
        }
        // A Result holds either a value or an exception, so exactly one of the two status tags is
        // added.
        val error = result.exceptionOrNull()
        if (error != null) {
            refreshTracer.addListener(TraceAttribute.Status.Failure)
            error.logFailure()
        }
        refreshTracer.stop()
        return result
    }

    override suspend fun getTopProductList(query: TopProductListQuery): Result<ApolloResponse<TopProductListQuery.Data>> {
        screenLoadTracer.start()
        val result = runCatching {
            val response = client.query(query).execute()
            // A null anywhere in this chain, or a list of zero edges, counts as invalid data.
            val products = response.data?.search?.productListPage?.products?.edges

            when {
                // Thrown inside runCatching, so even a successful HTTP reply with no products
                // comes back as a failed Result and is logged as an error.
                products.isNullOrEmpty() -> throw ProductListInvalidDataException()
                else -> response
            }
        }
        // runCatching also catches cancellation, so stop here if the coroutine was cancelled
        try {
            coroutineContext.ensureActive()
        } catch (e: CancellationException) {
            screenLoadTracer.stop()
            throw e
        }
        if (result.isSuccess) {
            screenLoadTracer.addListener(TraceAttribute.Status.Success)
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            screenLoadTracer.addListener(TraceAttribute.Status.Failure)
            error.logFailure()
        }
        screenLoadTracer.stop()
        return result
    }

    companion object {
        /**
         * HTTP 4xx, JSON data errors and invalid product lists are logged as errors, while HTTP
         * 5xx is only a warning. Anything else, such as a network exception or a status outside
         * 400..599, is not logged. For example, 404 gives error, 503 gives warn and 302 logs
         * nothing.
         */
        private fun Throwable.logFailure() {
            fun Throwable.reportError(): Unit = when {
                this is ApolloHttpException && isClientError() -> Logger.error(this)
                this is ApolloHttpException && isServerError() -> Logger.warn(this)
                this is JsonDataException -> Logger.error(this)
                this is ProductListInvalidDataException -> Logger.error(this)
                else -> Unit
            }

            reportError()
        }

        /**
         * Both ranges are inclusive, so 499 is a client error and 500 a server error.
         */
        private fun ApolloHttpException.isClientError() = statusCode in 400..499

        private fun ApolloHttpException.isServerError() = statusCode in 500..599
    }
}
