/*
 * Declares a closed set of action values: data classes carry the inputs an action needs, and data
 * objects stand for actions with no input, so a when over WishListAction2 can cover every case
 * without an else branch.
 */
package com.evsazo.shop.wishlist.details.ui

import app.layout.LayoutMode
import app.sorting.SortSelection

sealed interface WishListAction2 {
    data class EditMenu(
        val wishListName: String,
        val isPublic: Boolean,
        val isDeletable: Boolean
    ) : WishListAction2

    data object DismissEditMenu : WishListAction2
    data object Back : WishListAction2

//   Filter/Sorting
    data class ApplyFilters(
        val activeSortOption: SortSelection?,
        val activeViewType: LayoutMode
    ): WishListAction2

    data object DismissFilterMenu : WishListAction2

//   Sharing
    data class ConfirmShare(val shareUrl: String): WishListAction2
    data object DismissShareMenu : WishListAction2
    data object DeclineShare : WishListAction2

//   Edit mode
    data class ToggleVisibility(val wishListName: String, val isPublic: Boolean): WishListAction2
    data class RenameWishList(val wishListName: String, val isPublic: Boolean): WishListAction2
    data object DeleteWishList: WishListAction2
    data object Refresh: WishListAction2
}
