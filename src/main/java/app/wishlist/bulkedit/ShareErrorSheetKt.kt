/*
 * Shows an error bottom sheet after a failed share attempt. Its only callback path is dismissal,
 * which sends DismissShareMenu through onClick so the caller can leave the share state.
 */
package app.wishlist.bulkedit

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import bottomsheet.BottomSheetStyle
import bottomsheet.BolBottomSheet
import com.evsazo.shop.wishlist.details.ui.WishListAction2
import resources.StringRes

/**
 * Bottom sheet shown when sharing the wish list failed.
 */
@Composable
internal fun showShareErrorSheet(onClick: (WishListAction2) -> Unit) {
    val sheetState = BottomSheetStyle.default()

    // The sheet body is supplied by ShareErrorSheetLambdas and is not built here.
    BolBottomSheet(
        onDismissRequest = { onClick(WishListAction2.DismissShareMenu) },
        title = stringResource(StringRes.share_error_title),
        showDragHandle = true,
        style = sheetState,
        content = ShareErrorSheetLambdas.shareErrorSheetContentLambda,
    )
}
