package home.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evsazo.shop.home.ui.HomeAction2
import app.product.pricing.ProductPricing.ListPrice.Dialog
import app.deals.HomeEvleRixComponent
import evlerix.ui.EvleRix
import evlerix.ui.EvleRixDefaults
import evlerix.ui.EvleRixListener
import evlerix.ui.EvleRixTooltip
import app.ui.animation.fadeIfTracked

/**
 * A [EvleRix] for the home screen.
 *
 * While expanded, a tooltip is shown on top of the deal until it is clicked.
 */
@Composable
fun HomeEvleRix(
    data: HomeEvleRixComponent,
    onClick: (HomeAction2) -> Unit,
    isVisible: Boolean,
    initiallyExpanded: Boolean,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = EvleRixDefaults.contentPadding(),
) {
    Box(modifier = modifier) {
        // Saved across recreation, so a dismissed tooltip stays dismissed. initiallyExpanded is
        // read only when the state is first created, and later changes to it are ignored.
        var isExpanded by rememberSaveable { mutableStateOf(initiallyExpanded) }

        EvleRix(
            evleRix = data.evleRix,
            onClick = { onClick(HomeAction2.EvleRix(data.evleRix.url, data.m2HookId, data.promoCode)) },
            modifier = Modifier.fadeIfTracked(data.m2Id),
            evleRixPreview = data.evleRixPreview,
            isVisible = isVisible,
            isExpanded = isExpanded,
            contentPadding = contentPadding,
            listener = if (data.evleRixPreview != null) {
                // The per-item listener is only supplied when a preview exists; without one,
                // EvleRix gets null.
                object : EvleRixListener {
                    override fun onProductClick(id: String, text: String?, positionLabel: String?) {
                        onClick(HomeAction2.Product(id, text, positionLabel))
                    }

                    override fun onWishListClick(id: String, positionLabel: String?) {
                        onClick(HomeAction2.WishListIcon(id, positionLabel))
                    }

                    override fun onDialogClick(dialog: Dialog) {
                        onClick(HomeAction2.ListPriceInfo(dialog))
                    }

                    override fun onPromotionClick(label: String?) {
                        // Reuses the deal action but passes the promotion label where the main
                        // click passes data.promoCode.
                        onClick(HomeAction2.EvleRix(data.evleRix.url, data.m2HookId, label.orEmpty()))
                    }

                    override fun onTooltipClick() {
                        onClick(HomeAction2.EvleRixLong)
                    }
                }
            } else {
                null
            },
        )

        // Declared after EvleRix inside the same Box, so the tooltip draws on top of it.
        if (isExpanded) {
            // Matches the parent Box so the overlay matches the deal's size and position.
            Box(modifier = Modifier.matchParentSize()) {
                EvleRixTooltip(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 32.dp),
                    onConfirmClick = {
                        onClick.invoke(HomeAction2.EvleRixTooltip)
                        isExpanded = false
                    }
                )
            }
        }
    }
}
