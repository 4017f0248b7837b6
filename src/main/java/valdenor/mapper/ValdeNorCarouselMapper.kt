/*
 * Builds carousel data from a response, keeping its title and action, tagging it with the given
 * feed type and mapping every product in order through ProductMapper with the same showPrice flag.
 */
package valdenor.mapper

import app.deals3.DealType
import app.deals3.ValdeNorCarouselData
import com.evsazo.shop.valdenor.data.response.ValdeNorCarouselResponse

class ValdeNorCarouselMapper(private val productMapper: ProductMapper) {
    fun toCarouselComponent(
        response: ValdeNorCarouselResponse,
        showPrice: Boolean,
        feedType: DealType
    ): ValdeNorCarouselData {

        return ValdeNorCarouselData(
            title = response.title,
            action = response.action,
            feedType = feedType,
            products = response.products.map {
                productMapper.toProduct(it, showPrice)
            }
        )
    }
}
