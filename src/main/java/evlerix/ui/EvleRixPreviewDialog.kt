/*
 * Shows a dialog that previews a list of campaign products. It shows a title, a one-line subtitle,
 * a horizontal product carousel and a button that opens the full list. Each item of
 * EvleRixOverviewLink becomes a ProductCardState whose callbacks capture that item, so taps report
 * the product itself back to the caller. The public dialog only wraps the private content in
 * Dialog and passes every callback through unchanged.
 */
package evlerix.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.campaign.CampaignProduct
import app.compose.productcard.ProductCardState
import app.product.pricing.ProductPricing
import app.theme.AppTheme
import app.ui.components.AppTextButton
import app.ui.components.AppButtonDefaults
import app.ui.components.ButtonStyle2
import androidx.compose.runtime.currentComposer
import evlerix.EvleRixOverviewLink
import dialog.Dialog
import productcarousel.ProductCarousel
import productcarousel.ProductCarouselData

/**
 * Builds the scrollable card content; every user action leaves through the given callbacks and
 * none is handled here.
 */
@Composable
private fun EvleRixPreviewContent(
    data: EvleRixOverviewLink,
    onClick: (CampaignProduct) -> Unit,
    onShowAllClick: (String) -> Unit,
    onWishlistClick: (CampaignProduct) -> Unit,
    onListPriceInfoClick: (ProductPricing.ListPrice.Dialog) -> Unit,
) {
    val scrollState = rememberScrollState()
    val colors = AppTheme.colors
    // Modifier order matters: the scroll wraps everything, so a tall carousel scrolls inside the
    // dialog. The background comes before the padding, so the 24dp and 20dp gaps stay inside the
    // rounded 8dp card.
    val contentModifier =
        Modifier
            .verticalScroll(scrollState)
            .fillMaxWidth()
            .wrapContentHeight()
            .background(colors.background, RoundedCornerShape(8.dp))
            .padding(top = 24.dp, bottom = 20.dp)

    Column(
        modifier = contentModifier,
    ) {
        Text(
            text = data.title,
            modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 2.dp),
            style = AppTheme.typography.strongMedium,
        )
        // The subtitle is cut to a single line, so long subtitles cannot push the carousel down.
        Text(
            text = data.subtitle,
            modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 24.dp),
            maxLines = 1,
            style = AppTheme.typography.copyMedium,
        )
        // Each lambda closes over its own product, so a tap on the third card calls onClick with
        // the third item. The wishlist toggle ignores both of its arguments and just forwards the
        // product.
        val products =
            data.items.map { product ->
                ProductCardState(
                    productId = product.id,
                    title = product.title,
                    subtitle = product.subtitle,
                    imageUrl = product.imageUrl,
                    m2HookId = product.m2HookId,
                    pricing = product.pricing,
                    select = product.select,
                    onClick = { onClick(product) },
                    onListPriceInfoClick = { dialog -> onListPriceInfoClick(dialog) },
                    onWishListToggle = { _, _ -> onWishlistClick(product) },
                )
            }
        // The 20dp horizontal padding lines up the first card with the 20dp text inset above.
        ProductCarousel(
            data = ProductCarouselData(null, items = products),
            contentPadding = PaddingValues(horizontal = 20.dp),
        )
        // The button passes the link's url, not a product, to onShowAllClick.
        AppTextButton(
            text = data.action,
            onClick = { onShowAllClick(data.url) },
            modifier = Modifier.padding(start = 8.dp, top = 20.dp, end = 20.dp),
            style = ButtonStyle2.textButtonStyle(
                textStyle = AppButtonDefaults.INSTANCE.getTextStyle(currentComposer, 0).copy(fontWeight = FontWeight.Bold),
            ),
        )
    }
}

/**
 * The caller decides what dismissal does through onDismissRequest. This function keeps no state of
 * its own.
 */
@Composable
fun EvleRixPreviewDialog(
    data: EvleRixOverviewLink,
    onDismissRequest: () -> Unit,
    onClick: (CampaignProduct) -> Unit,
    onShowAllClick: (String) -> Unit,
    onWishlistClick: (CampaignProduct) -> Unit,
    onListPriceInfoClick: (ProductPricing.ListPrice.Dialog) -> Unit,
) {
    Dialog(
        onDismissRequest = onDismissRequest,
    ) {
        EvleRixPreviewContent(
            data,
            onClick,
            onShowAllClick,
            onWishlistClick,
            onListPriceInfoClick,
        )
    }
}
