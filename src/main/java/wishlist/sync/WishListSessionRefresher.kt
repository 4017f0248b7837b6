/*
 * Watches session changes and, for an anonymous session whose wish list id differs from the stored
 * one, moves any locally stored product ids to the new remote wish list before recording the new
 * id. start launches one long-lived collection in the application scope. Each session emission is
 * compared with the saved id and items from LocalWishListStorageContract, and then either only the
 * id is saved, or the items are pushed through WishListRepository and the id is saved after that.
 */
package wishlist.sync

import app.session.Session
import app.session.SessionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.Logger
import wishlistcontract.LocalWishListStorageContract
import wishlistcontract.WishListRepository
import wishlistcontract.WishListSessionRefresherContract

internal class WishListSessionRefresher(
    private val localStorageWishListRepository: WishListRepository,
    private val localWishListStorage: LocalWishListStorageContract,
    private val sessionManager: SessionManager,
    private val applicationScope: CoroutineScope
) : WishListSessionRefresherContract {

    override fun start() {
        applicationScope.launch {
            refreshSessionSuspend()
        }
    }

    private suspend fun refreshSessionSuspend() {
        // The try sits inside collect, so a failed sync for one session is logged and the next
        // emission is still handled.
        sessionManager.observeSession().collect { session ->
            try {
                syncIfNeeded(session)
            } catch (ex: Throwable) {
                Logger.error(ex, "Failed to sync local wish list after refreshing session!")
            }
        }
    }

    private suspend fun syncIfNeeded(refreshedSession: Session) {
        val savedSessionId = localWishListStorage.sessionId
        val refreshedSessionId = refreshedSession.anonymousWishListId
        val productIds = localWishListStorage.productIds
        // Logged-in sessions, sessions without an anonymous id, and an unchanged id all leave
        // storage untouched.
        if (!refreshedSession.isLoggedIn && refreshedSessionId != null) {
            if (savedSessionId != refreshedSessionId) {
                // Example: saved "A", refreshed "B", items [p1, p2]: the items are added to wish
                // list B, then B is saved; with no items, B is saved directly.
                when {
                    // With no saved id there is no earlier session to move items from, so only the
                    // new id is stored, even if items exist.
                    savedSessionId == null -> {
                        saveSessionId(
                            refreshedSessionId
                        )
                    }
                    productIds.isNotEmpty() ->{
                        // Move the locally stored items to the refreshed session's wish list.
                        pushItems(productIds, refreshedSessionId)
                    }
                    else -> {
                        saveSessionId(
                            refreshedSessionId
                        )
                    }
                }
            }
        }
    }

    private suspend fun pushItems(productIds: List<String>, refreshedSessionId: String) {
        localStorageWishListRepository.addItems(
            wishListId = refreshedSessionId,
            productIds = productIds
        )

        // Saved only after addItems returns; if that call throws, the old id stays stored, so a
        // later emission with the new id retries the push.
        saveSessionId(refreshedSessionId)
    }

    private fun saveSessionId(refreshedSessionId: String) {
        localWishListStorage.saveSessionId(
            wishListId = refreshedSessionId
        )
    }
}
