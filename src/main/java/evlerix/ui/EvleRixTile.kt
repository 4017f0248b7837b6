package evlerix.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.product.pricing.ProductPricing
import evlerix.EvleRixOverviewLink

/** What a day deal's preview reports: taps on its products, hearts, price dialogs, promotion and tooltip. */
interface EvleRixListener {
    fun onProductClick(id: String, hookId: String?, promoCode: String?)
    fun onWishListClick(id: String, hookId: String?)
    fun onDialogClick(dialog: ProductPricing.ListPrice.Dialog)
    fun onPromotionClick(promoCode: String?)
    fun onTooltipClick()
}

/**
 * The day deal tile ([EvleRixCampaign]) inside the content padding; a tap calls [onClick].
 * [isVisible] and [isExpanded] are the caller's resize and tooltip state and the preview with its
 * [listener] belongs to the deal's overview link: a long press shows that preview ([EvleRixPreviewDialog]).
 */
@Composable
fun EvleRix(
    evleRix: evlerix.EvleRix,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    evleRixPreview: EvleRixOverviewLink? = null,
    isVisible: Boolean = true,
    isExpanded: Boolean = false,
    contentPadding: PaddingValues = EvleRixDefaults.contentPadding(),
    listener: EvleRixListener? = null,
) {
    // A long press on a deal with a preview reports it to the listener and shows the preview.
    var showPreview by remember { mutableStateOf(false) }
    val onLongClick = if (evleRixPreview != null && listener != null) {
        { listener.onTooltipClick(); showPreview = true }
    } else null
    Box(modifier = modifier.padding(contentPadding)) {
        EvleRixCampaign(data = evleRix, onClick = onClick, onLongClick = onLongClick)
    }
    if (showPreview && evleRixPreview != null && listener != null) {
        EvleRixPreviewDialog(
            data = evleRixPreview.copy(url = evleRix.url),
            onDismissRequest = { showPreview = false },
            onClick = { product -> showPreview = false; listener.onProductClick(product.id, product.m2HookId, product.promoCode) },
            onShowAllClick = { showPreview = false; listener.onPromotionClick(evleRix.promoParameter) },
            onWishlistClick = { product -> listener.onWishListClick(product.id, product.m2HookIdAddToWishList) },
            onListPriceInfoClick = listener::onDialogClick,
        )
    }
}
