/*
 * Draws one basket entry as a ConstraintLayout. The product image and an optional promotion label
 * sit on the left, a column of details fills the right, and a more-menu is pinned to the top-end
 * corner. Every user action goes to the BasketHostState read from LocalBasketHostState: tapping
 * the row, tapping the seller, changing or deleting the quantity, and choosing remove. Each call
 * is a safe call, so with no host present the row still draws but its actions do nothing. For
 * accessibility, the row merges its descendants and offers custom actions, while the image, label,
 * menu and quantity caption clear their own semantics.
 */
package app.basket.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.basket.R
import app.common.R as CommonR
import app.icons.StoreIcon
import buttons.MoreButton
import app.product.pricing.DiscountType
import app.productimage.ProductImage
import app.theme.AppTheme
import app.theme.FontFamilies
import modifiers.clickableItem
import basket.BasketItemData
import basket.BasketItemData.DiscountLabelData
import basket.BasketItemData.SellerData
import com.evsazo.shop.basket2.ui.BasketEvent.Item as ItemEvent
import com.evsazo.shop.basket2.ui.BasketEvent.Seller as Seller2
import product.label.ProductInfoLabel
import product.label.ProductLabels
import quantitypicker.quantityPicker
import ratingbar.RatingBarWithLabel

@Composable
fun BasketItem(
    item: BasketItemData,
    isSelectOffer: Boolean,
    isQuantityAdjustable: Boolean,
) {
    // Nullable host. Every call on it below uses a safe call, so a missing host turns each action
    // into a no-op instead of a crash.
    val basketEvent = LocalBasketHostState.current
    // Taken here because the semantics block is not composable. Strings inside it must come from
    // context.getString rather than stringResource.
    val context = LocalContext.current
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.background)
            .semantics(mergeDescendants = true) {
                // The remove action is always offered. The list is mutable so that the seller
                // action can be appended only when it applies.
                val actions = mutableListOf(
                    CustomAccessibilityAction(context.getString(R.string.basket_item_remove)) {
                        basketEvent?.removeItem(item)
                        true
                    }
                )
                // Added only when both the seller and its url are non-null. For example, a seller
                // without a url leaves just the remove action.
                item.seller?.url?.let { url ->
                    actions.add(
                        CustomAccessibilityAction(context.getString(R.string.basket_item_open_seller)) {
                            basketEvent?.sendEvent(Seller2(url))
                            true
                        }
                    )
                }
                // Each action lambda returns true, reporting the action as handled to the
                // accessibility service.
                customActions = actions
            }
            .clickable { basketEvent?.sendEvent(ItemEvent(item)) }
    ) {
        // The barrier below lets the details column start after whichever left-hand element is
        // wider.
        val (image, label, content, menu) = createRefs()
        // The content starts after whichever of the image and the promotion label ends last.
        val barrier = createEndBarrier(image, label)

        // Pinned 16dp from the top and start. Its semantics are cleared so the merged row
        // description does not include the image.
        ProductImage(
            item.imageUrl,
            modifier = Modifier
                .width(BasketItemDefaults.imageWidth)
                .constrainAs(image) {
                    top.linkTo(parent.top, 16.dp)
                    start.linkTo(parent.start, 16.dp)
                }
                .clearAndSetSemantics {}
        )
        Column(
            modifier = Modifier.constrainAs(content) {
                // fillToConstraints stretches the column from 12dp past the barrier to 16dp before
                // the parent end, so long text wraps instead of running under the edge.
                start.linkTo(barrier, 12.dp)
                top.linkTo(parent.top, 16.dp)
                end.linkTo(parent.end, 16.dp)
                bottom.linkTo(parent.bottom, 24.dp)
                width = Dimension.fillToConstraints
            },
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The 32dp end padding keeps the title clear of the more-menu, which is anchored at
            // the parent's top end over this column's area.
            Title(item.title, modifier = Modifier.padding(end = 32.dp))

            item.rating?.let {
                RatingBarWithLabel(it.value, it.count, it.reviewCountLabel)
            }

            // An empty availability string is treated like null, so no blank line is drawn.
            item.availability?.takeIf { it.isNotEmpty() }?.let {
                Availability(it)
            }

            // Reads the item's own flag, not the isSelectOffer parameter. The parameter only
            // affects the price branch below.
            if (item.isSelectOffer) {
                SelectOption()
            }

            item.seller?.let {
                Seller(data = it, event = basketEvent)
            }

            Quantity(item, basketEvent)

            // The select-deal price is used only when the parameter is true and the item carries a
            // select-deal label. Otherwise the plain price is shown.
            if (isSelectOffer && item.selectDealLabel != null) {
                PriceWithSelectLabel(item, isQuantityAdjustable)
            } else {
                Price(item)
            }
        }
        // Anchored at the bottom-start and capped to the image width so it stays within the left
        // column.
        PromotionLabel(
            item.discountLabel,
            modifier = Modifier
                .constrainAs(label) {
                    start.linkTo(parent.start, 16.dp)
                    bottom.linkTo(parent.bottom, 16.dp)
                }
                .widthIn(max = BasketItemDefaults.imageWidth)
                .clearAndSetSemantics {}
        )
        // The callback is invoked when the menu's only entry is clicked, not when the menu is
        // dismissed, and it removes the item.
        MoreMenu(
            onDismiss = { basketEvent?.removeItem(item) },
            modifier = Modifier
                .constrainAs(menu) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                }
                .clearAndSetSemantics {}
        )
    }
}

/**
 * Cut to two lines with an ellipsis. The theme's title style is overridden to a 14sp font on a
 * 16sp line height.
 */
@Composable
private fun Title(text: String, modifier: Modifier = Modifier) =
    Text(
        text = text,
        modifier = modifier,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = AppTheme.typography.title.copy(fontSize = 14.sp, lineHeight = 16.sp)
    )

@Composable
private fun Availability(text: String) {
    Text(
        text,
        overflow = TextOverflow.Ellipsis,
        style = AppTheme.typography.body.copy(color = AppTheme.colors.positive)
    )
}

@Composable
private fun MoreMenu(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembered per call site, so each row's menu opens and closes independently of the others.
    var menuExpanded by remember { mutableStateOf(false) }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopEnd
    ) {
        MoreButton(
            onClick = { menuExpanded = true },
            tint = AppTheme.colors.icon
        )
        DropdownMenu(
            expanded = menuExpanded,
            onDismissRequest = { menuExpanded = false }
        ) {
            DropdownMenuItem(onClick = onDismiss) {
                Text(stringResource(R.string.basket_item_remove))
            }
        }
    }
}

@Composable
private fun PromotionLabel(
    data: DiscountLabelData?,
    modifier: Modifier = Modifier,
) {
    // A null discount label draws nothing.
    data ?: return

    ProductInfoLabel(
        label =
        when (data.type) {
            DiscountType.PRICE_OFF_DISCOUNT -> {
                ProductLabels.AwarenessContent(
                    text = data.title
                )
            }
            DiscountType.PRICE_ONLY -> {
                ProductLabels.PromoContent(
                    text = data.title
                )
            }
            DiscountType.DISCOUNT -> {
                ProductLabels.PromoContent(
                    text = data.title
                )
            }
        },
        modifier = modifier,
        alignment = Alignment.Start
    )
}

@Composable
private fun Quantity(
    item: BasketItemData,
    event: BasketHostState?,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // Hidden from accessibility because Price announces the quantity in its own semantics
        // text.
        Text(
            text = stringResource(R.string.basket_item_quantity),
            modifier = Modifier.clearAndSetSemantics {},
            style = AppTheme.typography.body
        )
        // Bounded by quantityMax. Delete removes the item, and each new quantity is forwarded as
        // is. The enabled state comes from the item's flag, not from BasketItem's
        // isQuantityAdjustable parameter.
        quantityPicker(
            maxQuantity = item.quantityMax,
            quantity = item.quantity,
            onDelete = {
                event?.removeItem(item)
            },
            onQuantityChange = { qty ->
                event?.updateItemQuantity(item, qty)
            },
            enabled = item.isQuantityAdjustable
        )
    }
}

@Composable
private fun Price(
    item: BasketItemData,
) {
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clearAndSetSemantics {
                // Replaces the children's semantics with one sentence: the quantity text, ". ",
                // and then a price part. For quantity 3, the price part is the description built
                // from both the unit price and the total. For quantity 1, it is the unit price
                // alone, or an empty string when the price is null.
                text = AnnotatedString(
                    context.getString(R.string.basket_item_quantity_description, item.quantity) +
                        ". " +
                        if (item.quantity > 1) context.getString(
                            R.string.basket_item_price_description,
                            item.price, item.totalPrice
                        )
                        else item.price ?: ""
                )
                // Announced as a button, although the Row itself sets no click handler.
                role = Role.Button
            },
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The unit price is drawn only for quantities above one. For a single unit, only the total
        // appears.
        if (item.quantity > 1) {
            Text(
                text = item.price ?: "",
                style = AppTheme.typography.body.copy(color = AppTheme.colors.textSecondary),
            )
        }
        TotalPrice(item)
    }
}

@Composable
private fun PriceWithSelectLabel(
    item: BasketItemData,
    isSelectOffer: Boolean
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = if (AppTheme.windowSize.isTablet) {
            Arrangement.spacedBy(8.dp, Alignment.End)
        } else {
            Arrangement.SpaceBetween
        },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The caller already checks the label for null, so this apply only unwraps it as the
        // receiver.
        item.selectDealLabel?.apply {
            // When true, the struck-through price without the deal comes first, then the deal chip
            // showing the total. When false, the chip comes first, then the normal total.
            when (isSelectOffer) {
                true -> {
                    TotalPriceWithoutSelect(label = this)
                    SelectDealLabel(this, item)
                }
                false -> {
                    SelectDealLabel(this, item)
                    TotalPrice(item)
                }
            }
        }
    }
}

/**
 * A chip with 4dp rounded corners on the select background. It shows the deal description, 8dp of
 * space, and then the item's total price in semibold.
 */
@Composable
private fun SelectDealLabel(
    label: BasketItemData.SelectDealLabel,
    item: BasketItemData,
) =
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(4.dp))
            .background(AppTheme.colors.selectBackground)
            .padding(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label.description,
            modifier = Modifier.padding(end = 8.dp),
            style = TextStyle(
                color = AppTheme.colors.selectContent,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamilies.primary
            ),
        )
        // Falls back to an empty string when no total price is set.
        Text(
            text = item.totalPrice ?: "",
            style = TextStyle(
                color = AppTheme.colors.selectContent,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontFamilies.primary
            )
        )
    }

/**
 * The plain total in the price colour, semibold at 14sp. A null total draws as empty text.
 */
@Composable
private fun TotalPrice(
    item: BasketItemData
) =
    Text(
        text = item.totalPrice ?: "",
        style = TextStyle(
            color = AppTheme.colors.price,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = FontFamilies.primary
        )
    )

/**
 * Shows the price without the select deal, struck through, so the deal total in the chip reads as
 * the reduction.
 */
@Composable
private fun TotalPriceWithoutSelect(label: BasketItemData.SelectDealLabel) =
    Text(
        text = label.withoutSelectDealPrice,
        style = AppTheme.typography.body.copy(
            color = AppTheme.colors.price,
            textDecoration = TextDecoration.LineThrough
        )
    )

/**
 * Three texts spaced 2dp apart form one sentence. The middle word comes from the common resources,
 * in caption style with a 14sp override.
 */
@Composable
private fun SelectOption() =
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.basket_item_select_option_prefix),
            style = AppTheme.typography.body,
        )
        Text(
            text = stringResource(CommonR.string.select),
            fontSize = 14.sp,
            style = AppTheme.typography.caption,
        )
        Text(
            text = stringResource(R.string.basket_item_select_option_suffix),
            style = AppTheme.typography.body,
        )
    }

/**
 * Screen readers hear only the seller name. A tap sends a seller event carrying the seller's url.
 */
@Composable
private fun Seller(
    data: SellerData,
    event: BasketHostState?,
) =
    Row(
        modifier = Modifier
            .clearAndSetSemantics {
                text = AnnotatedString(data.name)
            }
            .clickableItem { event?.sendEvent(Seller2(data.url)) }
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Decorative icon: a null contentDescription keeps it out of the spoken text.
        Image(
            imageVector = StoreIcon,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            colorFilter = ColorFilter.tint(AppTheme.colors.iconSecondary)
        )
        // A long seller name is cut with an ellipsis rather than pushing the row wider.
        Text(
            text = data.name,
            overflow = TextOverflow.Ellipsis,
            style = AppTheme.typography.body.copy(color = AppTheme.colors.textSecondary)
        )
    }
