package wishlistmapper

import com.evsazo.shop.wishlist.details.ui.WishListDetailsActions
import com.evsazo.shop.wishlist.details.ui.WishListDetailsState
import pagination.PaginationState
import wishlist.bulkedit.BulkEditUiState

/** Builds what a wish list's details screen shows from its pages, its bulk edit and the products being removed. */
interface WishListStateMapper {
    fun createState(
        wishListId: String,
        title: String?,
        isShared: Boolean,
        removedProducts: List<String>,
        paginationState: PaginationState,
        bulkEditState: BulkEditUiState,
        wishListDetailsActions: WishListDetailsActions,
    ): WishListDetailsState
}
