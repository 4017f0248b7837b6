/*
 * Builds the recently viewed section from a recently viewed page. It keeps only items that have
 * both a best offer and a title, and converts each offer with the injected BestOfferMapper.
 */
package offer

import app.catalog.RecentlyViewedItem
import app.catalog.RecentlyViewedPage
import app.offer.PageSection

class ProductAttributesMapper(
    private val bestOfferMapper: BestOfferMapper
) {

    private fun RecentlyViewedItem.isValid(): Boolean = bestOffer != null && title != null

    fun mapAttributes(recentlyViewedPage: RecentlyViewedPage?): PageSection.RecentlyViewed? {
        // A null page, a null recently viewed list or a null edge list all give null.
        val edges = recentlyViewedPage?.recentlyViewed?.edges ?: return null
        val products =
            edges.mapNotNull { edge ->
                val node = edge?.node?.recentlyViewedItem
                // Missing or invalid nodes are dropped, and the number of remaining products is
                // not capped. If none remain, the section is null.
                if (node != null && node.isValid()) {
                    PageSection.RecentlyViewed.RecentlyViewedProduct(
                        id = node.id,
                        title = node.title,
                        imageUrl = node.assets?.firstOrNull()?.renditions?.firstOrNull()?.url,
                        bestOffer = node.bestOffer?.let { bestOfferMapper.toOfferModelV2(it) },
                        hash = node.hash
                    )
                } else
                    null
            }
        return PageSection.RecentlyViewed(products)
            .takeIf { it.items.isNotEmpty() }
    }
}
