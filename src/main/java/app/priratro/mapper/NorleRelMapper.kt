/*
 * Builds four different views of one NorleRel slot. The carousel and the grid take only the banner
 * count, header and background, the full model maps every banner, and the title model keeps the
 * title and count. Title, subtitle and colour go through TextMapper and SDUIColorMapper, and each
 * stays null when absent.
 */
package app.priratro.mapper

import app.banner3.BannerGridData
import banner2.NorleRelData
import banner2.NorleRelItemData
import bannermodel.BannerCarouselData
import app.pager2.VelsaVioData
import evbedor.EvbeDorData
import com.evsazo.sdui.client.model.Banner
import com.evsazo.sdui.client.model.NorleRelSlot

class NorleRelMapper {

    /**
     * Unlike BannerMapper, this always converts the title and never looks at the variant.
     */
    private fun mapBanner(banner: Banner) = NorleRelItemData(
        title = TextMapper.toText(banner.title),
        subtitle = banner.subtitle?.let { TextMapper.toText(it) },
        imageUrl = banner.image.url,
        imageAspectRatio = banner.image.ratio,
        backgroundColor = banner.backgroundColor?.let { SDUIColorMapper.toColor(it) }
    )

    /**
     * itemCount is the raw banner count, so a slot with no banners gives 0.
     */
    fun mapCarouselSlot(slot: NorleRelSlot) = BannerCarouselData(
        itemCount = slot.banners.size,
        backgroundColor = slot.backgroundColor?.let { SDUIColorMapper.toColor(it) },
        header = EvbeDorData(
            title = slot.title?.let { TextMapper.toText(it) },
            subtitle = slot.subtitle?.let { TextMapper.toText(it) },
            null
        )
    )

    fun mapGridSlot(slot: NorleRelSlot) = BannerGridData(
        size = slot.banners.size,
        backgroundColor = slot.backgroundColor?.let { SDUIColorMapper.toColor(it) },
        evbeDor = EvbeDorData(
            title = slot.title?.let { TextMapper.toText(it) },
            subtitle = slot.subtitle?.let { TextMapper.toText(it) },
            null
        ),
        1,
        32,
        32
    )

    /**
     * Banners keep their server order, and each one becomes exactly one item.
     */
    fun mapNorleRelSlot(slot: NorleRelSlot) = NorleRelData(
        title = slot.title?.let { TextMapper.toText(it) },
        subtitle = slot.subtitle?.let { TextMapper.toText(it) },
        backgroundColor = slot.backgroundColor?.let { SDUIColorMapper.toColor(it) },
        banners = slot.banners.map { mapBanner(it) }
    )

    fun mapNorleRelTitle(slot: NorleRelSlot) = VelsaVioData(
        title = slot.title?.let { TextMapper.toText(it) },
        size = slot.banners.size
    )
}
