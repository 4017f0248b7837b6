package addons

import android.app.Activity
import android.content.Intent
import app.navigation6.NavigationContext
import app.navigation6.addToIntent
import app.recommendations.ProductNavigator
import com.evsazo.shop.main.ui.MainActivity

/**
 * The add-on page's router. The page is opened over the main shell, so the basket and a
 * recommended product go back to the shell, whose intent router opens them; the shell's task
 * closes the page above it.
 */
class RecommendationsPresenter(private val activity: Activity) : ProductNavigator {

    /** Continues to the basket. */
    override fun navigate(destination: NavigationContext?) {
        open(Intent("ACTION_GO_TO_BASKET"), destination)
    }

    /** Opens the product [page] (its id). */
    override fun navigateTo(page: String, destination: NavigationContext?) {
        open(Intent("ACTION_GO_TO_PRODUCT").putExtra("ARG_PRODUCT_ID", page), destination)
    }

    private fun open(intent: Intent, navigationContext: NavigationContext?) {
        intent.setClass(activity, MainActivity::class.java).addToIntent(navigationContext)
        activity.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
    }
}
