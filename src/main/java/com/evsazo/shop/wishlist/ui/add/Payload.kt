package com.evsazo.shop.wishlist.ui.add

import android.content.Context
import android.widget.Toast
import resources.StringRes

/**
 * An error of the add-to-wish-list sheet, as the view model publishes it.
 */
sealed class Payload {

    data object Unknown : Payload()

    data object InvalidName : Payload()

    /** The backend's own text for the error. */
    data class LocalizedError(val localizedBodyResId: String) : Payload()
}

/**
 * Shows the error as a toast: the backend's text, or the app's text for the kind of error.
 */
internal fun showError(payload: Payload, context: Context) {
    val text = when (payload) {
        is Payload.LocalizedError -> payload.localizedBodyResId
        Payload.InvalidName -> context.getString(StringRes.invalidWishListName)
        Payload.Unknown -> context.getString(StringRes.wishListActionFailed)
    }
    Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
}
