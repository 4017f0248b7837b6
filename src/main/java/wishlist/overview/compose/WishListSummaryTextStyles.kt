package wishlist.overview.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import app.theme.AppTheme

/**
 * Text styles of a wish list's summary row.
 */
internal object WishListSummaryTextStyles {

    /** The list's name. */
    @Composable
    fun title(): TextStyle = AppTheme.typography.titleSmall
}
