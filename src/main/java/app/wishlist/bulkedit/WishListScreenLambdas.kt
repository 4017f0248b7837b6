package app.wishlist.bulkedit

import androidx.compose.runtime.Composable
import app.product.list.loadingMoreItemsProgressIndicator
import lists.ItemScope

internal object WishListScreenLambdas {
    internal object ScreenContentLambda {
        @Composable
        fun renderContent() {
            loadingMoreItemsProgressIndicator()
        }
    }

    /**
     * The ItemScope receiver is not used; the body only shows the loading indicator.
     */
    val screenContentLambda: @Composable ItemScope.() -> Unit = @Composable {
        ScreenContentLambda.renderContent()
    }
}
