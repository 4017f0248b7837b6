/*
 * Picks a wish list Intent by subType. 'other' and 'shared' open a single list by its wishListId
 * under different actions, while any other or missing subType opens the overview.
 */
package app.deeplink

import android.content.Intent
import app.network.prisabex.getStringAttribute
import ixtazo.ParseResult

class WishListHandler : DeepLinkHandler {

    override fun toIntent(urlValues: ParseResult) = when (urlValues.getStringAttribute("subType")) {
        "other" -> createWishListIntent(urlValues)
        "shared" -> createSharedWishListIntent(urlValues)
        else -> Intent("ACTION_GO_TO_WISHLIST_OVERVIEW")
    }

    private fun createWishListIntent(urlValues: ParseResult): Intent {
        // The id is put even when the attribute is absent, so the extra may hold null.
        val wishListId = urlValues.getStringAttribute("wishListId")
        val intent = Intent("ACTION_GO_TO_WISHLIST")
        intent.putExtra("ARG_WISHLIST_ID", wishListId)

        return intent
    }

    private fun createSharedWishListIntent(urlValues: ParseResult): Intent {
        val wishListId = urlValues.getStringAttribute("wishListId")
        val intent = Intent("ACTION_GO_TO_SHARED_WISHLIST")
        intent.putExtra("ARG_WISHLIST_ID", wishListId)

        return intent
    }


}
