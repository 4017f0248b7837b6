/*
 * Shows the empty wish list state by building a custom-styled StateLayoutData and passing it to
 * ErrorView, centred on the theme background. showHint decides whether an action button label is
 * supplied. onRetry goes through unchanged as the button's click handler.
 */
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
import app.feed.ErrorViewStyle
import resources.IconResources
import app.theme.AppTheme
import app.theme.Palette as Colors
import resources.StringRes

@Composable
fun renderEmptyLayout(
    showHint: Boolean, modifier: Modifier = Modifier, onRetry: (() -> Unit)? = null
) {
    // The caller's modifier is not applied to this Box. It goes to ErrorView below, so sizing from
    // the caller affects the view and not the background container.
    Box(
        modifier = Modifier.background(AppTheme.colors.background),
        contentAlignment = Alignment.Center,
    ) {
        // When showHint is false, actionButtonLabel is null and the view gets no action label.
        // onRetry may also be null.
        val errorState = StateLayoutData(
            title = stringResource(StringRes.wishListEmptyTitle),
            description = stringResource(StringRes.wishListEmptyDescription),
            tint = Colors.textDefault,
            style = ErrorViewStyle.Custom(
                componentShapeResId = IconResources.EMPTY_SHAPE,
                componentIconResId = IconResources.EMPTY_ICON,
                illustrationOpt2 = IconResources.EMPTY_ILLUSTRATION,
            ),
            actionButtonLabel = if (showHint) { stringResource(StringRes.wishListEmptyAction) } else { null }
        )

        ErrorView(
            modifier = modifier.fillMaxWidth(), stateLayoutData = errorState, onButtonClicked = onRetry
        )
    }
}
