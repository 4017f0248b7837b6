/*
 * Renders a promotion category as a fixed-height card that previews up to three of its products.
 * One selected product is shown large with its title, price and optional badge, and a row of
 * thumbnails switches the selection. The selected index is saved state. The displayed items are
 * copies of the category's products held in remembered state. When the large image finishes its
 * highlight, the flag is cleared on the source product and a new copy list replaces that state.
 * Taps reach the caller as PromotionEvent values: the card and the arrow tile send a category
 * event, and the large image sends a product event.
 */
package promotions.compose

import app.ui.animation.fadeIfTracked as tracked
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evsazo.shop.promotions.ui.PromotionEvent
import designsystem.ColorTokens
import image.ImageSource
import image.RemoteImage
import price.OriginalPriceText
import price.PriceText
import app.productimage.ProductImage
import app.productimage.ProductImageDefaults
import promotions.data.PromotionsCategoryData
import promotions.data.PromotionsProductData
import resources.R
import app.tooling.alphaIf as invisibleIf
import app.tooling.themedColor

/**
 * Reads its data from category, takes containerColor as the outer background, and reports every
 * tap through onClick instead of acting on it. The outer card, the large image and the thumbnails
 * are all driven by the one selectedProduct computed from items and selectedIndex on each
 * composition.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PromotionsCard(
    category: PromotionsCategoryData,
    containerColor: Color,
    onClick: (PromotionEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Caps the preview at three. For example, a category with five products shows its first three,
    // and a category with two shows both.
    val products = category.products.take(3)
    // The list is rebuilt only when the category argument changes. It holds copies, so the
    // highlight flag shown here changes only when a new list is assigned.
    var items by remember(category) { mutableStateOf<List<PromotionsProductData>>(products.copyCards()) }
    // Saved across recreation. It falls back to 0 when the category id or the number of shown
    // products changes, so the index refers to the list it was chosen in.
    var selectedIndex by rememberSaveable(category.id, products.size) { mutableIntStateOf(0) }
    val selectedProduct = items[selectedIndex]
    // The same category event is sent by the arrow tile at the end of the thumbnail row.
    val clickCategory: () -> Unit = {
        onClick(PromotionEvent.Category(category.id, "promotionpage_100_category"))
    }
    Card(
        onClick = clickCategory,
        modifier = modifier
            .height(PromotionsCardDefaults.cardHeight)
            .tracked(category.m2Id),
        shape = RoundedCornerShape(4.dp),
        backgroundColor = containerColor,
    ) {
        Column(
            Modifier
                .fillMaxSize()
                .padding(vertical = 24.dp, horizontal = 16.dp),
        ) {
            Text(text = category.name, style = PromotionsCardDefaults.titleStyle)
            Text(
                text = stringResource(R.string.promotions_card_subtitle),
                style = PromotionsCardDefaults.subtitleStyle,
            )
            Spacer(Modifier.height(16.dp))
            // Inside the Column, weight(1f) gives this card the height that the fixed elements
            // leave over. aspectRatio(1f) then makes it square, so CircleShape draws a true
            // circle, centred horizontally.
            Card(
                onClick = {
                    onClick(
                        PromotionEvent.Product(
                            selectedProduct.productId,
                            "promotionpage_100_product",
                            selectedProduct.m2HookId,
                        )
                    )
                },
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .weight(1f)
                    .aspectRatio(1f),
                shape = CircleShape,
                backgroundColor = Color.White,
            ) {
                // Writing the cleared flag to products, not to items, stores it in the category
                // data. If items is later rebuilt from that same data, the copies already carry
                // the cleared flag and the highlight does not play again.
                ProductImage(
                    imageUrl = selectedProduct.imageUrl,
                    colors = ProductImageDefaults.colors(Color.White),
                    style = ProductImageDefaults.style(
                        backgroundColor = Color.White,
                        borderColor = ColorTokens.divider,
                        placeholderColor = ColorTokens.divider,
                    ),
                    highlighted = selectedProduct.highlighted,
                    modifier = Modifier
                        .padding(32.dp)
                        .fillMaxSize(),
                    onHighlightFinished = {
                        // Clear the flag on the source item and publish fresh copies so the state changes
                        products[selectedIndex].highlighted = false
                        items = products.copyCards()
                    },
                )
            }
            Spacer(Modifier.height(16.dp))
            val titleStyle = PromotionsCardDefaults.productTitleStyle
            // Reserve room for two lines so the layout doesn't jump between products
            val minTitleHeight = with(LocalDensity.current) { (titleStyle.lineHeight * 2).toDp() }
            // The title gets 65 percent of the row width. With maxLines of 2 and the two-line
            // minimum height, a one-line title takes the same space as a two-line one.
            Text(
                text = selectedProduct.title,
                modifier = Modifier
                    .sizeIn(minHeight = minTitleHeight)
                    .fillMaxWidth(0.65f),
                maxLines = 2,
                style = titleStyle,
            )
            Row(
                Modifier
                    .padding(vertical = 16.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val price = selectedProduct.pricing
                // Both variants are always laid out so the box keeps the same size; only one is visible
                Box {
                    // Example: when listPrice.value is null, only this single price is visible.
                    // When listPrice.value is set, this price is hidden and the Column below shows
                    // the price above the original price.
                    PriceText(
                        price.price,
                        Modifier
                            .align(Alignment.CenterStart)
                            .invisibleIf(price.listPrice.value != null),
                    )
                    Column(Modifier.invisibleIf(price.listPrice.value == null)) {
                        PriceText(price.price)
                        OriginalPriceText(
                            price.listPrice,
                            {},
                            style = PromotionsCardDefaults.originalPriceStyle,
                        )
                    }
                }
                // The badge is optional. Without it, SpaceBetween leaves the price box alone at
                // the start of the row.
                val badgeUrl = selectedProduct.badgeImageUrl
                if (badgeUrl != null) {
                    RemoteImage(ImageSource.Url(badgeUrl), Modifier.height(38.dp))
                }
            }
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Selection is matched by productId, not by index. Any thumbnail whose id equals
                // the selected product's id gets the accent border, which uses the dark or light
                // token depending on the theme.
                items.forEachIndexed { index, product ->
                    val border = if (product.productId == selectedProduct.productId) {
                        BorderStroke(
                            1.dp,
                            themedColor(dark = ColorTokens.accentDark, light = ColorTokens.accent),
                        )
                    } else {
                        null
                    }
                    // A tap only changes selectedIndex. That recomposes the card so the large
                    // image, title, price and badge all show the tapped product.
                    ProductCard(
                        onClick = {
                            selectedIndex = index
                        },
                        modifier = Modifier
                            .weight(1f)
                            .tracked(product.m2Id),
                        border = border,
                    ) {
                        // interactive is false because the thumbnail's own card handles the tap.
                        ProductImage(
                            imageUrl = product.imageUrl,
                            colors = ProductImageDefaults.colors(Color.White),
                            style = ProductImageDefaults.compactStyle(borderColor = ColorTokens.divider),
                            highlighted = product.highlighted,
                            modifier = Modifier
                                .padding(8.dp)
                                .fillMaxSize(),
                            interactive = false,
                        )
                    }
                }
                // The arrow tile appears only when the category has more products than the three
                // previewed. For example, five products gives three thumbnails plus the arrow, and
                // exactly three gives no arrow.
                if ((category.products.size - 3) > 0) {
                    ProductCard(
                        onClick = {
                            onClick(PromotionEvent.Category(category.id, "promotionpage_100_category"))
                        },
                        modifier = Modifier.weight(1f),
                    ) {
                        Icon(Icons.Filled.ArrowForward, contentDescription = null)
                    }
                }
            }
        }
    }
}

/**
 * The shared frame for thumbnails and the arrow tile: a white card of productCardHeight with an
 * optional border. The content is centred in a Box that fills the card, and weight from the caller
 * makes all tiles share the row width equally.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun ProductCard(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    border: BorderStroke? = null,
    content: @Composable (BoxScope.() -> Unit),
) {
    Card(
        onClick = onClick,
        modifier = modifier.height(PromotionsCardDefaults.productCardHeight),
        shape = RoundedCornerShape(4.dp),
        backgroundColor = Color.White,
        border = border,
    ) {
        Box(
            Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            content()
        }
    }
}


/**
 * Copies every element with copy() and returns the result in a new ArrayList. Each call therefore
 * produces new item instances that reflect the current state of the source products.
 */
private fun List<PromotionsProductData>.copyCards(): List<PromotionsProductData> {
    return map { it.copy() }.let { ArrayList(it)  }
}
