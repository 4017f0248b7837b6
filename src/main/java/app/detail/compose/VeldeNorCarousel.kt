/*
 * Shows a look's products as a horizontally scrolling row of cards under a two-part heading.
 * VeldeNorCarousel lays out the heading and the carousel and hands each product to ProductItem,
 * which draws its image, title, price, optional note and wishlist icon. A click on a card reaches
 * onProductClick together with a tracking key from buildProductKey, made from the look's lookId
 * and the product's one-based position in the list.
 */
package app.detail.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.carousel2.BolCarousel as Carousel
import shop.compose.material.ClickableCard
import app.tooling.alphaIf as invisibleIf
import app.tooling.themedColor
import look.LookDetails as VeldeNor
import look.LookProduct as ProductDetails
import app.images.R as ImagesR
import app.price.PriceVariant
import app.product.pricing.ProductPricing
import app.product.pricing.PromoPlacement
import app.price.ui.PriceNote
import app.price.ProductPrice
import app.strings.R
import app.theme.AppTheme
import app.theme.Palette as Colors
import coil.compose.AsyncImage
import wishlist.icon.WishListIcon

/**
 * Renders the heading and carousel for one look; contentPadding insets both, so the heading lines
 * up with the first card.
 */
@Composable
fun VeldeNorCarousel(
    details: VeldeNor,
    products: List<ProductDetails>,
    onProductClick: (ProductDetails, trackingRef: String) -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Only the horizontal parts of contentPadding are applied here, resolved through the
        // layout direction so start and end swap correctly in right-to-left layouts; its top and
        // bottom are not applied to the heading.
        Text(
            text = buildAnnotatedString {
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(stringResource(R.string.look_details_products_title))
                }
                // Bold title and normal subtitle share one Text so they wrap as a single
                // paragraph, and this space keeps them apart.
                append(" ")
                withStyle(SpanStyle(fontWeight = FontWeight.Normal)) {
                    append(stringResource(R.string.look_details_products_subtitle))
                }
            },
            modifier = Modifier.padding(
                start = contentPadding.calculateStartPadding(LocalLayoutDirection.current),
                end = contentPadding.calculateEndPadding(LocalLayoutDirection.current),
            ),
            style = AppTheme.typography.Medium10.copy(fontSize = 14.sp),
        )

        // The carousel gets the full contentPadding, so cards can scroll past the padded area
        // while the first and last cards still rest at the inset.
        Carousel(
            Modifier.fillMaxWidth(),
            false,
            contentPadding = contentPadding,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The index is the product's position in products, and buildProductKey adds one to it,
            // so the first card reports a key ending in "product_1" and the third one ending in
            // "product_3".
            itemsIndexed(products) { index, product ->
                ProductItem(
                    item = product,
                    onClick = { onProductClick(product, details.buildProductKey(index)) },
                )
            }
        }
    }
}

/**
 * Draws one fixed-width product card; the image, title and price are stacked, and the wishlist
 * icon floats over them.
 */
@Composable
private fun ProductItem(
    item: ProductDetails,
    onClick: () -> Unit,
) {
    // The fixed 136.dp width gives every card in the row the same width whatever its content, and
    // zero elevation keeps it flat.
    ClickableCard(
        onClick = onClick,
        modifier = Modifier.width(136.dp),
        backgroundColor = themedColor(Colors.background, Colors.backgroundSecondary),
        elevation = 0.dp,
        cornerRadius = 8.dp,
    ) {
        // This outer Box exists so the wishlist icon can be aligned over the stacked column rather
        // than placed inside it.
        Box(Modifier.fillMaxWidth()) {
            Column(Modifier.fillMaxWidth()) {
                // The image area has a fixed 128.dp height, with its top corners rounded to match
                // the card's 8.dp radius.
                Box(
                    Modifier
                        .background(Colors.background, RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
                        .height(128.dp)
                ) {
                    // Tinting with Multiply by the background colour turns white pixels of the
                    // product photo into that colour, so image backgrounds merge with the card.
                    AsyncImage(
                        model = item.imageUrl,
                        contentDescription = null,
                        modifier = Modifier.fillMaxWidth().padding(4.dp),
                        // Previews cannot load remote images, so they show a local drawable instead
                        placeholder = if (LocalInspectionMode.current) {
                            painterResource(ImagesR.drawable.product_image_placeholder)
                        } else {
                            // Outside previews there is no placeholder, and the area shows only
                            // its background until the image loads.
                            null
                        },
                        colorFilter = ColorFilter.tint(Colors.background, BlendMode.Multiply),
                    )
                }
                Column(Modifier.fillMaxWidth().padding(8.dp)) {
                    // At a font scale of 1, the 28.sp minimum becomes 28.dp of reserved height.
                    Text(
                        text = item.title,
                        // Reserve room for two lines so all cards in the carousel line up
                        modifier = Modifier
                            .sizeIn(minHeight = with(LocalDensity.current) { (14.sp * 2).toDp() })
                            .fillMaxWidth(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        minLines = 2,
                        style = AppTheme.typography.Medium10.copy(fontSize = 14.sp),
                    )
                    Spacer(Modifier.height(16.dp))
                    val price = item.price
                    // A missing price or price value passes null as the current amount rather than
                    // skipping the price view.
                    ProductPrice(
                        ProductPricing.Price(price?.value?.current, PromoPlacement.DEFAULT),
                        Modifier,
                    )
                    // PriceNote is always composed; without a note it receives an empty string and
                    // invisibleIf is applied to hide it.
                    PriceNote(
                        price?.note ?: "",
                        PriceVariant.DEFAULT,
                        Modifier.invisibleIf(price?.note == null),
                    )
                }
            }
            // Declared after the Column so it draws on top of the image at the card's top-end
            // corner; it is tied to the product by item.id.
            WishListIcon(item.id, Modifier.align(Alignment.TopEnd).padding(4.dp))
        }
    }
}

// region trackingRef key generation
private fun VeldeNor.buildProductKey(index: Int): String =
    "sdl:${lookId}_200___product_${index + 1}"
// endregion
