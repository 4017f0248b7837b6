package com.evsazo.shop.wishlist.details.ui

import app.product.pricing.ProductPricing.ListPrice
import wishlist4.WishListDetailsFilters
import wishlist4.WishListPrivacy

/** What the items and bars of a wish list's details screen ask of the screen's view model. */
interface WishListDetailsActions {
    /** Loads the next page, with the page request of the list's M2 container. */
    fun requestPageData(productId: String?)

    fun onDialogConfirmed(dialog: ListPrice.Dialog)

    /** Adds the product (someone else's list) to the basket. */
    fun addToBasket(productId: String, offerId: String)

    fun showMoveDialog(moveActions: WishListDetailsState.BulkEditActionsState.Actions.MoveActions)

    /** Moves the product from the own list to the basket. */
    fun updateOffer(productId: String, offerId: String)

    fun removeProduct(productId: String)

    fun navigateToProductDetail(productId: String, offerId: String)

    /** Share tapped on a list that is not private. */
    fun onSharingChanged(url: String?, isSupported: Boolean, privacy: WishListPrivacy, trackingData: Map<String, String>?)

    /** Share tapped on a private list: asks to make it public first. */
    fun showWishListName(name: String?, trackingData: Map<String, String>?)

    fun applyFilters(filters: WishListDetailsFilters)
}
