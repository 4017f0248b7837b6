/*
 * Keeps local wish list storage in step with the current session and the first wish list from
 * WishListInteractor. start combines the session flow with the wish list flow in the application
 * scope. Each combined pair either clears storage for a logged-in user or copies the first wish
 * list's product ids under the anonymous id. The copy is skipped when storage holds items saved
 * under a different id.
 */
package wishlist.sync

import app.session.Session
import app.session.SessionManager
import app.wishlist2.WishListInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import wishlist.WishList
import wishlistcontract.LocalWishListStorageContract
import wishlistcontract.WishListSync

internal class WishListSyncManager(
    private val localWishListStorage: LocalWishListStorageContract,
    private val wishListInteractor: WishListInteractor,
    private val sessionManager: SessionManager,
    private val applicationScope: CoroutineScope
) : WishListSync {

    companion object {}

    override fun start() {
        applicationScope.launch {
            // combine emits only once both flows have produced a value, then again whenever either
            // one changes, pairing it with the other's latest value.
            sessionManager.observeSession()
                .combine(wishListInteractor.flow) { session, wishLists ->
                    session to wishLists
                }
                .collect { (session, wishLists) -> handleSyncEvent(session, wishLists) }
        }
    }

    private fun handleSyncEvent(session: Session, wishLists: List<WishList>) {
        val sessionId = session.anonymousWishListId
        // An empty list yields null, which skips the copy.
        val localWishList = wishLists.getOrNull(0)

        if (session.isLoggedIn) {
            // Runs on every combined emission while logged in, and also wipes the anonymous
            // session id.
            localWishListStorage.clearStorage()
        } else if (sessionId != null && localWishList != null && shouldSync(session)) {
            // Mirror the first remote wish list into local storage.
            localWishListStorage.saveSessionAndItems(
                wishListId = sessionId,
                productIds = localWishList.productIds
            )
        }
    }

    private fun shouldSync(session: Session): Boolean {
        val sessionId = session.anonymousWishListId
        val localSessionId = localWishListStorage.sessionId
        val productIds = localWishListStorage.productIds
        // Example: stored id "A" with items [p1] and session id "B" returns false, so those items
        // stay in storage where WishListSessionRefresher can push them to B; a stored "B", or no
        // stored items, returns true.
        return localSessionId == null || localSessionId == sessionId || productIds.isEmpty()
    }
}
