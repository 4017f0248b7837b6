/*
 * Renders one product tile as a fixed-width column: the card itself, then a DSA label under it.
 * `card` stacks the image, subtitle and title, an optional rating, list price, price and select
 * label, and lays the wishlist icon over the top end. Taps, wishlist toggles and list-price dialog
 * requests go back through callbacks held on `ProductCardState`. The only local state is the DSA
 * bottom sheet's expanded flag. It lives in `DsaLabel` and is reset whenever a new label value
 * arrives.
 */
package app.compose.productcard

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import shop.compose.material.Card as AppCard
import app.price.ProductListPrice
import app.price.ProductPrice
import app.price.rememberShowListPriceDialogAction
import app.product.pricing.SelectLabel
import app.resources.R
import app.theme.AppTheme
import app.theme.Palette as Colors
import app.tooling.alphaIf as invisibleIf
import app.tooling.minLines as minLinesHeight
import app.tooling.withDelayedAction as trackVisibility
import app.tracking.trackImpression
import coil.compose.AsyncImage
import dsa.ui.DsaBottomSheet
import dsa.ui.DsaLabel
import ratingbar.RatingBarWithLabel
import wishlist.icon.WishListIconConnected
import app.design.R as DesignR

/**
 * Applies impression and visibility tracking from the item's sponsored fields, then the caller's
 * modifier. The fixed width comes first, so a size in the caller's modifier cannot make the card
 * wider than `cardWidth`.
 */
@Composable
fun ProductCard(
    item: ProductCardState,
    modifier: Modifier = Modifier,
) {
    // Tablet window sizes get `ProductCardWidth.wide`; all others get `ProductCardWidth.regular`.
    val cardWidth = if (AppTheme.windowSize.isTablet) ProductCardWidth.wide else ProductCardWidth.regular
    Column(
        modifier = Modifier
            .width(cardWidth)
            .trackImpression(item.sponsoredProductTracking)
            .trackVisibility(0.5f, onVisible = item.onSponsoredItemInView)
            .then(modifier),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The card and the DSA label are spaced 8.dp apart. When the label is `Gone`, nothing
        // follows the card.
        card(item)
        DsaLabel(item.dsaLabel)
    }
}

/**
 * Builds the clickable card body. The Box lets the wishlist icon sit on top of the content column.
 */
@Composable
private fun card(item: ProductCardState) {
    val endPadding = 4.dp
    val startPadding = 8.dp
    // A dialog action exists only when the list price carries dialog content. Otherwise
    // `onDialogClick` stays null.
    val listPriceDialogContent = item.pricing.listPrice.dialog
    val onDialogClick = listPriceDialogContent?.let {
        rememberShowListPriceDialogAction {
            item.onListPriceInfoClick(listPriceDialogContent)
        }
    }
    // `mergeDescendants` gives accessibility services one node for the whole card. `listOfNotNull`
    // drops a null `onDialogClick`, so a card without dialog content exposes no custom action. A
    // tap passes the whole item to `onClick`.
    AppCard(
        modifier = Modifier
            .clickable { item.onClick(item) }
            .semantics(mergeDescendants = true) {
                customActions = listOfNotNull(onDialogClick)
            },
    ) {
        Box(modifier = Modifier.fillMaxWidth()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = ProductCardDimensions.contentBottomPadding),
            ) {
                // Placeholder image is only shown in previews.
                val placeholder = if (LocalInspectionMode.current) {
                    painterResource(DesignR.drawable.product_image_placeholder)
                } else {
                    null
                }
                // The Darken tint keeps the darker value of each colour channel. A white pixel in
                // the image takes on `Colors.imageBackground`, so light image backgrounds merge
                // into the padded background. With no placeholder, the area shows only that
                // background until the image loads.
                AsyncImage(
                    model = item.imageUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .background(Colors.imageBackground)
                        .padding(ProductCardDimensions.imagePadding)
                        .height(ProductCardDimensions.imageHeight)
                        .fillMaxWidth()
                        .clearAndSetSemantics {
                            testTag = "ProductCarouselItem-image"
                            this[ProductCardSemantics.imageUrl] = item.imageUrl
                        },
                    placeholder = placeholder,
                    colorFilter = ColorFilter.tint(Colors.imageBackground, BlendMode.Darken),
                )
                Spacer(modifier = Modifier.height(ProductCardDimensions.spacing))
                // The `IntrinsicSize.Min` height lets the fade Box's `fillMaxHeight` match the
                // text column, so the gradient covers exactly the subtitle and title rows.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(IntrinsicSize.Min)
                        .padding(start = startPadding, end = endPadding),
                ) {
                    Column(modifier = Modifier.fillMaxWidth()) {
                        // A null subtitle still takes one line, because it renders as empty text.
                        Text(
                            text = item.subtitle ?: "",
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 4.dp)
                                .semantics { testTag = "ProductCarouselItem-subtitle" },
                            maxLines = 1,
                            style = AppTheme.typography.caption,
                        )
                        // `minLinesHeight(16.sp, 2)` reserves two lines even for short titles, so
                        // cards line up in a row. Longer text is clipped at two lines, not
                        // ellipsized, and the overlay fades it.
                        Text(
                            text = item.title ?: "",
                            modifier = Modifier
                                .minLinesHeight(16.sp, 2)
                                .fillMaxWidth()
                                .semantics { testTag = "ProductCarouselItem-title" },
                            overflow = TextOverflow.Clip,
                            maxLines = 2,
                            style = AppTheme.typography.body.copy(fontSize = 14.sp),
                        )
                    }
                    // Fades out clipped text at the end of the row.
                    Box(
                        modifier = Modifier
                            .width(32.dp)
                            .align(Alignment.CenterEnd)
                            .fillMaxHeight()
                            .background(
                                Brush.horizontalGradient(
                                    listOf(0f, 0.9f, 1f).map { AppTheme.colors.surface.copy(alpha = it) },
                                ),
                            ),
                    )
                }
                // The rating row and its spacer appear only when a rating exists. Cards without
                // one are shorter by that amount.
                item.rating?.let {
                    Spacer(modifier = Modifier.height(ProductCardDimensions.spacing))
                    RatingBarWithLabel(
                        it.rating,
                        it.count,
                        null,
                        Modifier.padding(start = startPadding, end = endPadding),
                    )
                }
                // When the list price has no value, it is hidden but still laid out, which keeps
                // price rows aligned across cards. Its info icon calls `onListPriceInfoClick`
                // directly, in addition to the semantics action set on the card.
                val listPrice = item.pricing.listPrice
                ProductListPrice(
                    listPrice = listPrice,
                    onDialogClick = item.onListPriceInfoClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .invisibleIf(listPrice.value == null)
                        .padding(start = startPadding, end = endPadding),
                )
                // A missing price value hides the price in the same way, keeping its space.
                val price = item.pricing.price
                ProductPrice(
                    price = price,
                    modifier = Modifier
                        .invisibleIf(price.value == null)
                        .semantics { testTag = "ProductCarouselItem-price" }
                        .padding(start = startPadding, end = endPadding),
                )
                Spacer(modifier = Modifier.height(ProductCardDimensions.spacing))
                // With no select label, empty text is laid out invisibly, so the single-line slot
                // still holds its height.
                Text(
                    text = item.select?.selectLabel?.text ?: "",
                    modifier = Modifier
                        .padding(start = startPadding, end = endPadding)
                        .invisibleIf(item.select?.selectLabel == null)
                        .semantics { testTag = "ProductCarouselItem-selectLabel" },
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.label.copy(
                        color = AppTheme.typography.emphasis.color,
                        fontWeight = AppTheme.typography.emphasis.fontWeight,
                    ),
                )
            }
            // Drawn after the content column, so it sits on top at the top-end corner. Clearing
            // its semantics leaves only the test tag, and its toggle reports the item with the new
            // checked state.
            WishListIconConnected(
                productId = item.productId,
                onCheckedChange = { item.onWishListToggle(item, it) },
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(4.dp)
                    .clearAndSetSemantics { testTag = "ProductCarouselItem-wishListIcon" },
            )
        }
    }
}

/**
 * `Gone` draws nothing. `Invisible` lays out the label without showing it. `Visible` shows a
 * clickable label that opens the DSA bottom sheet.
 */
@Composable
private fun DsaLabel(dsaLabel: ProductCardState.DsaLabel) {
    when (dsaLabel) {
        is ProductCardState.DsaLabel.Gone -> Unit
        // Keeps the label's space without showing it.
        is ProductCardState.DsaLabel.Invisible -> DsaLabel(
            stringResource(R.string.dsa_label),
            Modifier.invisibleIf(true),
            onClick = {},
        )
        is ProductCardState.DsaLabel.Visible -> {
            // Keyed on `dsaLabel`, so a different label value starts with the sheet closed.
            var dsaExpanded by remember(dsaLabel) { mutableStateOf(false) }
            // The click lambda is rebuilt whenever `dsaExpanded` changes. It only ever sets the
            // flag to true, and repeated taps while the sheet is open change nothing.
            val onDsaClick by remember(dsaExpanded) {
                derivedStateOf<() -> Unit> { { dsaExpanded = true } }
            }
            DsaLabel(
                stringResource(R.string.dsa_label),
                onClick = onDsaClick,
            )
            // The sheet stays composed while the flag is true. Dismissing it sets the flag back to
            // false. A link click converts the string to `java.net.URL` before handing it to the
            // label's callback.
            if (dsaExpanded) {
                DsaBottomSheet(
                    advertiserId = dsaLabel.advertiserId,
                    provider = dsaLabel.provider,
                    onLinkClicked = { dsaLabel.onLinkClick(java.net.URL(it)) },
                    onDismissRequest = { dsaExpanded = false },
                )
            }
        }
    }
}

/**
 * The getter is composable because `stringResource` needs a composition. `NonMemberPrice` fills
 * its `price` into the format string, while `SelectDeal` uses a fixed string.
 */
val SelectLabel.text: String
    @Composable get() = when (this) {
        is SelectLabel.SelectDeal -> stringResource(R.string.select_deal)
        is SelectLabel.NonMemberPrice -> stringResource(R.string.select_non_member_price, price)
    }
