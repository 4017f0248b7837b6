/*
 * Bundles one result page's items with its applied context, sort options, filters, metadata and
 * tracking payload.
 */
package app.search

import app.category.CategoryTree
import app.filter.Filter
import app.sorting.SortSelection
import app.sorting.SortingExplainer
import app.product.model.Product
import app.telderen.TeldeRen
import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload

/**
 * When not passed, product count, first product and TeldeRen flag are derived from items. For
 * example, [Product, TeldeRen with filters, Product] gives 2, the first Product and true.
 * copy(items = …) keeps the old derived values.
 */
data class ProductList(
    val appliedContext: AppliedContext?,
    val sortOptions: List<SortSelection>,
    val sortingInfoText: List<SortingExplainer>?,
    val categoryFilters: CategoryTree?,
    val filters: List<Filter>,
    val metadata: ProductListMetadata,
    val tracking: AdobeAnalyticsPayload?,
    val items: List<BannerItem>,
    val m2Id: String? = null,
    val amountOfProducts: Int = items.filterIsInstance<Product>().size,
    val firstProduct: Product? = items.filterIsInstance<Product>().firstOrNull(),
    val areTeldeRenShown: Boolean = items.any { it is TeldeRen && it.filters.isNotEmpty() },
    val adBanners: List<BannerItem> = emptyList(),
    val suggestedQuery: String? = null
)
