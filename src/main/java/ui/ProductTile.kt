/*
 * Draws a fixed-width, rounded product card: a square image, an optional two-line title, promo
 * label, delivery subtitle and price block, with a wishlist icon overlaid in the top-right corner.
 * The whole tile is one click target and one merged accessibility node. The wishlist toggle is
 * offered as a custom action on that node, and the icon's own semantics are cleared so the toggle
 * is exposed only once. The price block picks one of three layouts from whether the list price and
 * the Select label carry values. In the fullest layout, a local showDialog flag links
 * ProductListPrice's dialog click to PriceDialogBottomSheet, whose markdown links go to
 * onLinkClick.
 */
package ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import bottomsheet.BolBottomSheet as AppBottomSheet
import coil.compose.AsyncImage
import app.markdown.Markdown
import app.tooling.minLines
import app.tooling.withDelayedAction
import app.theme.Palette as ProductColors
import price.PriceLabel
import price.PriceLabelColors
import app.price.ProductListPrice
import app.price.PriceSize
import app.price.ProductPrice
import app.price.SelectLabel
import pricemodel.LabelType
import app.product.pricing.ProductPricing
import pricing.PricingData
import app.product2.ProductTileData
import resources.R
import app.styledtext.StyledText
import app.compose.tooling.Text
import app.styledtext.DeliveryContent
import app.theme.AppTheme
import wishlist.icon.WishListIcon
import wishlist.icon.rememberToggleWishListAction

@Composable
fun ProductTile(
    item: ProductTileData,
    onProductClick: () -> Unit,
    onProductInView: () -> Unit,
    onLinkClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Built from the product id and the title's text, and attached below as the tile's custom
    // accessibility action rather than read from the icon itself.
    val toggleWishListAction = rememberToggleWishListAction(
        productId = item.id,
        productName = item.title?.text
    )

    // Clip comes before clickable so the click ripple keeps the 8dp rounded corners. The caller's
    // modifier is chained last, so it sits inside the fixed width, clip and click area set here.
    Box(
        modifier = Modifier
            .width(ProductTileDefaults.width)
            .clip(RoundedCornerShape(8.dp))
            .clickable { onProductClick() }
            .withDelayedAction(
                minFraction = 0.5f,
                onVisible = { onProductInView() }
            )
            .semantics(true) {
                // semantics(true) merges all child nodes into one, so a screen reader reads the
                // tile as a single element and finds the wishlist toggle under its actions.
                customActions = listOf(toggleWishListAction)
            }
            .then(modifier)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp)
        ) {
            // The image is tinted with its own background colour so that white image backgrounds blend in.
            AsyncImage(
                model = item.imageLink?.url,
                contentDescription = item.imageLink?.title,
                modifier = Modifier
                    .background(ProductColors.imageBackground, RoundedCornerShape(8.dp))
                    .aspectRatio(1f)
                    .padding(16.dp),
                placeholder = painterResource(R.drawable.product_placeholder),
                error = painterResource(R.drawable.product_placeholder),
                colorFilter = ColorFilter.tint(ProductColors.imageBackground, BlendMode.Darken),
            )

            // This spacer and the one after the title stay even when the title is null, leaving a
            // 16dp gap.
            Spacer(modifier = Modifier.height(8.dp))

            // Skipped when the title is null; longer titles are cut with an ellipsis after two
            // lines.
            item.title?.let { title ->
                Text(
                    state = title,
                    modifier = Modifier
                        .minLines(20.sp, 2)
                        .fillMaxWidth(),
                    overflow = TextOverflow.Ellipsis,
                    style = AppTheme.typography.title.copy(color = AppTheme.colors.textPrimary),
                    maxLines = 2,
                )
            }

            Spacer(modifier = Modifier.height(8.dp))

            // Shown only when both pricing and its promoLabel are non-null.
            item.pricing?.promoLabel?.let { labelText ->
                PriceLabel(
                    text = labelText,
                    type = LabelType.DEFAULT,
                    colors = PriceLabelColors.defaultColors(),
                )
            }

            item.pricing?.subtitle?.let { subtitle ->
                DeliveryContent(
                    text = StyledText.Plain(subtitle),
                    modifier = Modifier.padding(bottom = 2.dp),
                    style = AppTheme.typography.caption.copy(
                        color = AppTheme.colors.textSecondary,
                        platformStyle = PlatformTextStyle(includeFontPadding = true),
                    ),
                )
            }

            // Read once here so the when below can test both values together.
            val listPrice = item.pricing?.listPrice
            val selectLabel = item.pricing?.selectLabel

            // The price itself, above the list price and the Select label.
            item.pricing?.price?.let { price ->
                ProductPrice(price = price.value, priceType = price.size, size = PriceSize.small)
            }

            when {
                // Neither a list-price value nor a Select label value, so nothing is drawn under
                // the price.
                listPrice?.value == null && selectLabel?.value == null -> {}

                // Only the Select label has a value: it is drawn first, then a ProductListPrice
                // whose fields are all null and whose click does nothing. This is the reverse
                // order of the else branch.
                listPrice?.value == null && selectLabel?.value != null -> {
                    SelectLabel(selectLabel = selectLabel)
                    ProductListPrice(
                        listPrice = ProductPricing.ListPrice(value = null, label = null, dialog = null),
                        onDialogClick = {},
                        modifier = Modifier.fillMaxWidth(),
                        textStyle = AppTheme.typography.price.copy(
                            color = AppTheme.colors.textTertiary,
                            lineHeight = 14.sp,
                        ),
                    )
                }

                else -> {
                    // Reached whenever listPrice.value is non-null. The flag lives only while this
                    // branch stays in composition, so it falls back to false if the tile moves to
                    // another branch.
                    var showDialog by remember { mutableStateOf(false) }

                    // Shows nothing until showDialog is true and the list price has a dialog.
                    PriceDialogBottomSheet(
                        listPrice = listPrice,
                        isVisible = showDialog,
                        onLinkClick = onLinkClick,
                        onDismiss = remember { { showDialog = false } }
                    )

                    // Copies the PricingData list price into the ProductPricing shape, mapping the
                    // dialog's title and markdownDescription when a dialog is present.
                    ProductListPrice(
                        listPrice = ProductPricing.ListPrice(
                            value = listPrice?.value,
                            label = listPrice?.label,
                            dialog = listPrice?.dialog?.let { dialog ->
                                ProductPricing.ListPrice.Dialog(dialog.title, dialog.markdownDescription)
                            },
                        ),
                        onDialogClick = remember<(ProductPricing.ListPrice.Dialog) -> Unit> { { showDialog = true } },
                        modifier = Modifier.fillMaxWidth(),
                        textStyle = AppTheme.typography.price.copy(
                            color = AppTheme.colors.textTertiary,
                            lineHeight = 14.sp,
                        ),
                    )

                    // Drawn after the list price here, and may be given a null selectLabel when
                    // only the list price has a value.
                    SelectLabel(selectLabel = selectLabel)
                }
            }
        }

        // Aligned over the image's top-right corner. Its semantics are cleared because the tile
        // already exposes the toggle as a custom action. attributes holds m2HookId only when
        // wishlistM2HookId is non-null and is otherwise an empty map.
        WishListIcon(
            productId = item.id,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(4.dp)
                .clearAndSetSemantics {},
            attributes = item.wishlistM2HookId?.let { mapOf("m2HookId" to it) } ?: mapOf(),
        )
    }
}

/**
 * Emits nothing unless listPrice, its dialog and isVisible are all present and true. When shown,
 * the sheet opens fully expanded, with a drag handle and a vertically scrolling body, and
 * dismissing it calls onDismiss.
 */
@Composable
private fun PriceDialogBottomSheet(
    listPrice: PricingData.ListPrice?,
    isVisible: Boolean,
    onLinkClick: (String) -> Unit,
    onDismiss: () -> Unit
) {
    listPrice?.dialog?.let { dialog ->
        if (isVisible) {
            AppBottomSheet(
                onDismissRequest = onDismiss,
                title = dialog.title,
                modifier = Modifier.verticalScroll(rememberScrollState()),
                skipPartiallyExpanded = true,
                showDragHandle = true,
            ) {
                // Renders the dialog's markdown description and forwards every link tap to the
                // tile's onLinkClick.
                Markdown(
                    text = dialog.markdownDescription,
                    onLinkClick = onLinkClick,
                    textStyle = AppTheme.typography.body.copy(color = AppTheme.colors.textPrimary),
                )
            }
        }
    }
}
