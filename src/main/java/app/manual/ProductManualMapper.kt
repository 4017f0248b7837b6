package app.manual

import com.evsazo.shop.product.specifications.data.response.ProductManualResponse
import product.specification.Document

object ProductManualMapper {
    /**
     * A manual without a type, label or url cannot be offered for download and maps to null.
     */
    fun toManual(response: ProductManualResponse): Document? {
        val type = response.type ?: return null
        val label = response.label ?: return null
        val url = response.url ?: return null
        return Document(title = label, url = url, type = type)
    }
}
