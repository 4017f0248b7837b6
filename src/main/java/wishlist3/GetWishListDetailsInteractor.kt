package wishlist3

import com.evsazo.shop.analytics.m2.network.request.M2PageRequest
import wishlist4.WishListDetailsData

/** One page of a wish list's details: the user's own list, or a list shared with them. */
interface GetWishListDetailsInteractor {
    suspend fun getWishListDetails(
        wishListId: String,
        offset: Int,
        pageSize: Int,
        isOwnList: Boolean,
        m2PageRequest: M2PageRequest?,
    ): WishListDetailsData
}
