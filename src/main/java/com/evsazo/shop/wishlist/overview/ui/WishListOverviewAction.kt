/*
 * Closed set of wish-list overview actions; an exhaustive when must handle all three subtypes.
 */
package com.evsazo.shop.wishlist.overview.ui

sealed class WishListOverviewAction {

    /**
     * Only subtype carrying data; equality compares both id and name.
     */
    data class OpenWishListDetails(
        val wishListId: String,
        val wishListName: String
    ) : WishListOverviewAction()

    data object OpenAuthentication : WishListOverviewAction()

    data object OpenPushSettings : WishListOverviewAction()
}
