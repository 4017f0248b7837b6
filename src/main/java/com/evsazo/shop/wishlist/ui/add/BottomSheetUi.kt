/*
 * Turns the outcome of creating a wish list into one short toast: app strings for success, an
 * invalid name and unknown failures, and the backend's own text when the maximum is reached.
 */
package com.evsazo.shop.wishlist.ui.add

import android.content.Context
import android.widget.Toast
import resources.StringRes

/**
 * Tells the user how creating a wish list ended, as a toast.
 */
object BottomSheetUi {

    fun show(effect: ProductCardControllerContract, context: Context) {
        // The when must cover every outcome, so a new outcome type will not compile until it is
        // given a text here.
        val text = when (effect) {
            ProductCardControllerContract.Success -> context.getString(StringRes.wishListCreated)
            is ProductCardControllerContract.MaximumWishListsReached -> effect.localisedText
            ProductCardControllerContract.InvalidName -> context.getString(StringRes.invalidWishListName)
            ProductCardControllerContract.Unknown -> context.getString(StringRes.wishListActionFailed)
        }
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}
