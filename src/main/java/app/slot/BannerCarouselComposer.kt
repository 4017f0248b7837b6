/*
 * Adapts a banner carousel slot to the SlotComposer contract. Compose works out a type value and a
 * padding modifier, then hands the carousel data to bannerCarousel. The carousel calls back
 * through onComposeItem with a position, and the banner at that same index in banners is drawn
 * there.
 */
package app.slot

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.banner2.BannerComponent
import app.banner2.BannerData
import bannercarousel.bannerCarousel
import bannermodel.BannerCarouselData
import com.evsazo.sdui.client.model.Event
import app.priratro.mapper.toPaddingValues
import app.priratro.mapping.SlotComposer
import app.page.PaddingsData

data class BannerCarouselComposer(
    private val item: BannerCarouselData,
    val banners: List<BannerData>,
    private val padding: PaddingsData?,
) : SlotComposer {

    @Composable
    override fun Compose(onEvent: (Event) -> Unit) {
        val evbeDorType = ProductHistoryMapper.evbeDorType()
        // Server-supplied padding take priority; without them only vertical spacing is applied,
        // with no horizontal padding.
        val padding = this.padding?.let { Modifier.padding(it.toPaddingValues()) } ?: Modifier.padding(vertical = ProductHistoryMapper.spacing())
        bannerCarousel(
            item,
            evbeDorType,
            onComposeItem = { bannerIndex: Int -> banners.getOrNull(bannerIndex)?.let { BannerComponent(it, onEvent) } },
            modifier = padding)
    }
}
