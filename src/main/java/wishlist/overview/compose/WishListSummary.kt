/*
 * Renders one wish list row from a WishlistSummaryState: a one-line title, an optional one-line
 * privacy label, then product thumbnails. Taps anywhere on the row go to the state's onClick.
 */
package wishlist.overview.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import modifiers.clickableItem

@Composable
fun WishListSummary(state: WishlistSummaryState) {
    // Background and clickableItem come before both paddings, so the whole padded area reacts to
    // taps, not just the text.
    Column(
        modifier = Modifier
            .background(color = AppTheme.colors.background)
            .fillMaxWidth()
            .clickableItem(onClick = state.onClick)
            .padding(horizontal = 16.dp)
            .padding(
                top = 4.dp,
                bottom = 12.dp
            )
    ) {
        Text(
            text = state.title,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = WishListSummaryTextStyles.title()
        )

        // privacy is a string resource id. When it is null, the label is skipped and the
        // thumbnails sit directly under the title.
        state.privacy?.let { resource ->
            Text(
                text = stringResource(resource),
                modifier = Modifier.padding(top = 4.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.caption
            )
        }

        // totalProducts is passed apart from products, so the count given to Thumbnails is not
        // tied to the list size here.
        Thumbnails(
            products = state.products,
            totalProducts = state.totalProducts,
            isExplicitContentEnabled = state.isExplicitContentEnabled,
            modifier = Modifier.padding(top = 8.dp)
        )
    }
}
