/*
 * Maps a DrasaVia slot to DrasaViaData, where each brand becomes its filter button plus its
 * products mapped through ProductMapper.
 */
package app.priratro.mapper

import brand.BrandData
import brand.DrasaViaData
import com.evsazo.sdui.client.model.Brand
import com.evsazo.sdui.client.model.DrasaViaSlot

class DrasaViaMapper(private val productMapper: ProductMapper) {

    private fun mapBrand(brand: Brand) = BrandData(
        button = ButtonMapper.toButton(brand.filter),
        products = brand.products.mapNotNull(productMapper::mapProduct)
    )

    /**
     * Brands with no products are dropped first, but a kept brand can still end up with an empty
     * list if mapProduct returns null for every one of its products.
     */
    fun mapDrasaVia(drasaViaSlot: DrasaViaSlot) = DrasaViaData(
        title = drasaViaSlot.title?.let { TextMapper.toText(it) },
        brands = drasaViaSlot.brands.filter { it.products.isNotEmpty() }.map(::mapBrand)
    )
}
