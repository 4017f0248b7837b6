package app.priratro.mapper

import com.evsazo.sdui.client.model.Action
import app.product2.ProductCarouselData
import com.evsazo.sdui.client.model.ProductGroupSlot

class ProductGroupMapper(private val productMapper: ProductMapper) {

    fun mapProductGroup(slot: ProductGroupSlot): ProductCarouselData {
        return ProductCarouselData(
            title = slot.title?.let { TextMapper.toText(it) },
            subline = slot.subtitle?.let { TextMapper.toText(it) },
            action = slot.moreButton?.let { Action(text = TextMapper.toText(it.text)) },
            data = slot.products.mapNotNull { it.run(productMapper::mapProduct) }
        )
    }
}
