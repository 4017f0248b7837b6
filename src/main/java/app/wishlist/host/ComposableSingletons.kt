/*
 * Keeps two composable lambdas in one object so each can be reused by reference: a themed close
 * icon and a filled-in WishListHostSheet whose callbacks do nothing.
 */
package app.wishlist.host

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import resources.StringRes
import wishlist.WishList

internal object ComposableSingletons {
    /**
     * The icon is fixed at 28 dp and tinted with the theme's icon color, and its description comes
     * from string resources, so it follows the locale.
     */
    var `lambda-1`: @Composable (() -> Unit) = @Composable {
        Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = stringResource(StringRes.icon_content_description),
                modifier = Modifier.size(28.dp),
                tint = AppTheme.colors.iconTint
        )
    }
    // Preview content with four sample wish lists
    var `lambda-2`: @Composable (() -> Unit) = @Composable {
        // Ids and titles come from the index 0 to 3, and i % 2 == 0 puts "productId" only in lists
        // 0 and 2, so the sheet shows both the contained and the missing state.
        WishListHostSheet(
                productId = "productId",
                wishLists = List(4) { i ->
                    WishList(
                            id = i.toString(),
                            title = "Wish list: $i",
                            isPublic = false,
                            productIds = if (i % 2 == 0) listOf("productId") else emptyList()
                    )
                },
                onDismissRequest = {},
                onCreateWishListClick = {},
                onWishListClick = {}
        )
    }
}
