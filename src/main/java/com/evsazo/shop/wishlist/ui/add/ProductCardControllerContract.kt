package com.evsazo.shop.wishlist.ui.add

/**
 * The outcome of creating a wish list from the overview, as its view model publishes it.
 */
sealed class ProductCardControllerContract {

    data object Success : ProductCardControllerContract()

    /** The backend's own text for the error. */
    data class MaximumWishListsReached(val localisedText: String) : ProductCardControllerContract()

    data object InvalidName : ProductCardControllerContract()

    data object Unknown : ProductCardControllerContract()
}
