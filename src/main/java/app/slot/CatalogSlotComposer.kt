package app.slot

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.priratro.mapping.SlotComposer
import modifiers.clickableModifier
import app.tooling.getColor
import catalog.CatalogData
import catalog2.Catalog
import com.evsazo.sdui.client.model.Event
import com.evsazo.sdui.client.model.Product
import com.evsazo.sdui.client.model.UrlNavigation
import androidx.compose.ui.graphics.Color

internal class CatalogSlotComposer(
    private val item: CatalogData,
    private val products: List<Product>,
    private val inView: Event?,
    private val onClickEvent: Event?,
) : SlotComposer {

    @Composable
    override fun Compose(onEvent: (Event) -> Unit) {
        // Null when the slot sets no background color; the background then falls back to
        // Color.Transparent.
        val backgroundColor = item.backgroundColor?.getColor()
        // Item clicks and in-view events are looked up by index in products; an
        // out-of-range index or a missing event sends nothing. A price tap always becomes a URL
        // navigation event for that url.
        Catalog(
            data = item,
            onMoreClick = { onClickEvent?.let { onEvent(it) } },
            onProductClick = { index -> products.getOrNull(index)?.onClick?.let(onEvent) },
            onProductInView = { index -> products.getOrNull(index)?.inView?.let(onEvent) },
            onLinkClick = { url -> onEvent(Event(navigation = UrlNavigation(url = url))) },
            modifier = Modifier.background(
                color = backgroundColor ?: Color.Transparent,
            ).clickableModifier(inView, onEvent),
        )
    }
}
