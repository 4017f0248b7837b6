package app.manual

import com.evsazo.shop.product.specifications.data.response.ProductManualResponse
import product.specification.Document
import product.specification.ProductSpecification

object ProductManualMapper {
    /**
     * A manual without a label or url cannot be offered for download and maps to null.
     */
    fun toManual(response: ProductManualResponse): Document? = response.toManual()
}

fun ProductManualResponse.toManual(): ProductSpecification? {
    // These are copied into locals so the null checks smart-cast. A missing label or url drops the
    // manual, and a missing type becomes empty.
    val label = this.label
    val urlString = this.url
    return if (label != null && urlString != null) {
        ProductSpecification(
            type = type.orEmpty(),
            label = label,
            url = urlString
        )
    } else {
        null
    }
}
