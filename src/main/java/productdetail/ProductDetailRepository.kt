/*
 * Builds a live stream of product details by combining emergency messages, select data, the wish
 * list and a page fetch that reruns when the login state changes. Each emission maps the latest
 * fetch result through the mapper. A failed fetch stays a failed Result and does not end the
 * stream.
 */
package productdetail

import app.session.SessionManager
import app.wishlist2.WishListInteractor
import com.evsazo.shop.analytics.m2.network.request.M2PageRequest
import com.evsazo.shop.product.detail.data.ProductDetailsResponse
import emergency.EmergencyInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import logging.Logger
import select.SelectInteractor

class ProductDetailRepository(
    private val mapper: ProductDetailsMapper,
    private val service: AnalyticsPageSender,
    emergencyMessageInteractor: EmergencyInteractor,
    selectInteractor: SelectInteractor,
    sessionManager: SessionManager,
    wishListInteractor: WishListInteractor,
) : PageTracker {
    /**
     * Lazy, so the observe calls run only when trackPage first reads these properties.
     */
    private val emergencyMessages by lazy { emergencyMessageInteractor.observeEmergency() }
    private val selected by lazy { selectInteractor.observeSelectData() }
    // Logged-in state, emitted only when it changes.
    private val session by lazy { sessionManager.observeSession().map { it.isLoggedIn }.distinctUntilChanged() }
    private val wishList by lazy { wishListInteractor.flow }

    /**
     * combine emits nothing until all four flows have emitted once. mapLatest cancels a fetch
     * still running when the login state changes and fetches again.
     */
    override fun trackPage(
        id: ProductIdentifier,
        analytics: M2PageRequest,
    ): Flow<Result<ProductDetails>> =
        combine(
            emergencyMessages,
            session.mapLatest { fetchProductDetails(id, analytics) },
            selected,
            wishList,
            transform = { emergencyMessages, result, selected, wishList ->
                result.map { response ->
                    mapper.map(
                        pdpResponse = response,
                        wishLists = wishList,
                        emergencyMessage = emergencyMessages,
                        selectData = selected,
                    )
                }
            },
        )

    /**
     * The untyped result is cast inside runCatching, so a failed request or an unexpected type
     * both become a logged failure.
     */
    private suspend fun fetchProductDetails(
        id: ProductIdentifier,
        analytics: M2PageRequest,
    ) = runCatching { service.sendPage(id, analytics) as ProductDetailsResponse }
        .also { result ->
            result.exceptionOrNull()?.let { error ->
                Logger.instance.error(error, "Failed to get product page")
            }
        }
}
