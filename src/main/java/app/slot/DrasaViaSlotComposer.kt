/*
 * Renders a carousel of brands and their products and turns its callbacks into events. A product
 * click sends that product's onClick event and a secondary click sends its inView event. A link
 * click becomes a UrlNavigation Event. Paddings and the slot-level inView click modifier apply to
 * the whole carousel.
 */
package app.slot

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.page.PaddingsData
import app.priratro.mapper.toPaddingValues
import app.priratro.mapping.SlotComposer
import app.tooling.thenIfNotNull
import brand.DrasaViaData
import drasavia.DrasaViaCarousel
import modifiers.clickableModifier
import com.evsazo.sdui.client.model.Brand
import com.evsazo.sdui.client.model.Event
import com.evsazo.sdui.client.model.UrlNavigation

data class DrasaViaSlotComposer(
    private val item: DrasaViaData,
    private val brands: List<Brand>,
    private val inView: Event?,
    private val padding: PaddingsData?,
) : SlotComposer {

    /**
     * onLinkClick is remembered per onEvent, so a recomposition with the same callback hands the
     * carousel the same lambda. The two product callbacks are new lambdas on every composition.
     */
    @Composable
    override fun Compose(onEvent: (Event) -> Unit) {
        val modifier = Modifier
            .thenIfNotNull(padding) { padding(it.toPaddingValues()) }
            .clickableModifier(inView, onEvent)
        // brandIndex must be a valid index into brands. A productIndex past a brand's product
        // list is ignored, and so are products without onClick or inView, so no event is sent for
        // them.
        DrasaViaCarousel(
            data = item,
            onProductClick = { brandIndex, productIndex ->
                val product = brands[brandIndex]
                    .products.getOrNull(productIndex) ?: return@DrasaViaCarousel
                product.onClick?.let { onEvent(it) }
            },
            onLinkClick = remember(onEvent) {
                { link: String -> onEvent(Event(navigation = UrlNavigation(url = link))) }
            },
            modifier = modifier,
            onSecondaryClick = { brandIndex, productIndex ->
                brands[brandIndex]
                    .products.getOrNull(productIndex)?.inView?.let { onEvent(it) }
            }
        )
    }
}
