/*
 * Routes product-card actions from a product list: product ids open the product page through the
 * Navigator, URL events go to the URL router, and text is shared through the system chooser. When
 * executePending is true, pending main-tab fragment transactions run before the URL opens, so the
 * new screen starts from a settled tab state.
 */
package app.navigation5

import android.content.Context
import android.content.Intent
import app.main.MainTabNavigator
import app.navigation4.Destination
import app.navigation4.Navigator
import app.navigation6.NavigationContext
import app.url.UrlEvent
import app.url.UrlRouter2
import com.evsazo.shop.productlist.ui.ProductCardControllerContract

class ProductListNavigator(
    private val context: Context,
    private val marcoPolo: Navigator,
    private val urlRouter: UrlRouter2,
    private val mainFragmentSwitcher: MainTabNavigator
) : ProductCardControllerContract {
    /**
     * Opens the product page for productId and passes navigationContext through unchanged,
     * including null.
     */
    override fun addProduct(productId: String, navigationContext: NavigationContext?) {
        marcoPolo.navigate(Destination.ProductPage(productId), navigationContext)
    }

    override fun navigateToUrl(context: Context, url: UrlEvent, executePending: Boolean) {
        if(executePending) mainFragmentSwitcher.executePendingTransactions()
        urlRouter.open(context, url)
    }

    override fun shareText(title: String, content: String) {
        Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, "")
            putExtra(Intent.EXTRA_TEXT, content)
        }.also { shareIntent ->
            context.startActivity(Intent.createChooser(shareIntent, title))
        }
    }

    override fun openMainPage() {
        marcoPolo.navigate(Destination.Search, null)
    }
}
