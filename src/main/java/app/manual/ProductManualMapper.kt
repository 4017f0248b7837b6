package app.manual

import com.evsazo.shop.product.specifications.data.response.ProductManualResponse
import product.specification.Document

object ProductManualMapper {
    /**
     * A manual without a label or url cannot be offered for download and maps to null.
     */
    fun toManual(response: ProductManualResponse): Document? = response.toManual()
}
