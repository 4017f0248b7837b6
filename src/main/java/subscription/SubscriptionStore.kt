/*
 * Keeps a shared stream of subscription lists that refetches from the service whenever the session
 * emits or refresh is called. Each response first updates the cached context data as a side effect
 * and is then mapped to Subscription lists, and a failed request falls back to an empty response.
 * The upstream runs only while something collects the context flow, and the latest value is
 * replayed to new collectors.
 */
package subscription

import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload
import com.evsazo.shop.subscription.remote.SubscriptionsResponse
import dispatchers.AppDispatchers
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import logging.Logger
import app.session.SessionStore
import subscriptionapi.SubscriptionService

class SubscriptionStore(
    sessionState: SessionStore,
    private val applicationScope: CoroutineScope,
    private val subscriptionService: SubscriptionService,
) : SubscriptionRepository {
    /**
     * Holds the last non-blank tracking entries; it stays empty until a first response passes
     * through the flow, so getContextData returns an empty map before then.
     */
    private var contextData: Map<String, String> = emptyMap()
    /**
     * Buffers one pending refresh, and further refresh calls replace it while it is full, so
     * tryEmit in refresh never suspends or fails.
     */
    private val refreshTrigger = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    /**
     * onStart makes the trigger emit once, so combine fires as soon as the session emits without
     * needing a refresh call; each later session or trigger value starts a new request.
     */
    private val contextDataFlow = combine(
        sessionState.sessionFlow,
        refreshTrigger.onStart { emit(Unit) },
    ) { _, _ -> requestSubscriptions() }
        .flowOn(AppDispatchers.background())
        .mapToContextData()
        .shareIn(
            scope = applicationScope,
            started = SharingStarted.WhileSubscribed(),
            replay = 1,
        )

    private val contextFlow = contextDataFlow.wrap()

    override fun refresh() {
        refreshTrigger.tryEmit(Unit)
    }

    override fun getContextData(): Map<String, String> = contextData

    override fun getContextFlow(): Flow<List<Subscription>> = contextFlow

    fun setContextData(value: Map<String, String>) {
        contextData = value
    }

    // Keeps only the tracking entries that have a non-blank value.
    private fun Flow<SubscriptionsResponse>.mapToContextData() = onEach { subscriptions ->
        setContextData(subscriptions.omnitureTracking.contextDataNonNull.filterNot { (_, value) -> value.isBlank() })
    }

    private fun Flow<SubscriptionsResponse>.wrap(): Flow<List<Subscription>> {
        return object : Flow<List<Subscription>> {
            override suspend fun collect(collector: FlowCollector<List<Subscription>>) {
                this@wrap.collect(object : FlowCollector<SubscriptionsResponse> {
                    override suspend fun emit(value: SubscriptionsResponse) {
                        collector.emit(value.toSubscriptions())
                    }
                })
            }
        }
    }

    /**
     * Cancellation is rethrown so coroutine cancellation still works, IO errors fall back
     * silently, and any other error is logged before the fallback.
     */
    private suspend fun requestSubscriptions(): SubscriptionsResponse {
        return try {
            subscriptionService.getSubscriptions()
        } catch (throwable: Throwable) {
            if (throwable is CancellationException) throw throwable
            if (throwable !is IOException) {
                Logger.error(throwable, "Failed to load subscriptions!")
            }
            getDefaultResponse()
        }
    }

    companion object {
        private fun getDefaultResponse(): SubscriptionsResponse =
            SubscriptionsResponse(subscriptions = emptyList(), offers = emptyList(), omnitureTracking = AdobeAnalyticsPayload())
    }
}
