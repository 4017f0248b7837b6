/*
 * Builds LookDetails by passing the image, the optional creative and each product to the injected
 * mappers. A null creative stays null, and products keep their response order.
 */
package look.mapper

import com.evsazo.shop.shopdelook.details.data.response.VeldeNorResponse
import look.domain.LookDetails

internal class VeldeNorMapper(
    private val creativeMapper: CreativeMapper,
    private val imageMapper: ImageMapper,
    private val productMapper: ProductMapper,
) {
    fun mapDetails(response: VeldeNorResponse) = LookDetails(
        title = response.title,
        image = imageMapper.mapImage(response.image),
        creative = response.creative?.let { creativeMapper.mapCreative(it) },
        products = response.products.map { productMapper.mapProduct(it) },
    )
}
