package app.priratro.mapper

import app.banner3.BannerGridData
import banner2.NorleRelData
import banner2.NorleRelItem
import app.carousel.BannerCarouselData
import app.pager2.VelsaVioData
import evbedor.EvbeDorData
import com.evsazo.sdui.client.model.Banner
import com.evsazo.sdui.client.model.NorleRelSlot

class NorleRelMapper {

    /**
     * The title is required here, while subtitle and background colour may be absent.
     */
    private fun mapBanner(banner: Banner) = NorleRelItem(
        headline = TextMapper.toText(banner.title),
        subline = banner.subtitle?.let { TextMapper.toText(it) },
        imageLink = banner.image.url,
        aspectRatio = banner.image.ratio,
        backgroundColor = banner.backgroundColor?.let { ColorMapper.toColor(it) }
    )

    /**
     * Carries only the banner count, not the banners.
     */
    fun mapCarouselSlot(slot: NorleRelSlot) = BannerCarouselData(
        bannerSize = slot.banners.size,
        backgroundColor = slot.backgroundColor?.let { ColorMapper.toColor(it) },
        evbeDorData = EvbeDorData(
            title = slot.title?.let { TextMapper.toText(it) },
            subTitle = slot.subtitle?.let { TextMapper.toText(it) },
            null
        )
    )

    /**
     * Same header as the carousel slot. The banners themselves are again reduced to their count.
     */
    fun mapGridSlot(slot: NorleRelSlot) = BannerGridData(
        bannerSize = slot.banners.size,
        backgroundColor = slot.backgroundColor?.let { ColorMapper.toColor(it) },
        evbeDorData = EvbeDorData(
            title = slot.title?.let { TextMapper.toText(it) },
            subTitle = slot.subtitle?.let { TextMapper.toText(it) },
            null
        ),
        1,
        32,
        32
    )

    /**
     * The only slot mapping that keeps the banners themselves, in slot order.
     */
    fun mapNorleRelSlot(slot: NorleRelSlot) = NorleRelData(
        title = slot.title?.let { TextMapper.toText(it) },
        subline = slot.subtitle?.let { TextMapper.toText(it) },
        backgroundColor = slot.backgroundColor?.let { ColorMapper.toColor(it) },
        data = slot.banners.map { mapBanner(it) }
    )

    /**
     * Keeps only the title and banner count. Subtitle and background colour are dropped.
     */
    fun mapNorleRelTitle(slot: NorleRelSlot) = VelsaVioData(
        title = slot.title?.let { TextMapper.toText(it) },
        bannerSize = slot.banners.size
    )
}
