package wishlist3

import app.session.SessionManager
import com.evsazo.shop.analytics.m2.network.request.M2PageRequest

class PageRequestRouter(
    private val repository: WishListRepository,
    private val sessionManager: SessionManager,
) : GetWishListDetailsInteractor {

    private suspend fun loadPageFromRepository(wishListId: String, page: Int, pageSize: Int, sortSelection: M2PageRequest?) =
        repository.getUnsortedWishListDetails(wishListId, page, pageSize, sortSelection)

    private suspend fun loadPageFromRemote(wishListId: String, page: Int, pageSize: Int, sortSelection: M2PageRequest?) =
        repository.getSharedWishListDetails(wishListId, page, pageSize, sortSelection)

    private suspend fun loadPageFromCache(wishListId: String, page: Int, pageSize: Int, sortSelection: M2PageRequest?) =
        repository.getWishListDetails(wishListId, page, pageSize, sortSelection)

    /**
     * Checked on every call, so a login change applies to the next page load.
     */
    private fun isLoggedIn(): Boolean = sessionManager.isLoggedIn()

    /**
     * The user's own list always reads the cache, even when logged in. Otherwise logged-in users
     * fetch from remote and guests from the repository.
     */
    override suspend fun getWishListDetails(
        wishListId: String, page: Int, pageSize: Int,
        isOwnList: Boolean, sortSelection: M2PageRequest?
    ) = when {
        isOwnList -> loadPageFromCache(wishListId, page, pageSize, sortSelection)
        isLoggedIn() -> loadPageFromRemote(wishListId, page, pageSize, sortSelection)
        else -> loadPageFromRepository(wishListId, page, pageSize, sortSelection)
    }
}
