/*
 * Chooses which of three repository reads serves a wish list page, based on the own-list flag and
 * the session's login state. The id, offset, page size and page request pass through unchanged.
 */
package wishlist3

import app.session.SessionManager
import com.evsazo.shop.analytics.m2.network.request.M2PageRequest

class PageRequestRouter(
    private val repository: WishListRepository,
    private val sessionManager: SessionManager,
) : GetWishListDetailsInteractor {

    /**
     * The three loaders differ only in which repository method they call, and none of them checks
     * the paging arguments.
     */
    private suspend fun loadUnsortedListPage(wishListId: String, offset: Int, pageSize: Int, m2PageRequest: M2PageRequest?) =
        repository.getUnsortedWishListDetails(wishListId, offset, pageSize, m2PageRequest)

    private suspend fun loadSharedListPage(wishListId: String, offset: Int, pageSize: Int, m2PageRequest: M2PageRequest?) =
        repository.getSharedWishListDetails(wishListId, offset, pageSize, m2PageRequest)

    private suspend fun loadOwnListPage(wishListId: String, offset: Int, pageSize: Int, m2PageRequest: M2PageRequest?) =
        repository.getWishListDetails(wishListId, offset, pageSize, m2PageRequest)

    private fun isLoggedIn(): Boolean = sessionManager.isLoggedIn()

    /**
     * The user's own list is always read as such, even when logged in. Otherwise logged-in users
     * read the list as shared and guests read it unsorted.
     */
    override suspend fun getWishListDetails(
        wishListId: String, offset: Int, pageSize: Int,
        isOwnList: Boolean, m2PageRequest: M2PageRequest?
    ) = when {
        // isOwnList is tested first, so the session is not queried for the owner's list; for
        // example, isOwnList false with a logged-in session selects the shared read.
        isOwnList -> loadOwnListPage(wishListId, offset, pageSize, m2PageRequest)
        isLoggedIn() -> loadSharedListPage(wishListId, offset, pageSize, m2PageRequest)
        else -> loadUnsortedListPage(wishListId, offset, pageSize, m2PageRequest)
    }
}
