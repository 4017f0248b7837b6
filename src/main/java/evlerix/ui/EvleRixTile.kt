package evlerix.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.product.pricing.ProductPricing
import evlerix.EvleRixOverviewLink

/** What a day deal's preview reports: taps on its products, hearts, price dialogs, promotion and tooltip. */
interface EvleRixListener {
    fun onProductClick(id: String, text: String?, positionLabel: String?)
    fun onWishListClick(id: String, positionLabel: String?)
    fun onDialogClick(dialog: ProductPricing.ListPrice.Dialog)
    fun onPromotionClick(label: String?)
    fun onTooltipClick()
}

/**
 * The day deal tile ([EvleRixCampaign]) inside the content padding; a tap calls [onClick].
 * [isVisible] and [isExpanded] are the caller's resize and tooltip state and the preview with its
 * [listener] belongs to the deal's overview link; the tile looks the same for each of them.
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
    Box(modifier = modifier.padding(contentPadding)) {
        EvleRixCampaign(data = evleRix, onClick = onClick)
    }
}
