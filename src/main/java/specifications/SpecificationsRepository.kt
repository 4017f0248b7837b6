/*
 * Loads a product's specifications page by fetching the response from the service and mapping it
 * on the injected coroutine context, reporting the outcome as a Result instead of throwing.
 */
package specifications

import domain.SpecificationsSource
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import logging.Logger
import product.specification.SpecificationsPage
import kotlin.coroutines.CoroutineContext

class SpecificationsRepository(
    private val coroutineContext: CoroutineContext,
    private val mapper: SpecificationsMapper,
    private val service: SpecificationsService,
) : SpecificationsSource {
    override suspend fun loadSpecifications(productId: String): Result<SpecificationsPage> {
        // Any failure in the call or the mapping, other than cancellation, becomes a failed Result, logged before return.
        return runCatching {
            // Cancellation caught here is rethrown by onFailure before the logging step, so a
            // cancelled load is neither logged nor returned as a Result.
            withContext(coroutineContext) {
                with(mapper) { service.getSpecifications(productId).mapSpecifications() }
            }
        }.onFailure { if (it is CancellationException) throw it }
            .also { result -> result.exceptionOrNull()?.let(Logger.instance::e) }
    }
}
