/*
 * Draws one product card from a controller's state. The public composable picks the controller,
 * using a test controller when running in inspection mode and rememberProductCardController
 * otherwise, then hands only its state to the private layout. ProductCardState carries both the
 * values to show and the click callbacks, so the layout keeps no state of its own. The card shows
 * a fixed-size image on the left. To its right a column holds the title, the subtitle, and a row
 * with the prices on the left and the basket button on the right.
 */
package app.productcard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.price.ProductListPrice
import app.price.ProductPrice
import app.productimage.ProductImageDefaults
import app.productimage.ProductImage
import app.theme.AppTheme
import basket.button.BasketButton
import product.basket.ProductCardData
import shop.compose.material.Card as ShopCard

@Composable
fun ProductCard(data: ProductCardData) {
    // Previews use a controller without navigation or view model
    val controller = if (LocalInspectionMode.current) {
        rememberTestProductCardController(data)
    } else {
        rememberProductCardController(data)
    }
    // Only the state leaves the controller, so the layout cannot tell a preview card from a live
    // one.
    ProductCard(controller.state)
}

@Composable
private fun ProductCard(state: ProductCardState) {
    // The whole card is one click target; in previews its onClick does nothing.
    ShopCard(
        modifier = Modifier.clickable(
            onClick = state.onClick,
        ),
    ) {
        Row(
            modifier = Modifier
                .padding(
                    horizontal = 10.dp,
                    vertical = 12.dp,
                ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The image is a fixed 68 dp square, so long text grows the card downward, never the
            // image.
            ProductImage(
                imageUrl = state.imageUrl,
                modifier = Modifier.size(68.dp),
                spec = ProductImageDefaults.spec(),
            )
            Spacer(modifier = Modifier.width(12.dp))

            Column {
                // The title and subtitle are each capped at two lines with an ellipsis, so text
                // makes the card at most four lines tall.
                Text(
                    text = state.title,
                    style = AppTheme.typography.title,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )
                Spacer(modifier = Modifier.height(2.dp))
                Text(
                    text = state.subtitle,
                    style = AppTheme.typography.body,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                )

                Spacer(modifier = Modifier.height(12.dp))

                // SpaceBetween across the full width pins the basket button to the right edge,
                // however narrow the price column is.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Column {
                        // The list price line appears only when fromPrice is non-null; its info
                        // icon passes the dialog to onFromPriceInfoClick.
                        state.fromPrice?.let {
                            ProductListPrice(
                                listPrice = it,
                                onDialogClick = state.onFromPriceInfoClick,
                                iconSize = 16.dp,
                                textStyle = AppTheme.typography.body,
                            )
                        }
                        // This spacer sits outside the let block, so the 4 dp gap above the price
                        // remains even when there is no from price.
                        Spacer(modifier = Modifier.height(4.dp))
                        ProductPrice(state.price)
                    }
                    BasketButton(
                        basketButtonData = state.basketButton,
                    )
                }
            }
        }
    }
}
