package app.wishlist.bulkedit

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.feed.ErrorView
import app.feed.StateLayoutData
import app.feed.StateLayoutImage
import app.images.Illustrations
import app.theme.AppTheme
import app.theme.Palette as Colors
import resources.StringRes

@Composable
fun renderEmptyLayout(
    showHint: Boolean, modifier: Modifier = Modifier, onRetry: (() -> Unit)? = null
) {
    // The caller's modifier goes to ErrorView, not this Box. The Box only paints the base
    // background and centers the content.
    Box(
        modifier = Modifier.background(AppTheme.backgroundColors.base),
        contentAlignment = Alignment.Center,
    ) {
        // The empty state reuses the error-view layout. actionLabel is null unless showHint is
        // true, and onRetry defaults to null.
        val errorState = StateLayoutData(
            title = stringResource(StringRes.wishListEmptyTitle),
            description = stringResource(StringRes.wishListEmptyDescription),
            titleColor = Colors.textDefault,
            image = StateLayoutImage.Resource(
                drawableRes = Illustrations.wishListEmpty,
                imageUri = Illustrations.wishListEmptyUri,
                cacheKey = Illustrations.wishListEmptyCacheKey,
            ),
            actionLabel = if (showHint) { stringResource(StringRes.wishListEmptyAction) } else { null }
        )

        ErrorView(
            modifier = modifier.fillMaxWidth(), state = errorState, onRetry = onRetry
        )
    }
}
