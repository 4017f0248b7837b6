/*
 * Exposes a shared stream of product-detail results for the product identifier saved in the state
 * handle, and loads it again through the page tracker on each refresh. A refresh signal is
 * combined with the current identifier. Each combination starts a new tracking request, which
 * cancels the one before it.
 */
package app.actions

import androidx.lifecycle.SavedStateHandle
import app.analytics.m2.M2PageRequestDataProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import productdetail.PageTracker
import productdetail.ProductDetails
import productdetail.ProductIdentifier

@OptIn(ExperimentalCoroutinesApi::class)
class PdpViewModel(
    private val analyticsProvider: M2PageRequestDataProvider,
    private val repository: PageTracker,
    private val savedStateHandle: SavedStateHandle,
    scope: CoroutineScope
) : ProductPageController {

    /**
     * Holds at most one pending refresh, and a newer one replaces it, so tryEmit neither fails nor
     * suspends.
     */
    private val events = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    private val state = MutableStateFlow(savedStateHandle.property)

    override val productDetails: Flow<Result<ProductDetails>> = events
        .onStart { emit(Unit) }
        .combine(state) { _, property -> property }
        .flatMapLatest { properties ->
            repository.trackPage(properties, analyticsProvider.createPageRequest("ProductDetails"))
        }
        .distinctUntilChanged()
        .shareIn(scope, started = SharingStarted.WhileSubscribed(300), replay = 1)

    override fun refresh() {
        events.tryEmit(Unit)
    }

    private val SavedStateHandle.property: ProductIdentifier
        get() = requireNotNull<ProductIdentifier>(this["properties"])
}
