/*
 * Lays out an expanded catalog block: a header above a row that pairs one catalog image with a
 * grid of product tiles. CatalogExpandedView reads the image alignment from CatalogData and picks
 * one of two RowScope helpers, which differ only in whether the image or the grid comes first.
 * Both helpers pass data.products to CatalogProductGrid, which wraps the tiles at most two per
 * row. Product callbacks are passed down unchanged and report a tile's position in data.products,
 * while the header's link is wired to onMoreClick.
 */
package catalog2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.product2.ProductTileData
import catalog.CatalogData
import ui.ProductTile

/**
 * Takes all its content from data; the modifier applies only to the outer Box, so the size and
 * placement set by the caller wrap the whole block.
 */
@Composable
fun CatalogExpandedView(
    data: CatalogData,
    onMoreClick: () -> Unit,
    onProductClick: (Int) -> Unit,
    onProductInView: (Int) -> Unit,
    onLinkClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    Box(modifier, contentAlignment = Alignment.Center) {
            Column(
            verticalArrangement = Arrangement.Top,  // Align entire content to top
            horizontalAlignment = Alignment.Start   // Keep content left-aligned
        ) {
            // Header at top
            CatalogHeaderHorizontal(
                data = data.header,
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 40.dp,
                        end = 16.dp,
                        bottom = 16.dp
                    ),
                onLinkClick = onMoreClick
            )

            // Only this Row uses ScreenContent's horizontal padding; the header above sets its own
            // 16 dp sides instead.
            Row(
                modifier = Modifier
                    .padding(ScreenContent.horizontalPadding()),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // LEFT puts the image before the grid and RIGHT puts it after; any other alignment
                // value reaches the empty branch, leaving the header above an empty row.
                when (data.image.alignment) {
                    CatalogData.Image.Alignment.LEFT -> {
                        ImageLeftContent(
                            data = data,
                            onProductClick = { onProductClick(it) },
                            onProductInView = { onProductInView(it) },
                            onLinkClick = { onLinkClick(it) }
                        )
                    }

                    CatalogData.Image.Alignment.RIGHT -> {
                        ImageRightContent(
                            data = data,
                            onProductClick = { onProductClick(it) },
                            onProductInView = { onProductInView(it) },
                            onLinkClick = { onLinkClick(it) }
                        )
                    }

                    else -> {}
                }
            }
        }
    }
}

/**
 * A product grid that displays products in a wrapping flow layout, at most two per row
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun CatalogProductGrid(
    products: List<ProductTileData>,
    onProductClick: (Int) -> Unit,
    onProductInView: (Int) -> Unit,
    modifier: Modifier = Modifier,
    onLinkClick: (String) -> Unit
) {   
    // maxItemsInEachRow = 2 caps each row, so five products wrap into rows of 2, 2 and 1, with
    // ScreenContent.spacing() between tiles in the same row.
    FlowRow(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(
            space = ScreenContent.spacing(),
            alignment = Alignment.CenterHorizontally
        ),
        verticalArrangement = Arrangement.Top,
        maxItemsInEachRow = 2
    ) {
        // Callbacks receive the tile's position in products, not product.id, so the fifth product
        // reports 4. Each tile gets a new ProductTileData built from the fields listed here.
        products.forEachIndexed { index, product ->
            ProductTile(
                item = ProductTileData(
                    id = product.id,
                    title = product.title,
                    promoCode = product.promoCode,
                    scarcityLabel = product.scarcityLabel,
                    imageLink = product.imageLink,
                    pricing = product.pricing
                ),
                onProductClick = { onProductClick(index) },
                onProductInView = { onProductInView(index) },
                onLinkClick = { onLinkClick(it) },
                modifier = Modifier
                    .width(176.dp)  // Fixed width
                    .weight(1f)     // Shares the remaining row width
            )
        }
    }
}
/**
 * Must run inside a Row, because its weight modifiers come from RowScope. The grid and image
 * columns each take weight 1f, so they split the row's width equally after the spacer.
 */
@Composable
private fun RowScope.ImageRightContent(
    data: CatalogData,
    onProductClick: (Int) -> Unit,
    onProductInView: (Int) -> Unit,
    onLinkClick: (String) -> Unit
) {
    // Product grid/carousel on LEFT side - anchored to TOP
    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.Top,  // Products grid anchored to top
        horizontalAlignment = Alignment.Start
    ) {
            CatalogProductGrid(
            products = data.products,
            onProductClick = { onProductClick(it) },
            onProductInView = { onProductInView(it) },
            onLinkClick = { onLinkClick(it) }
        )
    }

    // The gap between the two columns is a width, although it is sized by
    // ScreenContent.spacerHeight().
    Spacer(modifier = Modifier.width(ScreenContent.spacerHeight()))

    // Image on RIGHT side - vertically centered
    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.Center,  // Image stays centered
        horizontalAlignment = Alignment.Start
    ) {
            // The image column is centered vertically, so when the grid is taller, space appears
            // above and below the image while the grid stays at the top.
            CatalogImage(
            imageUrl = data.image.url,
            ratio = data.image.aspectRatio
        )
    }
}

/**
 * Mirror of ImageRightContent with the image column first; the same equal weights and spacer
 * apply, so both sides keep equal widths in either order.
 */
@Composable
private fun RowScope.ImageLeftContent(
    data: CatalogData,
    onProductClick: (Int) -> Unit,
    onProductInView: (Int) -> Unit,
    onLinkClick: (String) -> Unit
) {
    // Image on LEFT side - vertically centered
    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.Center,  // Image stays centered
        horizontalAlignment = Alignment.Start
    ) {
            CatalogImage(
            imageUrl = data.image.url,
            ratio = data.image.aspectRatio
        )
    }

    Spacer(modifier = Modifier.width(ScreenContent.spacerHeight()))

    // Product grid/carousel on RIGHT side - anchored to TOP
    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.Top,  // Products grid anchored to top
        horizontalAlignment = Alignment.Start
    ) {
        // Products keep the same order and indices as in ImageRightContent, so click and in-view
        // callbacks report the same positions whichever side the image is on.
        CatalogProductGrid(
            products = data.products,
            onProductClick = { onProductClick(it) },
            onProductInView = { onProductInView(it) },
            onLinkClick = { onLinkClick(it) }
        )
    }
}
