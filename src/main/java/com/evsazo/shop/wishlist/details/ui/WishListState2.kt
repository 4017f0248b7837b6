/*
 * Declares a closed set of states, each holding only what it needs: plain values for the menus,
 * and callbacks for bulk editing and creating a list. ShareState nests its own sealed subset, so a
 * when can match all share states as one case or each one separately.
 */
package com.evsazo.shop.wishlist.details.ui

import app.productselection.CreateResult
import app.productselection.ProductSelection
import wishlist.WishList
import wishlist4.WishListDetailsFilters

sealed class WishListState2{
    data object Hidden : WishListState2()
    data class FilterMenuState(
        val filters: WishListDetailsFilters,
    ) : WishListState2()

    data class EditMenuState(
        val wishListName: String,
        val isPublic: Boolean,
        val isDeletable: Boolean
    ) : WishListState2()

    /**
     * The generated equals compares these lambdas by reference, so two states with equal lists but
     * new lambdas are unequal.
     */
    data class BulkEdit(
        val wishListName : String,
        val productIds: List<String>,
        val wishLists: List<WishList>,
        val onDismiss: () -> Unit,
        val onMove: (String) -> Unit,
        val onNew: () -> Unit
    ) : WishListState2()

    data class NewWishList(
        val onDismiss: () -> Unit,
        val onResult: (CreateResult) -> Unit,
        val createAction: ProductSelection.Create = ProductSelection.Create(contextData = emptyMap()),
    ) : WishListState2()

    sealed class ShareState: WishListState2() {
        data object ShowError : ShareState()
        data class ShowConfirm(val shareUrl: String): ShareState()
    }
}
