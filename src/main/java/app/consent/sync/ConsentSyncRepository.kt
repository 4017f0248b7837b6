/*
 * Supplies the consent page for the current basket's product ids, served from the cache or fetched
 * from the API and mapped, and submits accepted consent ids. The init block watches later basket
 * emissions and clears the cache whenever the set of product ids changes. Each public call runs
 * its work in runCatching, then calls ensureActive so cancellation is rethrown and not returned as
 * a failure. Only HTTP 4xx/5xx and JSON errors are logged before the Result is returned.
 */
package app.consent.sync

import basket.BasketData
import basket.BasketItemData
import app.basket2.BasketFlowSource
import com.evsazo.shop.basket.consent.data.ConsentPageRequest
import com.evsazo.shop.basket.consent.data.SubmitConsentRequest
import com.squareup.moshi.JsonDataException
import consentdomain.Consent.ConsentItem
import app.consent.model.ConsentPage
import consentdomain.ConsentRepository
import dispatchers.AppDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withTimeout
import kotlin.time.Duration.Companion.seconds
import logging.Logger
import retrofit2.HttpException

internal class ConsentSyncRepository(
    private val scope: CoroutineScope,
    private val basketRepository: BasketFlowSource,
    private val cache: ConsentPageCache,
    private val mapper: ConsentPageMapper,
    private val service: ConsentApi,
) : ConsentRepository {

    init {
        // drop(1) skips the first emission. distinctUntilChangedBy compares id sets, so a reorder
        // such as [A,B] to [B,A] keeps the cache. A failed basket maps to null, which differs from
        // any set, so it clears the cache.
        ConsentPageFlow(basketRepository.basketFlow.drop(1))
            .distinctUntilChangedBy(IdSetMapper)
            .onEach { cache.clear() }
            .flowOn(AppDispatchers.default)
            .launchIn(scope)
    }

    /* public */

    override suspend fun submitConsents(consents: List<ConsentItem>): Result<Unit> {
        val result = runCatching {
            // An empty list sends no request and still yields a successful Result.
            if (consents.isNotEmpty()) {
                val request = SubmitConsentRequest(consents.map { it.id })
                service.submitConsent(request)
            }
        }
        // Throws if this coroutine was cancelled meanwhile
        currentCoroutineContext().ensureActive()
        return result.onFailure { exception ->
            ConsentUtils.logError(exception)
        }
    }

    override suspend fun syncConsents(): Result<ConsentPage> {
        val result = runCatching {
            val basketData = awaitBasket()
            val ids = ConsentUtils.extractIds(basketData)
            // A cache hit needs no network. A miss fetches the page and stores it.
            cache.getConsentPage(ids) ?: fetchConsentPage(basketData)
        }
        currentCoroutineContext().ensureActive()
        return result.onFailure { exception ->
            ConsentUtils.logError(exception)
        }
    }

    override suspend fun hasPendingConsents(): Result<Boolean> {
        val result = runCatching {
            val basketData = awaitBasket()
            val ids = ConsentUtils.extractIds(basketData)

            // An empty basket answers false without a request. A non-empty one always fetches
            // fresh, skipping the cache lookup but still refreshing the stored page.
            if (ids.isEmpty()) {
                false
            } else {
                val consentPage = fetchConsentPage(basketData)
                consentPage.hasPendingConsents()
            }
        }
        currentCoroutineContext().ensureActive()
        return result.onFailure { exception ->
            ConsentUtils.logError(exception)
        }
    }

    /* private */

    private suspend fun awaitBasket(): BasketData =
        withTimeout(3.seconds) {
            // getOrThrow turns a failed basket Result into an exception that the caller's
            // runCatching catches. A timeout after three seconds also becomes a failed Result
            // while the caller is still active.
            basketRepository.basketFlow.first().getOrThrow()
        }

    private suspend fun fetchConsentPage(
        basketData: BasketData
    ): ConsentPage {
        val ids = ConsentUtils.extractIds(basketData)
        val response = service.fetchConsentPage(
            ConsentPageRequest(ids)
        )
        // The mapper gets the same basket the request was built from. The
        // cache key stays the ids that were sent.
        val basket = basketData
        val page = mapper.toConsentPage(response, basket)
        // The key is the id list in basket order, as sent in the request.
        cache.putConsentPage(ids, page)
        return page
    }

    /* inner */

    private class ConsentPageFlow(
        private val upstream: Flow<Result<BasketData>>
    ) : Flow<BasketData?> {

        override suspend fun collect(collector: FlowCollector<BasketData?>) {
            // Each upstream Result is unwrapped by the wrapper before it reaches the downstream
            // collector.
            return upstream.collect(FilteringCollector(collector))
        }

        private class FilteringCollector(
            private val collector: FlowCollector<BasketData?>
        ) : FlowCollector<Result<BasketData>> {

            override suspend fun emit(value: Result<BasketData>) {
                // A failure becomes null, so downstream sees a missing basket and no exception.
                return collector.emit(value.getOrNull())
            }
        }
    }

    private object IdSetMapper : Function1<BasketData?, Set<String>?> {

        override fun invoke(input: BasketData?): Set<String>? {
            // A null basket gives a null set. Duplicate product ids collapse into one entry.
            return input?.let(ConsentUtils::extractIds)?.toSet()
        }
    }

    private object ConsentUtils {

        fun extractIds(basketData: BasketData): List<String> {
            return basketData.items.map(BasketItemData::productId)
        }

        fun logError(exception: Throwable) {
            val isHttpException = exception is HttpException

            // For example, a 404 logs as an error and a 503 as a warning. A 302, a timeout or an
            // IO exception is not logged.
            if (isHttpException && exception.isClientError) {
                Logger.instance.error(exception)
            } else if (isHttpException && exception.isServerError) {
                Logger.instance.warning(exception)
            } else if (exception is JsonDataException) {
                Logger.instance.error(exception)
            }
        }

        /* HttpException */

        private val HttpException.isClientError: Boolean
            get() = code() in 400..499

        private val HttpException.isServerError: Boolean
            get() = code() in 500..599
    }
}
