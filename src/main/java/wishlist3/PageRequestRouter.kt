package wishlist3

import app.session.SessionManager
import com.evsazo.shop.analytics.m2.network.request.M2PageRequest

class PageRequestRouter(
    private val repository: WishListRepository,
    private val sessionManager: SessionManager,
) : GetWishListDetailsInteractor {

    private suspend fun loadPageFromRepository(wishListId: String, offset: Int, pageSize: Int, m2PageRequest: M2PageRequest?) =
        repository.getUnsortedWishListDetails(wishListId, offset, pageSize, m2PageRequest)

    private suspend fun loadPageFromRemote(wishListId: String, offset: Int, pageSize: Int, m2PageRequest: M2PageRequest?) =
        repository.getSharedWishListDetails(wishListId, offset, pageSize, m2PageRequest)

    private suspend fun loadPageFromCache(wishListId: String, offset: Int, pageSize: Int, m2PageRequest: M2PageRequest?) =
        repository.getWishListDetails(wishListId, offset, pageSize, m2PageRequest)

    /**
     * Checked on every call, so a login change applies to the next page load.
     */
    private fun isLoggedIn(): Boolean = sessionManager.isLoggedIn()

    /**
     * The user's own list always reads the cache, even when logged in. Otherwise logged-in users
     * fetch from remote and guests from the repository.
     */
    override suspend fun getWishListDetails(
        wishListId: String, offset: Int, pageSize: Int,
        isOwnList: Boolean, m2PageRequest: M2PageRequest?
    ) = when {
        isOwnList -> loadPageFromCache(wishListId, offset, pageSize, m2PageRequest)
        isLoggedIn() -> loadPageFromRemote(wishListId, offset, pageSize, m2PageRequest)
        else -> loadPageFromRepository(wishListId, offset, pageSize, m2PageRequest)
    }
}
