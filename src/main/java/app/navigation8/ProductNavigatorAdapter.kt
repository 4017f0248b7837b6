/*
 * Maps product-navigation requests onto the shared Navigator and Android intents. Product and gift
 * finder requests become Destinations passed to marcoPolo, while sharing goes through the system
 * chooser.
 */
package app.navigation8

import android.content.Context
import android.content.Intent
import app.navigation4.Destination
import app.navigation4.Navigator
import app.navigation6.NavigationContext
import app.navigation6.ProductOrigin
import app.wishlist.ProductNavigator

class ProductNavigatorAdapter(private val marcoPolo: Navigator) : ProductNavigator {

    override fun navigateToProduct(productId: String, origin: ProductOrigin) {
        // Only product navigation passes a NavigationContext carrying the origin; the gift finder
        // call below passes null.
        marcoPolo.navigate(Destination.ProductPage(productId), NavigationContext(origin = origin))
    }

    override fun openGiftFinder(giftFinderUrl: String) {
        marcoPolo.navigate(Destination.WishListGiftFinder(giftFinderUrl), null)
    }

    override fun shareText(context: Context, title: String, content: String) {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_TEXT, content)
            type = "text/plain"
        }
        // Here title only labels the chooser dialog; content is the sole text sent through
        // EXTRA_TEXT.
        context.startActivity(Intent.createChooser(shareIntent, title))
    }
}
