/*
 * Provides two composable lambdas for an edit sheet. One draws a back-arrow icon with a themed
 * tint and a localized description. The other draws WishListDetailsEditSheet with fixed values and
 * a handler that discards each action. Each value only forwards to its nested object's
 * renderContent.
 */
package app.wishlist.bulkedit

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme
import com.evsazo.shop.wishlist.details.ui.WishListAction2 as WishListAction
import resources.StringRes

internal object WishListEditSheetLambdas {
    internal object EditSheetIconLambda {
        @Composable
        fun renderContent() {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = stringResource(StringRes.editSheetIconDescription),
                tint = AppTheme.colors.icon
            )
        }
    }

    internal object EditSheetTitleLambda {
        @Composable
        fun renderContent() {
            // The list is fixed as private and editable, so the sheet always renders that
            // combination.
            WishListDetailsEditSheet(
                wishListName = "All I want for Xmas",
                isPublic = false,
                isEditable = true,
                onClick = EditSheetNoOpConsumer::consume
            )
        }

        internal object EditSheetNoOpConsumer {
            fun consume(it: WishListAction) {}
        }
    }

    val editSheetIconLambda: @Composable () -> Unit = @Composable {
        EditSheetIconLambda.renderContent()
    }

    val editSheetTitleLambda: @Composable () -> Unit = @Composable {
        EditSheetTitleLambda.renderContent()
    }
}
