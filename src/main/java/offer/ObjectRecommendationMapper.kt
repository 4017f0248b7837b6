/*
 * Turns the object-recommendation edges of a top product list query into a recommendations page
 * section of at most four tiles. map creates one analytics variant group from the caller's group
 * and sends each edge node through mapItem. mapItem picks the first recommendation kind that
 * carries a list page URL, and that kind's extension hands its fields to buildItem. buildItem
 * chooses the preview product and creates one analytics item per tile under the variant. A section
 * with no surviving tiles becomes null.
 */
package offer

import app.analytics2.IdGenerator
import app.analytics2.M2Group
import app.catalog.ObjectRecommendationItem
import app.catalog.RecommendationProduct
import app.offer.PageSection
import app.search.repository.TopProductListQuery

class ObjectRecommendationMapper {

    private fun buildItem(
        type: PageSection.Recommendations.ItemType,
        name: String?,
        products: List<RecommendationProduct?>?,
        url: String?,
        m2Parent: M2Group,
        idGenerator: IdGenerator
    ): PageSection.Recommendations.RecommendationItem {
        // The preview image and the explicit-content flag both come from the same product: the
        // first non-null one whose asset list is non-empty. For example, products [null, P1 with
        // no assets, P2 with assets] select P2. If no product qualifies, imageUrl is null and the
        // flag is false.
        val first = products
            ?.firstNotNullOfOrNull { item -> item?.takeIf { it.assets?.isNotEmpty() == true } }
        // The analytics item is given an empty list, while product tiles in TopListMapper pass the
        // product hash.
        return PageSection.Recommendations.RecommendationItem(
            type = type,
            name = name,
            imageUrl = first?.firstImageUrl(),
            url = url,
            isExplicitContent = first?.explicit ?: false,
            m2Data = m2Parent.createItem(idGenerator, emptyList())
        )
    }

    /**
     * Takes the URL of the first rendition of the first asset, giving null if either list is
     * missing or empty; a product chosen by buildItem has assets but may still have no renditions.
     */
    private fun RecommendationProduct.firstImageUrl() =
        assets?.firstOrNull()?.renditions?.firstOrNull()?.url

    /**
     * The map* extensions differ only in which fields supply the name and URL. Products are
     * unwrapped from their wrappers with null entries kept, so buildItem can skip them.
     */
    private fun ObjectRecommendationItem.OnBrandRecommendation.mapBrand(
        m2Parent: M2Group,
        idGenerator: IdGenerator
    ) = buildItem(
        PageSection.Recommendations.ItemType.BRAND,
        name = brand.name,
        products = products?.map { item -> item?.recommendationProduct },
        url = brand.listPageUrl,
        m2Parent,
        idGenerator
    )

    private fun ObjectRecommendationItem.OnCreatorRecommendation.mapCreator(
        m2Parent: M2Group,
        idGenerator: IdGenerator
    ) = buildItem(
        PageSection.Recommendations.ItemType.CREATOR,
        name = creator.name,
        products = products?.map { item -> item?.recommendationProduct },
        url = creator.listPageUrl,
        m2Parent,
        idGenerator
    )

    private fun ObjectRecommendationItem.OnProductCategoryRecommendation.mapCategory(
        m2Parent: M2Group,
        idGenerator: IdGenerator
    ) = buildItem(
        PageSection.Recommendations.ItemType.CATEGORY,
        name = productCategory.name,
        products = products?.map { item -> item?.recommendationProduct },
        url = productCategory.listPageUrl,
        m2Parent,
        idGenerator
    )

    private fun ObjectRecommendationItem.OnProductSerieRecommendation.mapSeries(
        m2Parent: M2Group,
        idGenerator: IdGenerator
    ) = buildItem(
        PageSection.Recommendations.ItemType.SERIES,
        name = productSerie.name,
        products = products?.map { item -> item?.recommendationProduct },
        url = productSerie.listPageUrl,
        m2Parent,
        idGenerator
    )

    /**
     * The retail action title goes through orEmpty(), so a missing title becomes an empty name
     * rather than null.
     */
    private fun ObjectRecommendationItem.OnRetailActionRecommendation.mapRetailAction(
        m2Parent: M2Group,
        idGenerator: IdGenerator
    ) = buildItem(
        PageSection.Recommendations.ItemType.RETAIL_ACTION,
        name = retailAction.title.orEmpty(),
        products = products?.map { item -> item?.recommendationProduct },
        url = retailAction.listPageUrl,
        m2Parent,
        idGenerator
    )

    private fun ObjectRecommendationItem.OnSearchRecommendation.mapSearch(
        m2Parent: M2Group,
        idGenerator: IdGenerator
    ) = buildItem(
        PageSection.Recommendations.ItemType.SEARCH,
        name = searchText,
        products = products?.map { item -> item?.recommendationProduct },
        url = searchListPageUrl,
        m2Parent,
        idGenerator
    )

    /**
     * Branch order sets priority: when an item carries several kinds with list page URLs, category
     * wins, then search, brand, creator, series and retail action. A kind without a list page URL
     * is never chosen. An item that has none yields null, and map drops it.
     */
    private fun mapItem(
        item: ObjectRecommendationItem,
        m2Parent: M2Group,
        idGenerator: IdGenerator
    ): PageSection.Recommendations.RecommendationItem? = when {
        item.onProductCategoryRecommendation?.productCategory?.listPageUrl != null ->
            item.onProductCategoryRecommendation.mapCategory(m2Parent, idGenerator)
        item.onSearchRecommendation?.searchListPageUrl != null ->
            item.onSearchRecommendation.mapSearch(m2Parent, idGenerator)
        item.onBrandRecommendation?.brand?.listPageUrl != null ->
            item.onBrandRecommendation.mapBrand(m2Parent, idGenerator)
        item.onCreatorRecommendation?.creator?.listPageUrl != null ->
            item.onCreatorRecommendation.mapCreator(m2Parent, idGenerator)
        item.onProductSerieRecommendation?.productSerie?.listPageUrl != null ->
            item.onProductSerieRecommendation.mapSeries(m2Parent, idGenerator)
        item.onRetailActionRecommendation?.retailAction?.listPageUrl != null ->
            item.onRetailActionRecommendation.mapRetailAction(m2Parent, idGenerator)
        else -> null
    }

    fun map(
        objectRecommendations: TopProductListQuery.ObjectRecommendations?,
        m2Parent: M2Group,
        idGenerator: IdGenerator
    ): PageSection.Recommendations? {
        // Returns null when the edge list itself is null. Otherwise the caller's group is replaced
        // by a fresh variant, which is the parent of every tile built here and also the section's
        // own m2Data.
        val m2Parent = objectRecommendations?.edges?.let { m2Parent.createVariant(idGenerator) } ?: return null
        // Unmappable edges are dropped before take(4), so up to four valid tiles are kept even
        // when earlier edges were skipped. For example, with six edges where the second lacks a
        // URL, edges 1, 3, 4 and 5 are kept. An empty result gives null rather than an empty
        // section.
        return objectRecommendations.edges
            ?.mapNotNull { edge ->
                edge?.node?.objectRecommendationItem?.let { mapItem(it, m2Parent, idGenerator) }
            }
            ?.take(4)
            ?.let { items ->
                PageSection.Recommendations(
                    items = items,
                    m2Data = m2Parent
                )
                    .takeIf { it.items.isNotEmpty() }
            }
    }
}
