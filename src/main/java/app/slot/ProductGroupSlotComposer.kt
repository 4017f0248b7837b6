package app.slot

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.page.PaddingsData
import app.priratro.mapper.toPaddingValues
import app.priratro.mapping.SlotComposer
import app.product2.ProductCarouselData
import app.tooling.thenIfNotNull
import com.evsazo.sdui.client.model.Event
import com.evsazo.sdui.client.model.Product
import com.evsazo.sdui.client.model.UrlNavigation
import evbedor.EvbeDorType
import modifiers.clickableModifier
import ui.SimpleProductCarousel

/**
 * A product group: its header over a row of product tiles. A tile's click and in-view events are
 * those of the slot's product at the same position; a position without one sends nothing. The
 * header's action, shown only with a more button, sends the group's load-more event.
 */
internal data class ProductGroupSlotComposer(
    private val item: ProductCarouselData,
    private val products: List<Product>,
    private val onLoadMoreEvent: Event?,
    private val inView: Event?,
    private val padding: PaddingsData?,
) : SlotComposer {

    @Composable
    override fun Compose(onEvent: (Event) -> Unit) {
        SimpleProductCarousel(
            data = item,
            onProductClick = { index -> products.getOrNull(index)?.onClick?.let(onEvent) },
            modifier = Modifier
                .thenIfNotNull(padding) { padding(it.toPaddingValues()) }
                .clickableModifier(inView, onEvent),
            type = EvbeDorType.VERTICAL,
            action = createClickAction(onLoadMoreEvent, onEvent),
            onProductLongClick = { index -> products.getOrNull(index)?.inView?.let(onEvent) },
            onLinkClick = { url -> onEvent(Event(navigation = UrlNavigation(url = url))) },
        )
    }
}
