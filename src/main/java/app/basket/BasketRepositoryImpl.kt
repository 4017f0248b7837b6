/*
 * Keeps one shared stream of basket state fed by two sources. Mutation calls send their server
 * response through emitResponse into resultChannel. Page fetches call getBasket and are triggered
 * by fetchPage, consent changes or session changes. Both sources are merged, mapped into Result
 * values and shared with a replay of one, so a late collector gets the latest basket. Collection
 * starts lazily with the first subscriber.
 */
package app.basket

import client.ClientData
import app.consent.PrivacyInteractor
import app.session.SessionManager
import basket.BasketAddItem
import basket.BasketAddSubscription
import basket.BasketProductOffer
import basket.BasketRemoveItem
import basket.BasketRemoveSubscription
import basket.BasketUpdateItem
import basket.domain.BasketRepository
import basket.mapper.BasketMapper
import basket.mapper.BasketRequestMapper
import com.evsazo.shop.analytics.m2.network.request.M2PageRequest
import com.evsazo.shop.basket2.data.response.BasketResultResponse
import com.evsazo.shop.basket2.domain.models.BasketException
import com.evsazo.shop.user.country.Country
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn

class BasketRepositoryImpl(
    private val scope: CoroutineScope,
    private val basketService: BasketApi,
    private val responseMapper: BasketMapper,
    private val requestMapper: BasketRequestMapper,
    privacyInteractor: PrivacyInteractor,
    sessionManager: SessionManager
) : BasketRepository {

    /**
     * With one extra buffer slot and DROP_OLDEST, tryEmit never fails. If two fetch requests
     * arrive before the combiner reads them, only the newer one is kept.
     */
    private val requestChannel: MutableSharedFlow<M2PageRequest?> = MutableSharedFlow(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * The same buffering lets emitResponse hand off a response without waiting for slow
     * collectors; an unread older response is replaced by a newer one.
     */
    private val resultChannel: MutableSharedFlow<BasketResultResponse> = MutableSharedFlow(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    // The initial null triggers the first fetch; consent and session changes trigger a refetch
    private val combinedFlow: Flow<M2PageRequest?> = combine(
        requestChannel.onStart { emit(null) },
        privacyInteractor.observeConsent(),
        sessionManager.observeSession()
    ) { request, _, _ ->
        request
    }

    /**
     * Fetch errors arrive as Result.failure values, so a failed getBasket does not end the shared
     * stream.
     */
    override val stateFlow: SharedFlow<Result<Any?>> = merge(
        flow {
            resultChannel.collect {
                emit(Result.success(it))
            }
        },
        flow {
            combinedFlow.collect {
                // combine re-emits the last request on every consent or session change, so each
                // such change starts another getBasket call.
                emit(fetchPageResult(it))
            }
        }
    ).map { mapResult(it) }.shareIn(
        scope = scope,
        started = SharingStarted.Lazily,
        replay = 1
    )

    override suspend fun addItem(basketAddItem: BasketAddItem, licenseData: ClientData?) {
        val request = requestMapper.toAddItemRequest(basketAddItem)
        val response = basketService.addItem(licenseData, request)

        // If the response carries error messages, this throws BasketException and subscribers
        // never see the response.
        emitResponse(response)
    }

    override suspend fun removeItem(basketRemoveItem: BasketRemoveItem) {
        val response = basketService.removeItem(basketRemoveItem.id)

        emitResponse(response)
    }

    override suspend fun addItems(basketItems: List<BasketAddItem>) {
        val request = requestMapper.toAddItemsRequest(basketItems)
        val response = basketService.addItems(request)

        emitResponse(response)
    }

    override suspend fun updateItemQuantity(basketUpdateItem: BasketUpdateItem) {
        val request = requestMapper.toUpdateItemRequest(basketUpdateItem)
        val response = basketService.updateItemQuantity(basketUpdateItem.id, request)

        emitResponse(response)
    }

    override suspend fun addSubscription(basketAddSubscription: BasketAddSubscription) {
        val request = requestMapper.toAddSubscriptionRequest(basketAddSubscription)
        val response = basketService.addSubscription(request)

        emitResponse(response)
    }

    override suspend fun removeSubscription(basketRemoveSubscription: BasketRemoveSubscription) {
        val request = requestMapper.toRemoveSubscriptionRequest(basketRemoveSubscription)
        val response = basketService.removeSubscription(request)

        emitResponse(response)
    }

    override suspend fun updateShopContext(country: Country) {
        val request = requestMapper.toUpdateShopContextRequest(country)
        // The response is discarded; the following fetch loads the basket for the new country into
        // the shared state.
        basketService.updateShopContext(request)

        fetchPage()
    }

    override suspend fun addToBasketAnalytics(
        preferredLanguage: String?,
        basketAddOrderItems: List<BasketProductOffer>
    ): Map<String, String?> {
        val request = requestMapper.toAnalyticsRequest(preferredLanguage, basketAddOrderItems)
        val response = basketService.addToBasketAnalytics(request)

        // Only the context data map of the analytics response is returned to the caller.
        return response.contextDataMap
    }

    override fun fetchPage(m2PageRequest: M2PageRequest?) {
        // The Boolean from tryEmit is ignored because the DROP_OLDEST buffer always accepts the
        // value.
        requestChannel.tryEmit(m2PageRequest)
    }

    private fun mapResult(result: Result<BasketResultResponse>): Result<Any?> {
        // A failure passes through unchanged; because Result is covariant, it can be returned as
        // Result<Any?> without rewrapping.
        return if (result.isSuccess) {
            Result.success(responseMapper.map(result.getOrThrow()))
        } else {
            result
        }
    }

    /**
     * Mapping here only checks for errors. The raw response is emitted and mapped again in
     * stateFlow.
     */
    private suspend fun emitResponse(response: BasketResultResponse) {
        val basket = responseMapper.map(response)

        if (basket.errorMessages.isNotEmpty()) {
            throw BasketException(basket.errorMessages)
        }

        resultChannel.emit(response)
    }

    /**
     * A null request passes null for client data, referrer resource and referrer. Any exception
     * from the call becomes a failed Result.
     */
    private suspend fun fetchPageResult(m2PageRequest: M2PageRequest?): Result<BasketResultResponse> {
        return runCatching {
            basketService.getBasket(
                m2PageRequest?.clientData,
                m2PageRequest?.referrerResource,
                m2PageRequest?.referrer
            )
        }
    }
}
