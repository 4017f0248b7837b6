/*
 * Models the kinds of section a page can show as a sealed hierarchy, so a `when` over PageSection
 * can cover every case without an else branch. Product and recommendation entries carry per-item
 * analytics data; recently viewed entries carry none.
 */
package app.offer

import app.analytics2.M2Item
import app.analytics2.M2Group
import app.product.pricing.ProductRating

sealed class PageSection {
    
    /**
     * One product entry: id, rank and the three flags are always present, while every other field
     * may be null.
     */
    data class Product2(
        val id: String,
        val title: String?,
        val type: ProductType?,
        val hasRollups: Boolean,
        val isExplicitContent: Boolean,
        val isSelect: Boolean,
        val imageUrl: String?,
        val rating: ProductRating?,
        val specificationSummary: List<Any>?,
        val deliveryInformation: DeliveryInformation?,
        val bestOffer: BestOffer?,
        val url: String?,
        val promoParameter: String?,
        val rank: Int,
        val m2Data: M2Item?
    ) : PageSection() {
        enum class ProductType {
            EBOOK, DOWNLOAD, GIFTCARD, AUDIOBOOK, SOFTWARE, GAME, DIGITAL, VINYL, SECONDHAND, DOWNLOADABLE
        }
    }

    /**
     * Holds a category's product count and page URLs; only the top list URL may be absent.
     */
    data class LordeDor(
        val categoryName: String,
        val totalProductsCount: Int,
        val isEarlyTerminated: Boolean,
        val listPageUrl: String,
        val topListPageUrl: String?
    ) : PageSection()

    data class Recommendations(
        val items: List<RecommendationItem>,
        val m2Data: M2Group
    ) : PageSection() {
        enum class ItemType {
            CATEGORY, SEARCH, RETAIL_ACTION, SERIES, BRAND, CREATOR
        }

        
        /**
         * Each item holds its own M2Item, separate from the M2Group of the enclosing section.
         */
        data class RecommendationItem(
            val type: ItemType,
            val name: String?,
            val imageUrl: String?,
            val url: String?,
            val isExplicitContent: Boolean,
            val m2Data: M2Item
        )
    }

    data class RecentlyViewed(
        val items: List<RecentlyViewedProduct>
    ) : PageSection() {
        
        /**
         * Unlike Product2, holds no rank or analytics data.
         */
        data class RecentlyViewedProduct(
            val id: String,
            val title: String?,
            val imageUrl: String?,
            val bestOffer: BestOffer?,
            val hash: String?
        )
    }
}
