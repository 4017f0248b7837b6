package app.slot

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.page.PaddingsData
import app.priratro.mapper.PaddingMapper
import app.priratro.mapping.SlotComposer
import app.tooling.thenIfNotNull
import brand.DrasaViaData
import drasavia.DrasaViaCarousel
import click.applyClick
import com.evsazo.sdui.client.model.Brand
import com.evsazo.sdui.client.model.Event
import com.evsazo.sdui.client.model.UrlNavigation

data class DrasaViaSlotComposer(
    private val drasaViaData: DrasaViaData,
    private val drasaVia: List<Brand>,
    private val inView: Event?,
    private val paddings: PaddingsData?,
) : SlotComposer {

    @Composable
    override fun Compose(onEvent: (Event) -> Unit) {
        // Padding is applied before the in-view handling.
        val modifier = Modifier
            .thenIfNotNull(paddings) { padding(PaddingMapper.toPaddingValues(it)) }
            .applyClick(inView, onEvent)
        // brandIndex must be a valid index into drasaVia. A productIndex past a brand's product
        // list is ignored, and so are products without onClick or inView, so no event is sent for
        // them.
        DrasaViaCarousel(
            data = drasaViaData,
            onProductClick = { brandIndex, productIndex ->
                val product = drasaVia[brandIndex]
                    .products.getOrNull(productIndex) ?: return@DrasaViaCarousel
                product.onClick?.let { onEvent(it) }
            },
            onUrlClick = remember(onEvent) {
                { link: String -> onEvent(Event(urlNavigation = UrlNavigation(url = link))) }
            },
            modifier = modifier,
            onProductInView = { brandIndex, productIndex ->
                drasaVia[brandIndex]
                    .products.getOrNull(productIndex)?.inView?.let { onEvent(it) }
            }
        )
    }
}
