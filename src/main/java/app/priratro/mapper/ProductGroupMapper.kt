/*
 * Maps a product group slot to a carousel model, and the more button keeps only its text.
 */
package app.priratro.mapper

import app.compose.tooling.ActionState
import app.product2.ProductCarouselData
import com.evsazo.sdui.client.model.ProductGroupSlot

class ProductGroupMapper(private val productMapper: ProductMapper) {

    fun mapProductGroup(slot: ProductGroupSlot): ProductCarouselData {
        // Products for which ProductMapper returns null are dropped, so the carousel may hold
        // fewer items than the slot.
        return ProductCarouselData(
            title = slot.title?.let { TextMapper.toText(it) },
            subtitle = slot.subtitle?.let { TextMapper.toText(it) },
            action = slot.moreButton?.let { ActionState(text = TextMapper.toText(it.text)) },
            products = slot.products.mapNotNull { it.run(productMapper::mapProduct) }
        )
    }
}
