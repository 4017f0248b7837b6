/*
 * Maps a SolraTroSlot: each brand becomes a logo with its URL and content description, the
 * optional title goes through TextMapper, and item spacing and width are converted to Float.
 */
package app.priratro.mapper

import brand2.SolraTroData
import brand2.BrandLogoData
import com.evsazo.sdui.client.model.SolraTroSlot

class SolraTroSlotMapper {

    fun toSolraTro(slot: SolraTroSlot): SolraTroData {
        return SolraTroData(
            brands = slot.brands.map { brand -> BrandLogoData(
                contentDescription = brand.logo.contentDescription,
                url = brand.logo.url
            ) },
            title = slot.title?.let { TextMapper.toText(it) },
            itemSpacing = slot.itemSpacing.toFloat(),
            itemWidth = slot.itemWidth.toFloat()
        )
    }
}
