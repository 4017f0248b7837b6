package pagination

import wishlist4.WishListDetailsItemData
import wishlist4.WishListDetailsMetadata

/**
 * A wish list's pages as loaded so far: loading the first, the items of the pages shown with
 * whether more can be loaded, or the error that stopped the first load.
 */
sealed class PaginationState {
    data object Loading : PaginationState()

    data class Success(
        val metadata: WishListDetailsMetadata,
        val items: List<WishListDetailsItemData>,
        val pagination: PaginationInfo,
    ) : PaginationState() {

        sealed class PaginationInfo {
            data object Loading : PaginationInfo()
            data object Failed : PaginationInfo()
            data class HasMore(val hasMore: Boolean) : PaginationInfo()

            object Complete {
                /** True once the last page is shown: nothing more to load. */
                fun isEnd(info: PaginationInfo): Boolean = info is HasMore && !info.hasMore
            }
        }
    }

    data class Error(val throwable: Throwable) : PaginationState()
}
