/*
 * Draws a product card in two layouts from one DismissItem: a grid cell with the image on top, and
 * a list row with the image at the start. Both layouts build the same modifier chain and share the
 * private image, wish-list and text helpers, so a field shows the same way in either layout. The
 * texts run from the promotion labels through the title and prices down to stock and the sponsor
 * caption. A sponsored caption with a known advertiser keeps its own remembered flag for the
 * transparency sheet.
 */
package app.product.list

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.price.ProductListPrice
import app.price.ProductPrice
import app.productimage.ProductImage
import app.theme.AppTheme
import dsa.ui.DsaBottomSheet
import dsa.ui.DsaLabel
import ratingbar.RatingBarWithLabel
import resources.R
import wishlist.icon.WishListIconToggle

/**
 * A product card of the list's grid: image with the wish-list heart, title, subtitle, labels,
 * prices and stock; [showBackgroundHighlight] draws it on the highlight colour.
 */
@Composable
fun productGridItem(
    item: DismissItem,
    modifier: Modifier = Modifier,
    showBackgroundHighlight: Boolean = false,
) {
    // The click comes before the caller's modifier and the highlight comes before the 12dp
    // padding, so both the tap area and the highlight colour cover the padding.
    Column(
        modifier = Modifier
            .clickable(onClick = item.onClick)
            .then(modifier)
            .highlight(showBackgroundHighlight)
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // The heart is drawn after the image in the same Box, so it sits on top of the image's top
        // end corner.
        Box(Modifier.fillMaxWidth()) {
            ProductCardImage(item, Modifier.fillMaxWidth().aspectRatio(1.5f))
            ProductCardWishList(item, Modifier.align(Alignment.TopEnd))
        }
        ProductCardTexts(item)
    }
}

/**
 * A product card of the one-column list: the image at the start, the texts beside it.
 */
@Composable
fun productListItem(
    item: DismissItem,
    modifier: Modifier = Modifier,
    showBackgroundHighlight: Boolean = false,
) {
    Row(
        modifier = Modifier
            .clickable(onClick = item.onClick)
            .then(modifier)
            .highlight(showBackgroundHighlight)
            .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        ProductCardImage(item, Modifier.width(96.dp).aspectRatio(1f))
        // weight(1f) gives the texts the width that the 96dp image and the heart leave over.
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            ProductCardTexts(item)
        }
        ProductCardWishList(item)
    }
}

/**
 * With show false the chain comes back unchanged, so no background is drawn at all.
 */
@Composable
private fun Modifier.highlight(show: Boolean): Modifier =
    if (show) background(AppTheme.colors.backgroundHighlight) else this

@Composable
private fun ProductCardImage(item: DismissItem, modifier: Modifier) {
    // A long press hands the url to onExplicitContentClick; without that handler the long press
    // does nothing.
    ProductImage(
        imageUrl = item.imageUrl,
        isExplicit = !item.isExplicitContentHidden,
        modifier = modifier,
        loadable = item.isExplicit,
        onLongClick = { url -> item.onExplicitContentClick?.invoke(url) },
    )
}

@Composable
private fun ProductCardWishList(item: DismissItem, modifier: Modifier = Modifier) {
    // Only a WishListToggle draws the heart; every other section, null included, leaves the corner
    // empty.
    when (val section = item.wishListSection) {
        is DismissItem.WishListSection.WishListToggle -> WishListIconToggle(
            onCheckedChange = { section.onToggle() },
            modifier = modifier.padding(4.dp),
            checked = section.isOn,
        )
        else -> {}
    }
}

@Composable
private fun ProductCardTexts(item: DismissItem) {
    val textModifier = Modifier.fillMaxWidth()
    // Each optional text is drawn only when it is present, so a missing field leaves no gap.
    item.labels?.discount?.let { Text(it.label, textModifier, style = AppTheme.typography.caption) }
    item.labels?.awareness?.let { Text(it.label, textModifier, style = AppTheme.typography.caption) }
    Text(item.title, textModifier, maxLines = 2, overflow = TextOverflow.Ellipsis, style = AppTheme.typography.body)
    item.subtitle?.let {
        Text(it, textModifier, maxLines = 2, overflow = TextOverflow.Ellipsis, style = AppTheme.typography.caption)
    }
    item.rating?.let { RatingBarWithLabel(rating = it.value, count = it.reviewCount, label = it.reviewsCountLabel) }
    // A price without a value draws nothing, not an empty price.
    if (item.pricing.listPrice.value != null) {
        ProductListPrice(
            listPrice = item.pricing.listPrice,
            onDialogClick = { dialog -> item.onActionClick?.invoke(dialog) ?: item.onPriceClick?.invoke() },
        )
    }
    if (item.pricing.price.value != null) {
        ProductPrice(price = item.pricing.price)
    }
    (item.scarcityData?.label ?: item.delivery)?.let { Text(it, textModifier, style = AppTheme.typography.caption) }
    item.sellerName?.let { Text(it, textModifier, style = AppTheme.typography.caption) }
    if (item.showDismissLabel) ProductCardSponsorCaption(item)
}

/** A sponsored product's caption; with its advertiser known it opens the advertiser's transparency sheet. */
@Composable
private fun ProductCardSponsorCaption(item: DismissItem) {
    // This is remembered before the early return, so the state call runs on every composition
    // whichever branch follows; the sheet starts hidden.
    var showDsaBottomSheet by remember { mutableStateOf(false) }
    val advertiser = item.sponsoredAdvertiser
    val caption = stringResource(R.string.pdp_sponsored_dsa_caption)
    // Without an advertiser the label is plain text that takes no click.
    if (advertiser == null) {
        DsaLabel(title = caption)
        return
    }
    DsaLabel(title = caption, onClick = { showDsaBottomSheet = true })
    // The sheet stays open while the flag is true; dismissing it clears the flag, and the label's
    // click sets it again.
    if (showDsaBottomSheet) {
        DsaBottomSheet(
            provider = advertiser.provider,
            advertiserId = advertiser.advertiserId,
            onLinkClicked = advertiser.onLinkClicked,
            onDismissRequest = { showDsaBottomSheet = false },
        )
    }
}
