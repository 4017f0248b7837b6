package app.wishlist.bulkedit

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.feed.StateLayoutData
import resources.R

/** What a wish list's details show when the list cannot be loaded. */
internal object ErrorStates {
    /** The list is gone; a retry button when [showRetry]. */
    @Composable
    fun notFound(showRetry: Boolean) = StateLayoutData(
        title = stringResource(R.string.wishListNotFound),
        actionButtonLabel = if (showRetry) stringResource(R.string.retry) else null,
    )

    /** Someone else's list that is not shared. */
    @Composable
    fun privateWishList() = StateLayoutData(title = stringResource(R.string.wishListPrivate))
}
