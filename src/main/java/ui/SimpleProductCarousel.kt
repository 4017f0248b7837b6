/*
 * Shows a horizontally scrolling row with one ProductTile per entry in data.products, optionally
 * topped by an EvbeDor header. The header appears only for the VERTICAL or HORIZONTAL type. It is
 * built from data's title, subtitle and action, and clicking it calls action. Tile events are
 * reported by product index rather than by product.
 */
package ui

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.product2.ProductCarouselData
import app.widgets.evbedor.EvbeDor
import evbedor.EvbeDorData
import evbedor.EvbeDorType

@Composable
fun SimpleProductCarousel(
    data: ProductCarouselData,
    onProductClick: (Int) -> Unit,
    modifier: Modifier = Modifier,
    type: EvbeDorType = EvbeDorType.NONE,
    action: (() -> Unit)? = null,
    onProductLongClick: ((Int) -> Unit)? = null,
    onLinkClick: (String) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    )
    {
        //header
        if (type == EvbeDorType.VERTICAL || type == EvbeDorType.HORIZONTAL) {
            EvbeDor(
                evbeDor = EvbeDorData(data.title,data.subtitle,data.action),
                evbeDorType = type,
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp).fillMaxWidth(),
                onClick = action
            )
        }
        //content
        val scrollState = rememberScrollState()
        Row(
            modifier = Modifier.fillMaxWidth().horizontalScroll(scrollState).padding(horizontal = 16.dp),
            horizontalArrangement =Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top
        ){
            // Each index is the product's position in data.products. For example, clicking the
            // third tile calls onProductClick(2).
            data.products.forEachIndexed { index, product ->
                ProductTile(
                    item = product,
                    onProductClick = { onProductClick(index) },
                    onProductInView = {
                        if (onProductLongClick != null){
                            // Without a handler, in-view events are dropped.
                            onProductLongClick(index)
                        }
                    },
                    onLinkClick = {
                        onLinkClick(it)
                    }
                )
            }
        }
    }
}
