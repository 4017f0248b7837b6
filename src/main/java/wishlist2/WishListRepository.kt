/*
 * Keeps a shared, always-running list of wish lists fetched from the service, and reloads it
 * whenever a refresh is requested or the session flow emits. A combined trigger flow feeds
 * WishListsFlow, which fetches on each signal. stateIn then caches the result as state, and
 * WishListItemsFlow turns state into one flat list of product ids. Each mutating call goes to the
 * service first and then requests a refresh, so state catches up after the change. Client data is
 * attached only when a shopping session id is given and the feature flag is on.
 */
package wishlist2

import client.ClientData
import com.evsazo.shop.features.Feature
import com.evsazo.shop.features.FeatureFlags
import com.evsazo.shop.wishlist.data.request.MoveWishListItemsRequest
import com.evsazo.shop.wishlist.data.request.WishListAddProductsRequest
import com.evsazo.shop.wishlist.data.request.WishListRemoveProductsRequest
import app.coroutines2.SuspendingLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import app.session.SessionManager
import wishlist.WishList
import wishlistdomain.WishListSource
import wishlist.mapper.WishListMapper
import app.wishlist.mapper.toAddProductsResult
import app.wishlist.mapper.toMoveWishListResult
import app.wishlist.mapper.toRemoveProductsResult

internal class WishListRepository(
    private val scope: CoroutineScope,
    private val installationIds: SuspendingLoader,
    private val featureFlags: FeatureFlags,
    private val service: WishListApi,
    private val mapper: WishListMapper,
    sessionManager: SessionManager,
) : WishListSource {

    /**
     * With a one-slot buffer and DROP_OLDEST, tryEmit can be called from non-suspending code
     * without failing. If signals pile up faster than they are consumed, only the newest pending
     * one is kept.
     */
    private val refreshEvents = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    // Fires once on start, then on every refresh request and every session change.
    private val stateSource = combine(
        refreshEvents.onStart { emit(Unit) },
        sessionManager.sessionFlow(),
    ) { _, _ -> }
    /**
     * Eagerly starts collecting in scope as soon as the repository is built. Until the first fetch
     * finishes, readers see the empty initial list. StateFlow does not re-emit a list equal to the
     * current one, so a refetch with unchanged data reaches no collectors.
     */
    override val state: StateFlow<List<WishList>> =
        WishListsFlow(stateSource, this).stateIn(scope, SharingStarted.Eagerly, emptyList())
    /**
     * Cold wrapper: each collector flattens state's current value first and then each later
     * update.
     */
    override val changes: Flow<List<String>> = WishListItemsFlow(state, this)

    override fun requestRefresh() {
        refreshEvents.tryEmit(Unit)
    }

    /**
     * A refresh is requested only after the service call returns. If the call throws, no refresh
     * happens and the exception propagates before any result mapping.
     */
    override suspend fun addProducts(
        wishListId: String,
        productIds: List<String>,
        shoppingSessionId: String?,
    ) = service.addProducts(
        wishListId = wishListId,
        request = WishListAddProductsRequest(items = productIds),
        m2ClientData = resolveContext(shoppingSessionId),
    ).also { requestRefresh() }.toAddProductsResult()

    /**
     * Unlike the other mutating calls, this one sends no client data.
     */
    override suspend fun moveItems(
        fromWishListId: String,
        toWishListId: String,
        productIds: List<String>,
    ) = service.moveItems(
        sourceWishListId = fromWishListId,
        moveWishListItemsRequest = MoveWishListItemsRequest(
            destinationWishlistId = toWishListId,
            items = productIds,
        ),
    ).also { requestRefresh() }.toMoveWishListResult()

    override suspend fun removeItems(
        wishListId: String,
        productIds: List<String>,
        shoppingSessionId: String?,
    ) = service.removeProducts(
        wishListId = wishListId,
        request = WishListRemoveProductsRequest(items = productIds),
        m2ClientData = resolveContext(shoppingSessionId),
    ).also { requestRefresh() }.toRemoveProductsResult()

    /**
     * Removes a single item through deleteItem and returns nothing. The service response is not
     * mapped.
     */
    override suspend fun replaceItems(
        wishListId: String,
        itemId: String,
        shoppingSessionId: String?,
    ) {
        service.deleteItem(
            wishListId = wishListId,
            productId = itemId,
            m2ClientData = resolveContext(shoppingSessionId),
        )
        requestRefresh()
    }

    /**
     * Same sequence as replaceItems, but through updateItem.
     */
    override suspend fun updateItems(
        wishListId: String,
        itemId: String,
        shoppingSessionId: String?,
    ) {
        service.updateItem(
            wishListId = wishListId,
            productId = itemId,
            m2ClientData = resolveContext(shoppingSessionId),
        )
        requestRefresh()
    }

    /**
     * Returns null when there is no session id or the flag is off. Otherwise one loaded
     * installation id fills both anonymousId and clientId, and the session id becomes hookId. The
     * cast throws if the loader yields a non-String.
     */
    private suspend fun resolveContext(shoppingSessionId: String?): ClientData? {
        if (shoppingSessionId == null || !isWishListEnabled()) {
            return null
        }
        val installation = installationIds.load() as String
        return ClientData(
            anonymousId = installation,
            clientId = installation,
            hookId = shoppingSessionId,
        )
    }

    private fun isWishListEnabled(): Boolean {
        return featureFlags.isEnabled(Feature.M2_RENDER_WISH_LIST)
    }

    // A failed request yields an empty list.
    private suspend fun fetchWishLists(): List<WishList> {
        // Only failures of the service call are turned into the default. Result.map rethrows
        // exceptions from mapper.toWishLists, so mapping errors still propagate.
        return runCatching {
            service.getWishLists()
        }.map { mapper.toWishLists(it) }.getOrDefault(emptyList())
    }

    /**
     * Keeps list order and does not remove duplicates. For example, lists [a, b] and [b, c] give
     * [a, b, b, c].
     */
    private fun flatten(wishLists: List<WishList>): List<String> {
        val productIds = mutableListOf<String>()
        for (wishList in wishLists) {
            productIds.addAll(wishList.productIds)
        }
        return productIds
    }

    /**
     * Every Unit from source triggers one fetch, whose result is emitted downstream inside the
     * same collect call.
     */
    private class WishListsFlow(
        private val source: Flow<Unit>,
        private val repository: WishListRepository,
    ) : Flow<List<WishList>> {
        override suspend fun collect(collector: FlowCollector<List<WishList>>) {
            source.collect(WishListsCollector(collector, repository))
        }
    }

    private class WishListsCollector(
        private val collector: FlowCollector<List<WishList>>,
        private val repository: WishListRepository,
    ) : FlowCollector<Unit> {
        override suspend fun emit(value: Unit) {
            collector.emit(repository.fetchWishLists())
        }
    }

    /**
     * Maps each emitted list of wish lists to its flattened product ids, one output per input.
     */
    private class WishListItemsFlow(
        private val source: Flow<List<WishList>>,
        private val repository: WishListRepository,
    ) : Flow<List<String>> {
        override suspend fun collect(collector: FlowCollector<List<String>>) {
            source.collect(WishListItemsCollector(collector, repository))
        }
    }

    private class WishListItemsCollector(
        private val collector: FlowCollector<List<String>>,
        private val repository: WishListRepository,
    ) : FlowCollector<List<WishList>> {
        override suspend fun emit(value: List<WishList>) {
            collector.emit(repository.flatten(value))
        }
    }
}
