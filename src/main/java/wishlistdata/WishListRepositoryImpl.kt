/*
 * Implements the wishlist repository by combining the REST calls, the stored sort and layout
 * preferences, and the current session and membership state. The three detail loaders differ only
 * in which endpoint they call and whether the result is flagged as shared. Each one passes its raw
 * response through buildWishList, where the mapper adds the login and select-membership flags.
 */
package wishlistdata

import com.evsazo.shop.analytics.m2.network.request.M2PageRequest
import com.evsazo.shop.wishlist.details.data.request.WishListUpdateRequest
import com.evsazo.shop.wishlist.details.data.response.WishListDetailsResponse
import app.layout.LayoutMode
import kotlinx.coroutines.flow.first
import select.SelectInteractor
import app.session.SessionManager
import app.sorting.SortSelection
import wishlist3.WishListRepository
import shop.wishlist.mapping.WishListMapper

class WishListRepositoryImpl(
    private val mapper: WishListMapper,
    private val service: WishListApi,
    private val storage: WishListPreferences,
    private val selectInteractor: SelectInteractor,
    private val sessionManager: SessionManager
) : WishListRepository {

    override suspend fun updateWishList(wishListId: String, name: String, isPublic: Boolean) =
        service.updateWishList(wishListId, WishListUpdateRequest(name, isPublic))

    override suspend fun deleteWishList(wishListId: String) =
        service.deleteWishList(wishListId)

    override fun save(sortSelection: SortSelection?, activeViewType: LayoutMode) {
        storage.save(sortSelection, activeViewType)
    }

    /**
     * The sort order is read from storage on every call, so a selection saved through save applies
     * to the next page request. offset and limit are passed through unchanged.
     */
    override suspend fun getWishListDetails(
        wishListId: String,
        offset: Int,
        limit: Int,
        m2PageRequest: M2PageRequest?
    ) = buildWishList(
        response = service.getWishListDetails(
            referrer = m2PageRequest?.referrer,
            referrerResource = m2PageRequest?.referrerResource,
            m2ClientData = m2PageRequest?.clientData,
            wishListId = wishListId,
            sorting = storage.getSortOrder(),
            limit = limit,
            offset = offset
        ),
        sharedWishList = false
    )

    /**
     * Same request shape as the owner's list, but it uses the shared endpoint and marks the mapped
     * result with sharedWishList = true.
     */
    override suspend fun getSharedWishListDetails(
        wishListId: String,
        offset: Int,
        limit: Int,
        m2PageRequest: M2PageRequest?
    ) = buildWishList(
        response = service.getSharedWishListDetails(
            referrer = m2PageRequest?.referrer,
            referrerResource = m2PageRequest?.referrerResource,
            m2ClientData = m2PageRequest?.clientData,
            wishListId = wishListId,
            sorting = storage.getSortOrder(),
            limit = limit,
            offset = offset
        ),
        sharedWishList = true
    )

    /**
     * Sends no sort parameter, and the result is always mapped as not shared.
     */
    override suspend fun getUnsortedWishListDetails(
        wishListId: String,
        offset: Int,
        limit: Int,
        m2PageRequest: M2PageRequest?
    ) = buildWishList(
        service.getUnsortedWishListDetails(
            referrer = m2PageRequest?.referrer,
            referrerResource = m2PageRequest?.referrerResource,
            m2ClientData = m2PageRequest?.clientData,
            wishListId = wishListId,
            limit = limit,
            offset = offset
        ),
        false
    )

    /**
     * Takes one snapshot of select data with first(). That call suspends until the interactor
     * emits, so a list cannot be built before membership data is available.
     */
    private suspend fun buildWishList(response: WishListDetailsResponse, sharedWishList: Boolean) =
        mapper.mapList(
            response,
            sessionManager.isLoggedIn(),
            selectInteractor.observeSelectData().first().membership.isSelectMember,
            sharedWishList
        )
}
