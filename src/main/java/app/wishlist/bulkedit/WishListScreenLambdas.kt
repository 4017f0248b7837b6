package app.wishlist.bulkedit

import androidx.compose.runtime.Composable
import app.product.list.LoadingMoreItemsProgressIndicator
import androidx.compose.foundation.lazy.LazyItemScope

internal object WishListScreenLambdas {
    internal object ScreenContentLambda {
        @Composable
        fun renderContent() {
            LoadingMoreItemsProgressIndicator()
        }
    }

    /**
     * The LazyItemScope receiver is not used; the body only shows the loading indicator.
     */
    val screenContentLambda: @Composable LazyItemScope.() -> Unit = @Composable {
        ScreenContentLambda.renderContent()
    }
}
