package app.wishlist.bulkedit

import androidx.compose.runtime.Composable
import app.product.list.LoadingMoreItemsProgressIndicator
import androidx.compose.foundation.lazy.LazyItemScope as ItemScope

internal object WishListScreenLambdas {
    internal object ScreenContentLambda {
        @Composable
        fun renderContent() {
            LoadingMoreItemsProgressIndicator()
        }
    }

    /**
     * The ItemScope receiver is not used; the body only shows the loading indicator.
     */
    val screenContentLambda: @Composable ItemScope.() -> Unit = @Composable {
        ScreenContentLambda.renderContent()
    }
}
