/*
 * Keeps two composable lambdas as shared single values: a preview basket item with offer selection
 * on and quantity fixed, and a menu option label.
 */
package app.basket.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import resources.StringRes as BasketStrings

object BasketItemSingletons {

    val infoSheetContent: @Composable () -> Unit = {
        BasketItem(
            item = ProductPreviewDefaults.INSTANCE.sampleProduct,
            isSelectOffer = true,
            isQuantityAdjustable = false,
        )
    }

    /**
     * Typed as RowScope content, so callers place it inside a row.
     */
    val dropdownItemContent: @Composable RowScope.() -> Unit = {
        androidx.compose.material.Text(text = stringResource(BasketStrings.basketItemMenuOption))
    }

}
