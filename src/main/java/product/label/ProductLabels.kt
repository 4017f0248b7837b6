package product.label

import app.ui.components.IconData

/**
 * What a product info label shows; [ProductInfoLabel] draws each kind in its own style.
 */
sealed class ProductLabels {
    data class SimpleContent(val text: String, val icon: IconData? = null) : ProductLabels()

    data class AwarenessContent(val text: String, val icon: IconData? = null) : ProductLabels()

    data class AwardContent(val contentDescription: String, val imageUrl: String) : ProductLabels()

    data class PromoContent(val text: String, val icon: IconData? = null) : ProductLabels()
}
