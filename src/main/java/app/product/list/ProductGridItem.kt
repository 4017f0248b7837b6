/*
 * Renders one product card for a grid: a clickable box holding an image area with optional
 * overlays, a text column, a price and details column, and an optional sponsored caption. Local
 * state `showDsaBottomSheet` controls a bottom sheet. `dismissAction` opens that sheet and is
 * non-null only while `item.sponsoredAdvertiser` is present. The same lambda is passed to the
 * accessibility semantics as the delete action and to the caption as its click handler. `Action`
 * picks which toggle to draw from the variant of the wishlist section.
 */
package app.product.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.product.action.MultiSelectToggle
import app.product.action.renderRatingRow
import app.product.action.SelectBadge
import app.product.action.SelectDiscountLabel
import app.product.action.TagLabel
import app.product.action.accessibilitySemantics
import app.product.action.widthFraction
import app.price.ProductListPrice
import app.price.ProductPrice
import app.productimage.ProductImageWithCallbacks
import app.theme.AppTheme
import androidx.compose.foundation.clickable
import resources.R
import dsa.ui.DsaBottomSheet
import dsa.ui.DsaLabel
import app.product.action.ProductBadge
import product.label.ProductInfoLabel
import wishlist.icon.WishListIconToggle

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ProductGridItem(
    item: DismissItem,
    modifier: Modifier = Modifier,
    isSelected: Boolean = false,
) {
    // Kept across recompositions and starts false, so the sheet is hidden until `dismissAction`
    // runs.
    var showDsaBottomSheet by remember { mutableStateOf(false) }
    // The lambda is remembered once, so it stays the same instance across recompositions. The
    // `takeIf` runs on every recomposition, so whether the action is null tracks the current
    // `sponsoredAdvertiser`.
    val dismissAction: (() -> Unit)? = remember { { showDsaBottomSheet = true } }
        .takeIf { item.sponsoredAdvertiser != null }

    // Both checks are needed. If the advertiser becomes null while the flag is still true, the
    // sheet is not drawn but the flag stays set. The sheet would then reappear if an advertiser
    // returns.
    if (showDsaBottomSheet && item.sponsoredAdvertiser != null) {
        val ad = item.sponsoredAdvertiser
        // `onDismissRequest` sets the flag back to false, which removes the sheet on the next
        // recomposition.
        DsaBottomSheet(
            provider = ad.provider,
            advertiserId = ad.advertiserId,
            onLinkClicked = ad.onLinkClicked,
            onDismissRequest = remember { { showDsaBottomSheet = false } },
        )
    }

    // Click handling and semantics come before the caller's modifier in the chain. Any padding the
    // caller adds therefore stays inside the clickable area. `onDelete` receives `dismissAction`,
    // which is null when there is no advertiser.
    Box(
        modifier = Modifier
            .clickable(onClick = item.onClick)
            .accessibilitySemantics(item = item, onDelete = dismissAction)
            .then(modifier)
    ) {
        Column(
            modifier = Modifier
                .padding(bottom = ProductGridItemDefaults.contentPadding)
                .fillMaxWidth()
        ) {
            // Box children draw in order, so the image sits underneath the toggle, the top label
            // and the tag label.
            Box(Modifier.fillMaxWidth()) {
                // Insets the image by 8dp on the start, top and end sides, with no inset at the
                // bottom.
                Box(
                    Modifier
                        .padding(start = 8.dp, top = 8.dp, end = 8.dp)
                        .fillMaxWidth()
                ) {
                    // `aspectRatio(1.5f)` derives height from width. For example, a 300dp-wide
                    // image gets a height of 200dp.
                    ProductImageWithCallbacks(
                        urlProvider = item.imageUrl,
                        isSelected = isSelected,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .fillMaxWidth()
                            .aspectRatio(1.5f),
                        mediaType = item.isExplicit,
                        onImageStateChanged = item.onImageStateChanged,
                    )
                }

                // `clearAndSetSemantics {}` removes the toggle and its children from the
                // accessibility tree, so screen readers skip it.
                item.wishListSection?.let {
                    Action(
                        it,
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .clearAndSetSemantics {},
                    )
                }

                // Has no `align`, so it takes the Box's default top-start position, offset by 12dp
                // and 16dp. `widthFraction(max = 0.65f)` caps its width so it does not cover the
                // top-end toggle area.
                item.topLabels?.let {
                    ProductInfoLabel(
                        label = it,
                        modifier = Modifier
                            .padding(start = 12.dp, top = 16.dp)
                            .widthFraction(max = 0.65f),
                        alignment = Alignment.Start,
                    )
                }

                // Pinned to the bottom-start corner of the image area, on top of the image.
                item.tagLabel?.let {
                    TagLabel(
                        text = it,
                        modifier = Modifier.align(Alignment.BottomStart)
                    )
                }
            }

            // `spacedBy(4dp)` inserts 4dp between every child, including the spacers added below.
            Column(
                modifier = Modifier
                    .padding(
                        start = ProductGridItemDefaults.contentPadding,
                        top = ProductGridItemDefaults.contentPadding,
                        end = ProductGridItemDefaults.contentPadding,
                    )
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                item.badge?.let {
                    ProductBadge(it, modifier = Modifier.padding(vertical = 4.dp))
                }

                // The title is cut to two lines with an ellipsis, using a smaller 14sp size on a
                // 16sp line height.
                Text(
                    text = item.title,
                    modifier = Modifier.fillMaxWidth(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = AppTheme.typography.title.copy(fontSize = 14.sp, lineHeight = 16.sp),
                )
                // Always composed. A null subtitle becomes an empty string, so the slot and its
                // 4dp spacing stay in the column.
                Text(
                    text = item.subtitle.orEmpty(),
                    modifier = Modifier.fillMaxWidth(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = AppTheme.typography.body.copy(color = AppTheme.colors.textSecondary),
                )

                renderRatingRow(
                    item,
                    modifier = Modifier
                        .padding(vertical = 1.dp)
                        .fillMaxWidth()
                )

                // The 2dp spacer is a separate child. The gap below the promo text is therefore 4
                // + 2 + 4 = 10dp, not 6dp.
                item.promoText?.let {
                    Text(
                        text = it,
                        modifier = Modifier.fillMaxWidth(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTheme.typography.body.copy(color = AppTheme.colors.promoText),
                    )
                    Spacer(Modifier.height(2.dp))
                }

                // The list price is skipped when its value is null. `onDialogClick` wraps
                // `onPriceClick` in a new lambda, or is null when there is no price callback.
                item.pricing.listPrice.takeIf { it.value != null }?.let {
                    ProductListPrice(
                        listPrice = it,
                        onDialogClick = item.onPriceClick?.let { onPriceClick -> { onPriceClick() } },
                    )
                    Spacer(Modifier.height(2.dp))
                }
            }

            Column(
                modifier = Modifier
                    .padding(top = 4.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                val price = item.pricing.price
                // No price row, and no 4dp gap for it, is added when the price value is null.
                if (price.value != null) {
                    ProductPrice(
                        price = price,
                        modifier = Modifier.padding(horizontal = 12.dp),
                    )
                }

                item.description?.let {
                    Box(Modifier.padding(start = 12.dp, top = 4.dp, end = 12.dp)) {
                        Text(
                            text = it,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = AppTheme.typography.body,
                        )
                    }
                }

                item.bottomLabels?.let {
                    ProductInfoLabel(
                        label = it,
                        modifier = Modifier.padding(horizontal = 12.dp),
                        alignment = Alignment.Start,
                    )
                }

                // `FlowRow` moves the select badge onto a new line when the text and the badge
                // don't fit side by side.
                item.delivery?.let {
                    FlowRow(
                        modifier = Modifier.padding(start = 12.dp, end = 12.dp, bottom = 4.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
                    ) {
                        Text(text = it, style = AppTheme.typography.body.copy(color = AppTheme.colors.positive))
                        val selectProduct = item.selectProduct
                        // The select badge appears only inside the delivery row. Without delivery
                        // text it is not shown, even when `isSelectProduct` is true.
                        if (selectProduct != null && selectProduct.isSelectProduct) {
                            SelectBadge(Modifier.align(Alignment.CenterVertically))
                        }
                    }
                }

                // This block has only end and bottom padding. It has no start inset, unlike its
                // 12dp-padded siblings.
                item.selectProduct?.selectDiscount?.let {
                    Box(
                        Modifier.padding(
                            end = ProductGridItemDefaults.contentPadding,
                            bottom = 4.dp,
                        )
                    ) {
                        SelectDiscountLabel(selectDiscount = it)
                    }
                }

                // The weighted column is measured last and takes the width left after the trailing
                // slot and the 8dp gap.
                Row(
                    modifier = Modifier.padding(horizontal = ProductGridItemDefaults.contentPadding),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // These info lines have no `maxLines`, so they wrap freely. The ellipsis
                        // applies only if height is constrained.
                        item.primaryInfo?.let {
                            Text(
                                text = it,
                                overflow = TextOverflow.Ellipsis,
                                style = AppTheme.typography.body.copy(color = AppTheme.colors.textPrimary),
                            )
                        }
                        item.secondaryInfo?.let {
                            Text(
                                text = it,
                                overflow = TextOverflow.Ellipsis,
                                style = AppTheme.typography.body.copy(color = AppTheme.colors.textSecondary),
                            )
                        }
                    }

                    item.actionSlot?.let {
                        TrailingSlotContent(it)
                    }
                }
            }

            // The caption uses a fixed string resource. Whether it is interactive depends only on
            // whether `dismissAction` exists.
            if (item.showDismissLabel) {
                val dismissText = stringResource(R.string.pdp_sponsored_dsa_caption)
                // When clickable, the label's semantics are replaced by its caption text only, and
                // its click opens the bottom sheet.
                if (dismissAction != null) {
                    DsaLabel(
                        title = dismissText,
                        modifier = Modifier
                            .padding(horizontal = ProductGridItemDefaults.contentPadding, vertical = 8.dp)
                            .clearAndSetSemantics {
                                text = AnnotatedString(dismissText)
                            },
                        onClick = dismissAction,
                    )
                } else {
                    // Same caption with no click handler, used when the item has no sponsored
                    // advertiser.
                    DsaLabel(
                        title = dismissText,
                        modifier = Modifier.padding(
                            horizontal = ProductGridItemDefaults.contentPadding,
                            vertical = 8.dp,
                        ),
                    )
                }
            }
        }
    }
}

/**
 * Draws the overlay control for the wishlist section. The `when` covers both variants, and each
 * gets its own padding: 8dp for multi-select and 4dp for the wishlist icon.
 */
@Composable
private fun Action(
    actionSlot: DismissItem.WishListSection,
    modifier: Modifier = Modifier,
) {
    when (actionSlot) {
        is DismissItem.WishListSection.Selectable -> {
            // The whole `Selectable` section is passed as the toggle's state.
            MultiSelectToggle(
                state = actionSlot,
                modifier = modifier.padding(8.dp),
            )
        }

        is DismissItem.WishListSection.WishListToggle -> {
            WishListIconToggle(
                onCheckedChange = { actionSlot.onToggle() },
                modifier = modifier.padding(4.dp),
                checked = actionSlot.isOn,
            )
        }
    }
}
