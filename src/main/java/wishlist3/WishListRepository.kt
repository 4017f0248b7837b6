package wishlist3

import app.layout.LayoutMode
import app.sorting.SortSelection
import com.evsazo.shop.analytics.m2.network.request.M2PageRequest
import wishlist4.WishListDetailsData

/** One wish list's details page by page, its name and visibility, deletion and the sort order and view kept for it. */
interface WishListRepository {
    suspend fun updateWishList(wishListId: String, name: String, isPublic: Boolean)

    suspend fun deleteWishList(wishListId: String)

    fun save(sortSelection: SortSelection?, activeViewType: LayoutMode)

    suspend fun getWishListDetails(wishListId: String, offset: Int, limit: Int, m2PageRequest: M2PageRequest?): WishListDetailsData

    suspend fun getSharedWishListDetails(wishListId: String, offset: Int, limit: Int, m2PageRequest: M2PageRequest?): WishListDetailsData

    suspend fun getUnsortedWishListDetails(wishListId: String, offset: Int, limit: Int, m2PageRequest: M2PageRequest?): WishListDetailsData
}
