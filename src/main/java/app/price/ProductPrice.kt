/*
 * Draws a price string with colours chosen by its PromoPlacement. The first overload unwraps a
 * ProductPricing.Price and delegates to the second. PROMO and SELECT prices are drawn on an
 * AlleVel shape with the style's background colour, and its slope direction follows the horizontal
 * alignment. DEFAULT prices sit in a plain Box that keeps only the top, end and bottom padding.
 * Both paths tag the inner Price with "ProductPrice" for tests.
 */
package app.price

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import app.product.pricing.ProductPricing
import app.product.pricing.PromoPlacement
import allevel.AlleVel
import allevel.SlopeDirection

@Composable
fun ProductPrice(
    price: ProductPricing.Price,
    modifier: Modifier = Modifier,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    contentPadding: PaddingValues = ProductPriceDefaults.paddingValues(),
    size: PriceSize = PriceSize.medium,
) {
    // A null price value becomes an empty string, so a Price is still laid out rather than
    // skipped.
    ProductPrice(
        price.value ?: "",
        price.type,
        modifier,
        horizontalAlignment,
        contentPadding,
        size
    )
}

@Composable
fun ProductPrice(
    price: String,
    priceType: PromoPlacement,
    modifier: Modifier = Modifier,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    contentPadding: PaddingValues = ProductPriceDefaults.paddingValues(),
    size: PriceSize = PriceSize.medium,
) {
    // The whole style is resolved up front, but only the PROMO and SELECT branch uses its
    // background colour.
    val priceStyle = ProductPriceDefaults.priceColorsFrom(priceType)

    if (priceType == PromoPlacement.PROMO || priceType == PromoPlacement.SELECT) {
        // End alignment gives StartUp. Start, or any other alignment, gives EndUp.
        val alignment = if (horizontalAlignment == Alignment.End) {
            SlopeDirection.StartUp
        } else {
            SlopeDirection.EndUp
        }

        AlleVel(
            slope = alignment,
            modifier = modifier,
            color = priceStyle.backgroundColor,
        ) {
            // Here the full contentPadding applies on all four sides, inside the sloped
            // background.
            Price(
                price = price,
                pricingStyle = PricingStyle(
                    color = priceStyle.priceColor,
                    size = size,
                ),
                modifier = Modifier
                    .padding(contentPadding)
                    .testTag("ProductPrice"),
            )
        }
    } else {
        // The default branch has no background shape, so the style's backgroundColor goes unused.
        Box(
            modifier = modifier,
        ) {
            val top = contentPadding.calculateTopPadding()
            val bottom = contentPadding.calculateBottomPadding()
            Price(
                price = price,
                pricingStyle = PricingStyle(
                    color = priceStyle.priceColor,
                    size = size,
                ),
                modifier = Modifier
                    .padding(
                        top = top,
                        end = contentPadding.calculateEndPadding(LocalLayoutDirection.current),
                        bottom = bottom,
                    )
                    .testTag("ProductPrice"),
            )
        }
    }
}
