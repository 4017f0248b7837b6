/*
 * Builds one product page: the title, every product mapped in order through ProductMapper with the
 * shared showPrice flag, and the total count from the page metadata.
 */
package valdenor.mapper

import app.deals3.ValdeNorData
import com.evsazo.shop.valdenor.data.response.ValdeNorResponse

class ValdeNorMapper(private val productMapper: ProductMapper) {
    fun toProductPage(
        response: ValdeNorResponse,
        showPrice: Boolean
    ): ValdeNorData {

        return ValdeNorData(
            title = response.title,
            products = response.products.map {
                productMapper.toProduct(it, showPrice)
            },
            totalElements = response.pageMetaData.totalElements
        )
    }
}
