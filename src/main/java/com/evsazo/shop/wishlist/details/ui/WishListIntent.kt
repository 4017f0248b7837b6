package com.evsazo.shop.wishlist.details.ui

import app.navigation6.ProductOrigin

/**
 * Intents of the wish list details screen.
 */
sealed interface WishListIntent {
    /**
     * Intent to navigate up.
     */
    data object NavigateUp : WishListIntent

    /**
     * Intent to open the details of the given wish list product.
     */
    data class OpenProductDetails(
        val productId: String,
        val origin: ProductOrigin,
    ) : WishListIntent

    /**
     * Intent to share the wish list.
     */
    data class ShowShareIntent(
        val wishListName: String?,
        val wishListUrl: String,
    ) : WishListIntent

    /**
     * Intent to show the price information.
     */
    data class ShowPriceInfoIntent(
        val title: String,
        val markdown: String,
    ) : WishListIntent

    /**
     * Intent to open the wish list gift finder.
     */
    data class OpenWishListGiftFinder(
        val giftFinderUrl: String,
    ) : WishListIntent
}
