package app.wishlist

import android.content.Context
import app.navigation6.ProductOrigin

/** Where a wish list's details screen leads: a product's page, the gift finder, the share sheet. */
interface ProductNavigator {
    fun navigateToProduct(productId: String, origin: ProductOrigin)

    fun openGiftFinder(giftFinderUrl: String)

    /** Shares [content] as plain text under the chooser heading [title]. */
    fun shareText(context: Context, title: String, content: String)
}
