/*
 * Turns a load failure into error view content. A not-found exception gets the not-found layout, a
 * private wish list gets its own layout, and any other throwable gets the generic error layout.
 */
package app.wishlist.bulkedit

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.feed.ErrorView
import app.feed.StateLayoutData
import com.evsazo.shop.wishlist.details.domain.exception.WishListNotFoundException
import com.evsazo.shop.wishlist.details.domain.exception.WishListPrivateException

@Composable
fun renderErrorLayout(
    error: Throwable, isRetryable: Boolean, onRetry: () -> Unit, modifier: Modifier = Modifier
) {
    // isRetryable is used only in the not-found case, but onRetry is passed to ErrorView in every
    // case.
    val errorState = when (error) {
        is WishListNotFoundException -> ErrorStates.notFound(showRetry = isRetryable)
        is WishListPrivateException -> ErrorStates.privateWishList()
        else -> StateLayoutData.error()
    }

    ErrorView(
        modifier = modifier.fillMaxWidth(), stateLayoutData = errorState, onButtonClicked = onRetry
    )
}
