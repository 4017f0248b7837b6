/*
 * Lays out a product as a full-width row and supplies the add-to-basket button that ends its
 * texts. The row is a Box whose padded Row holds the image and the texts. The heart or selection
 * box and the action menu are drawn after that Row, over the box's top end and bottom end corners.
 * The texts column keeps 32dp free at its end so these overlays do not cover the title or prices.
 * Both the whole box and the image open the product on tap.
 */
package app.product.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.product.action.MultiSelectToggle
import app.product.action.TagLabel
import app.product.action.renderProductActionMenu
import app.productimage.ProductImage
import app.theme.AppTheme
import app.ui.components.AppIconButton
import app.ui.components.ButtonStyle2
import app.ui.components.PainterIcon2
import androidx.compose.ui.res.painterResource
import price.OriginalPriceText
import price.PriceText
import ratingbar.RatingBarWithLabel
import resources.R
import wishlist.icon.WishListIconToggle

/**
 * A product as a full-width row of a list: the image on the left, next to it the title, subtitle,
 * rating, prices and delivery; the heart (or the selection box while picking) in the top corner,
 * the card's button under the prices and its menu of actions in the bottom corner. A tap on the row opens
 * the product.
 */
@Composable
fun ProductListItem(
    item: DismissItem,
    modifier: Modifier = Modifier,
) {
    // The click sits on the outer Box, so a tap anywhere that no overlay or button consumes opens
    // the product.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = item.onClick)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The image also gets item.onClick, so a tap on it opens the product like the rest of
            // the row.
            ProductImage(
                imageUrl = item.imageUrl,
                modifier = Modifier.size(96.dp),
                onClick = item.onClick,
                loadable = item.isExplicit,
            )
            // weight(1f) gives the texts what the 96dp image and the 16dp gap leave over; the end
            // padding keeps them clear of the corner overlays.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 32.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                item.tagLabel?.let { TagLabel(text = it) }
                Text(
                    text = item.title,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    style = AppTheme.typography.body.copy(color = AppTheme.colors.textPrimary),
                )
                // An empty subtitle is treated like a missing one, so no blank line is drawn.
                item.subtitle?.takeIf { it.isNotEmpty() }?.let {
                    Text(
                        text = it,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = AppTheme.typography.body.copy(color = AppTheme.colors.textSecondary),
                    )
                }
                item.rating?.let {
                    RatingBarWithLabel(rating = it.value, count = it.reviewCount, label = it.reviewsCountLabel)
                }
                // This is drawn for every item; a tap on the original price calls onPriceClick
                // when it is set, and otherwise does nothing.
                OriginalPriceText(
                    original = item.pricing.listPrice,
                    onClick = { item.onPriceClick?.invoke() },
                )
                PriceText(price = item.pricing.price)
                // The bulk discount and delivery lines appear only when their texts are present.
                item.bulkDiscountLabel?.let {
                    Text(text = it, style = AppTheme.typography.body.copy(color = AppTheme.colors.promoText))
                }
                item.delivery?.let {
                    Text(text = it, style = AppTheme.typography.body.copy(color = AppTheme.colors.positive))
                }
                // The button comes last in the column, under the prices and delivery.
                item.actionSlot?.let { TrailingSlotContent(it) }
            }
        }
        // While the item is selectable, the selection box takes the heart's corner; with no
        // section, nothing is drawn there.
        when (val section = item.wishListSection) {
            is DismissItem.WishListSection.WishListToggle -> WishListIconToggle(
                onCheckedChange = { section.onToggle() },
                modifier = Modifier.align(Alignment.TopEnd).padding(4.dp),
                checked = section.isOn,
            )
            is DismissItem.WishListSection.Selectable -> MultiSelectToggle(
                section,
                modifier = Modifier.align(Alignment.TopEnd).padding(8.dp),
            )
            null -> Unit
        }
        // The expanded flag is remembered inside let, so it starts closed whenever a menu appears
        // and is dropped when the item loses its menu.
        item.actionMenu?.let { menu ->
            var expanded by remember { mutableStateOf(false) }
            // The menu reports its open state through onExpandMenu, and the row holds that state.
            renderProductActionMenu(
                menuState = menu,
                expanded = expanded,
                onExpandMenu = { expanded = it },
                modifier = Modifier.align(Alignment.BottomEnd).padding(4.dp),
            )
        }
    }
}

/** The card's button: for a clickable action, the add-to-basket button. */
@Composable
internal fun TrailingSlotContent(slot: DismissItem.ActionSlot, modifier: Modifier = Modifier) {
    // Both slot types draw the same add-to-basket icon and style; a DisabledAction differs only by
    // enabled = false.
    when (slot) {
        is DismissItem.ActionSlot.ClickableAction -> AppIconButton(
            startIcon = PainterIcon2(painterResource(R.drawable.add_to_basket_icon)),
            onClick = slot.onClick,
            modifier = modifier,
            style = ButtonStyle2.addToBasketStyle(),
        )
        is DismissItem.ActionSlot.DisabledAction -> AppIconButton(
            startIcon = PainterIcon2(painterResource(R.drawable.add_to_basket_icon)),
            onClick = slot.onClick,
            modifier = modifier,
            style = ButtonStyle2.addToBasketStyle(),
            enabled = false,
        )
    }
}
