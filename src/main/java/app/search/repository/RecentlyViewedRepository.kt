/*
 * Exposes the signed-in user's recently viewed page as a flow that reloads whenever the session
 * changes or a caller requests a refresh. Session updates and refresh signals are combined, and
 * each emission runs one load. The load skips the network call for signed-out users and turns any
 * failed request into null.
 */
package app.search.repository

import app.offer.PageSection.RecentlyViewed
import app.session.SessionManager
import contract.RecentlyViewedRepositoryContract
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import offer.ProductAttributesMapper

class RecentlyViewedRepository(
    private val service: SearchService,
    private val sessionManager: SessionManager,
    private val recentlyViewedResponseMapper: ProductAttributesMapper
) : RecentlyViewedRepositoryContract {

    /**
     * Carries only refresh signals. One buffered slot with DROP_OLDEST lets tryEmit succeed
     * without suspending, and rapid refreshes merge into one pending signal.
     */
    private val recentlyViewedFlow =
        MutableSharedFlow<Unit>(
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

    override fun refresh() {
        recentlyViewedFlow.tryEmit(Unit)
    }

    override fun observeRecentlyViewed(): Flow<RecentlyViewed?> =
        combine(
            sessionManager.observeSession(),
            recentlyViewedFlow.onStart {
                // combine waits for every source to emit once. Without this initial signal,
                // nothing would load until the first refresh() call.
                emit(Unit) // Emit immediately to fetch recently viewed on start
            }
        ) { session, _ ->
            loadRecentlyViewed(isUserLoggedIn = session.isLoggedIn)
        }

    /**
     * A signed-out user gets null without a service call. For a signed-in user, a failed request
     * also gives null, so observers cannot tell the two cases apart.
     */
    private suspend fun loadRecentlyViewed(isUserLoggedIn: Boolean): RecentlyViewed? {
        if (!isUserLoggedIn) {
            return null
        }

        return service
            .getRecentlyViewed(RecentlyViewedQuery())
            .map {
                val recentlyViewedPage = it.data?.me?.recentlyViewedPage
                recentlyViewedResponseMapper
                    .mapAttributes(recentlyViewedPage)
            }
            .getOrNull()
    }
}
