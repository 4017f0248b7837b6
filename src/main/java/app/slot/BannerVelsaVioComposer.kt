/*
 * Renders a list of banners as a VelsaVio carousel with 12 dp horizontal content padding and
 * optional outer paddings. The carousel asks for each item by index through onComposeItem, and
 * that index selects the banner from banners.
 */
package app.slot

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.banner2.BannerComponent
import app.banner2.BannerData
import app.page.PaddingsData
import app.pager2.VelsaVioData
import app.priratro.mapper.toPaddingValues
import app.priratro.mapping.SlotComposer
import com.evsazo.sdui.client.model.Event
import velsavio.VelsaVio

internal data class BannerVelsaVioComposer(
    private val item: VelsaVioData,
    val banners: List<BannerData>,
    private val padding: PaddingsData?,
) : SlotComposer {

    @Composable
    override fun Compose(onEvent: (Event) -> Unit) {
        // With no banners the slot emits nothing at all, not even an empty carousel.
        if (banners.isEmpty()) return
        val pageContentPadding = PaddingValues(horizontal = 12.dp)
        // Without padding the carousel gets a plain Modifier.
        val modifier = padding?.let { Modifier.padding(it.toPaddingValues()) } ?: Modifier
        // If an index from the carousel is past the end of banners, nothing is composed for that
        // item and no exception is thrown.
        VelsaVio(
            data = item,
            contentPadding = pageContentPadding,
            onComposeItem = { index ->
                val bannerData = banners.getOrNull(index) ?: return@VelsaVio
                BannerComponent(
                    data = bannerData,
                    onEvent = onEvent,
                )
            },
            modifier = modifier,
        )
    }
}
