/*
 * Renders a brand-filtered product carousel. Tapping a filter button stores that brand's index in
 * saveable state, and the row below shows only that brand's products. Each brand gets its own
 * remembered scroll state, keyed by its button text, so a brand's row offset is kept while other
 * brands are shown. Product taps and in-view events are reported with the selected brand index and
 * the product's position in that brand's list.
 */
package drasavia

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import brand.BrandData
import brand.DrasaViaData
import filterbuttons.FilterButtons
import app.compose.tooling.Text
import ui.ProductTile

@Composable
/**
 * Shows an optional title, a row of brand filters and the products of the selected brand
 * in a horizontally scrolling row.
 */
fun DrasaViaCarousel(
    data: DrasaViaData,
    onProductClick: (brandIndex: Int, productIndex: Int) -> Unit,
    onLinkClick: (url: String) -> Unit,
    modifier: Modifier = Modifier,
    onSecondaryClick: ((brandIndex: Int, productIndex: Int) -> Unit)? = null
) {
    // Starts at the first brand and survives recreation. An index past the end of the brand list
    // is caught by getOrNull below, which ends the column before scrollStates is indexed.
    var selectedIndex by rememberSaveable { mutableIntStateOf(0) }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        data.title?.let {
            Text(
                state = it,
                modifier = Modifier.padding(BasicFilter.contentPadding)
            )
        }

        Spacer(
            modifier = Modifier
                .height(24.dp)
        )

        FilterButtons(
            data = data.brands.map { it.button.text },
            selectedIndex = selectedIndex,
            onClick = { selectedIndex = it },
            contentPadding = BasicFilter.contentPadding,
        )
        Spacer(modifier = Modifier.height(24.dp))

        // Keep a scroll state per brand so the active row can restore its offset.
        val scrollStates = createBrandProductScrollStates(data.brands)

        // When the selected brand is missing or has no products, only the title and filters are
        // shown and no row is drawn.
        val safeProducts = data.brands
            .getOrNull(selectedIndex)
            ?.products
            ?.takeIf { it.isNotEmpty() } ?: return@Column

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(scrollStates[selectedIndex])
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The in-view event is sent to onSecondaryClick with the same two indices and is
            // dropped when that callback is null.
            safeProducts.forEachIndexed { productIndex, product ->
                ProductTile(
                    item = product,
                    onProductClick = { onProductClick(selectedIndex, productIndex) },
                    onProductInView = {
                        onSecondaryClick?.invoke(selectedIndex, productIndex)
                    },
                    onLinkClick = { url -> onLinkClick(url) }
                )
            }
        }
    }
}

/**
 * Returns one scroll state per brand, in brand order, so the list lines up with selectedIndex.
 * Each starts at offset 0 and is saved with ScrollState.Saver under the brand's button text.
 */
@Composable
private fun createBrandProductScrollStates(brands: List<BrandData>): List<ScrollState> {
    return brands.map { brand ->
        rememberSaveable(key = brand.button.text, saver = ScrollState.Saver) { ScrollState(0) }
    }
}
