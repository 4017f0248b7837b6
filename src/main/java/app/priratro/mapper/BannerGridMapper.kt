/*
 * Turns a banner grid slot into BannerGridData, passing column count and spacings through
 * unchanged and converting the optional colour, title and subtitle.
 */
package app.priratro.mapper

import app.banner3.BannerGridData
import com.evsazo.sdui.client.model.BannerGridSlot
import evbedor.EvbeDorData

class BannerGridMapper {

    fun map(slot: BannerGridSlot): BannerGridData = BannerGridData(
        size = slot.banners.size,
        backgroundColor = slot.backgroundColor?.let { SDUIColorMapper.toColor(it) },
        evbeDor = EvbeDorData(
            title = slot.title?.let { TextMapper.toText(it) },
            subtitle = slot.subtitle?.let { TextMapper.toText(it) },
            action = null,
        ),
        columns = slot.columnCount,
        horizontalItemSpacing = slot.horizontalItemSpacing,
        verticalItemSpacing = slot.verticalItemSpacing,
    )

}
