package app.search

import app.category.CategoryTree
import app.product.model.Product
import app.telderen.TeldeRen
import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload

/**
 * Defaults derive from items once, at construction: 3 Products plus 2 other items gives
 * amountOfProducts 3. copy(items = …) keeps the old derived values.
 */
data class ProductList(
    val appliedContext: AppliedContext?,
    val sortOptions: List<Sort>,
    val sortingInfoText: List<String>?,
    val categoryFilters: CategoryTree?,
    val filters: List<Filter>,
    val metadata: ProductListMetadata,
    val tracking: AdobeAnalyticsPayload?,
    val items: List<ProductListItem>,
    val m2Id: String? = null,
    val amountOfProducts: Int = items.filterIsInstance<Product>().size,
    val firstProduct: Product? = items.filterIsInstance<Product>().firstOrNull(),
    val areTeldeRenShown: Boolean = items.any { it is TeldeRen && it.filters.isNotEmpty() },
    val adBanners: List<ProductListItem> = emptyList()
)
