package app.network

import com.evsazo.shop.simpleshop.graphql.PersistedOperationNotFoundException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

/**
 * Interceptor that detects "PersistedOperationNotFound" errors from the Shop API.
 * 
 * This interceptor logs and throws a [PersistedOperationNotFoundException] when the specific error code
 * is detected in the response.
 */
class PersistedQueryNotFoundInterceptor : com.apollographql.apollo3.interceptor.ApolloInterceptor {
    private companion object PersistedQueryErrorChecker {

        /**
         * Checks if the response has errors and one of them has the message "PersistedOperationNotFound".
         */
        private fun hasPersistedOperationNotFoundError(response: com.apollographql.apollo3.api.ApolloResponse<*>): Boolean {
            // A null d counts as no errors. The message must equal "PersistedOperationNotFound"
            // exactly, case included.
            return response.hasErrors() && response.errors.orEmpty().any { it.message == "PersistedOperationNotFound" }
        }
    }

    override fun <D : com.apollographql.apollo3.api.Operation.Data> intercept(request: com.apollographql.apollo3.api.ApolloRequest<D>, chain: com.apollographql.apollo3.interceptor.ApolloInterceptorChain): Flow<com.apollographql.apollo3.api.ApolloResponse<D>> {
        // Nothing is checked here; each response is checked only when the wrapped flow is
        // collected.
        @Suppress("UNCHECKED_CAST") return PersistedQueryErrorFlow(chain.proceed(request), request) as Flow<com.apollographql.apollo3.api.ApolloResponse<D>>
    }

    /**
     * Custom Flow implementation that works with Apollo response flows.
     */
    private class PersistedQueryErrorFlow(
        private val upstream: Flow<com.apollographql.apollo3.api.ApolloResponse<*>>,
        private val request: com.apollographql.apollo3.api.ApolloRequest<*>
    ) : Flow<com.apollographql.apollo3.api.ApolloResponse<*>> {

        override suspend fun collect(collector: FlowCollector<com.apollographql.apollo3.api.ApolloResponse<*>>) {
            upstream.collect(PersistedQueryErrorFlowCollector(collector, request))
        }

        /**
         * Inner FlowCollector that performs the error checking.
         */
        private class PersistedQueryErrorFlowCollector(
            private val collector: FlowCollector<com.apollographql.apollo3.api.ApolloResponse<*>>,
            private val request: com.apollographql.apollo3.api.ApolloRequest<*>
        ) : FlowCollector<com.apollographql.apollo3.api.ApolloResponse<*>> {

            override suspend fun emit(value: com.apollographql.apollo3.api.ApolloResponse<*>) {
                // Throwing ends collection: the matching response is never passed on and later
                // responses are not collected.
                if (hasPersistedOperationNotFoundError(value)) {
                    // Logged before it leaves emit, so it is logged even when a caller catches it.
                    throw PersistedOperationNotFoundException("PersistedOperationNotFound ${request.operation.name()}").also {
                        Logger.error(it, "Error performing GraphQl query")
                    }
                }
                // Responses without that error pass through unchanged.
                collector.emit(value)
            }
        }
    }
}
