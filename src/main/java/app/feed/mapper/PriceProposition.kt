/*
 * Renders a product's price block from a PricePropositionState inside one ConstraintLayout. It can
 * show an optional from-price at the top, the main price with an optional suffix, an optional
 * discount line, an optional highlighted unit price and an optional promotion label on the right.
 * Constraint refs and two barriers place these pieces: one barrier keeps the left text column
 * clear of the label, and the other drops the unit price below the lower of price and discount.
 * Display values come from state.priceProposition, and clicks go to callbacks held in the same
 * state object.
 */
package app.feed.mapper

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.product.pricing.ProductPricing
import app.price.ProductListPrice
import app.price.ProductPrice
import ui.state.PricePropositionState
import app.tooling.clickable
import product.label.ProductInfoLabel
import app.theme.AppTheme

@Composable
fun PriceProposition(
    state: PricePropositionState,
    modifier: Modifier = Modifier,
) {
     // Passing enabled = false means the layout container itself takes no focus.
     ConstraintLayout(
        modifier = modifier
            .fillMaxWidth() // Taks all the width available
            .wrapContentHeight()
            .padding(top = 8.dp)
            .focusable(enabled = false)
    ) {
        // All five refs are created on every composition, whichever optional elements are actually
        // emitted below.
        val (listPriceRef, priceRef, discountTextRef, unitPriceRef, labelRef) = createRefs()
        // The left edge of the promotion label, used as the right limit for the discount and
        // unit-price texts so they cannot run under the label.
        val labelBarrier = createStartBarrier(labelRef)
        // Follows whichever of the main price or the discount text ends lower, so the unit price
        // always starts below both.
        val priceBottomBarrier = createBottomBarrier(priceRef, discountTextRef)

        // The fields read below, such as fromPrice, price, discountText, unitPrice and promotion,
        // all come from this receiver.
        with(state.priceProposition) {
            // The info dialog is mapped only when present, so a from-price without infoDialog gets
            // a null Dialog.
            val fromPriceInfoLabel = fromPrice?.let { priceValue ->
                ProductPricing.ListPrice(
                    priceValue.text,
                    priceValue.additionalText,
                    priceValue.infoDialog?.let { info -> ProductPricing.ListPrice.Dialog(info.title, info.description) },
                )
            }

            // 1. From Price - At the very top
            if (fromPriceInfoLabel != null) {
                ProductListPrice(
                    listPrice = fromPriceInfoLabel,
                    onDialogClick = state.onFromPriceInfoClick,
                    modifier = Modifier
                        .constrainAs(listPriceRef) {
                            start.linkTo(parent.start)
                            top.linkTo(parent.top)
                            bottom.linkTo(priceRef.top)
                            width = Dimension.wrapContent
                            height = Dimension.wrapContent
                        }
                        .padding(start = 12.dp)
                )
            }

            // 2. Main Price
            Row(
                modifier = Modifier.constrainAs(priceRef) {
                    start.linkTo(parent.start)
                    // The main price is anchored under the from-price ref, so adding the
                    // from-price pushes the price row down.
                    top.linkTo(listPriceRef.bottom)
                    width = Dimension.wrapContent
                    height = Dimension.wrapContent
                },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Merging descendants makes accessibility services read the price as one node.
                ProductPrice(
                    price = ProductPricing.Price(price.text, price.type),
                    modifier = Modifier
                        .padding(start = 12.dp)
                        .semantics(mergeDescendants = true) { },
                )

                // The suffix is drawn at a fixed 10sp on a single line, vertically centred against
                // the price.
                val suffix = price.additionalText
                if (suffix != null) {
                    Text(
                        text = suffix,
                        maxLines = 1,
                        style = AppTheme.typography.caption.copy(fontSize = 10.sp),
                    )
                }
            }

            // 3. Discount Text
            discountText?.let { discount ->
                Text(
                    text = discount,
                    modifier = Modifier
                        .constrainAs(discountTextRef) {
                            start.linkTo(parent.start)
                            top.linkTo(priceRef.bottom)
                            // Width uses fillToConstraints, so the text spans from the parent
                            // start to the label barrier and ellipsizes after two lines.
                            end.linkTo(labelBarrier)
                            bottom.linkTo(unitPriceRef.top)
                            width = Dimension.fillToConstraints
                            height = Dimension.wrapContent
                        }
                        .padding(start = 12.dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = AppTheme.typography.body.copy(color = AppTheme.colors.textSecondary),
                )
            }

            // This scope brings the member extensions highlightUnitPrice and
            // getProductInfoLabelData into reach; they cannot be called outside it.
            with(PricePropositionDefaults) {
                // 4. Unit Price
                val highlightUnitPrice = unitPrice?.highlightUnitPrice()

                // Nothing is drawn when unitPrice is null or highlighting returns null.
                if (highlightUnitPrice != null) {
                    Text(
                        text = highlightUnitPrice,
                        modifier = Modifier
                            .constrainAs(unitPriceRef) {
                                start.linkTo(parent.start)
                                // One line only, with width bounded by the label barrier, so long
                                // unit prices are cut with an ellipsis.
                                top.linkTo(priceBottomBarrier)
                                end.linkTo(labelBarrier)
                                bottom.linkTo(parent.bottom)
                                width = Dimension.fillToConstraints
                                height = Dimension.wrapContent
                            }
                            .padding(start = 12.dp),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTheme.typography.body,
                    )
                }

                // 5. Promotion Label
                val promotion = promotion?.takeIf { it.labelText.isNotEmpty() }
                // This local promotion shadows the receiver's property and is null when the label
                // text is empty, which hides the label.
                if (promotion != null) {
                    val productLabels = promotion.getProductInfoLabelData()
                    ProductInfoLabel(
                        label = productLabels,
                        modifier = Modifier
                            .constrainAs(labelRef) {
                                // Top and bottom are both linked to the price row, which centres
                                // the label vertically on the main price.
                                top.linkTo(priceRef.top)
                                bottom.linkTo(priceRef.bottom)
                                // With bias 1f the label sits against the parent's end, in the
                                // space between the price's end and the right edge.
                                linkTo(start = priceRef.end, end = parent.end, bias = 1f)
                                // preferredWrapContent lets the label wrap its content but shrink
                                // when the space between price and edge is narrower.
                                width = Dimension.preferredWrapContent
                                height = Dimension.wrapContent
                            }
                            .padding(end = 12.dp)
                            .clickable(onClick = state.onPromotionClicked),
                        alignment = Alignment.End,
                    )
                }
            }
        }
    }
}
