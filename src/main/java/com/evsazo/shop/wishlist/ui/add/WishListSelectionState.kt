package com.evsazo.shop.wishlist.ui.add

import wishlist.WishList

/**
 * What the wish-list selection sheet shows: a spinner, the empty view, or the user's lists for the
 * product being added.
 */
sealed class WishListSelectionState {

    data object Loading : WishListSelectionState()

    data object Empty : WishListSelectionState()

    data class Success(val productId: String, val wishLists: List<WishList>) : WishListSelectionState()
}
