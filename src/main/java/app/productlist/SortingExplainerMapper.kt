/*
 * Builds a fixed, ordered list of sorting explainers from a map of text keys to display strings.
 * It starts with a main header and the relevancy and popularity introductions, then adds one item
 * per sort option, ending with the sponsored-product entry. The list order is exactly the
 * construction order.
 */
package app.productlist

import app.sorting.SortingExplainer

class SortingExplainerMapper {
    /**
     * getValue throws NoSuchElementException for any absent key, so a map missing one aborts the
     * whole search mapping; only the relevancy header and body fall back to empty strings. Kind is
     * set on the two introductions and the relevancy item, the other items rely on Item's
     * defaults, and only the last one sets isSponsored.
     */
    fun buildSortingExplainers(response: Map<String, String>): List<SortingExplainer> =
        listOf(
            SortingExplainer.MainHeader(response.getValue("SHOP.List.SortingExplainer.MainHeader")),
            SortingExplainer.Introduction(
                text = response.getValue("SHOP.List.SortingExplainer.RelevancyIntroduction"),
                kind = SortingExplainer.Kind.RELEVANCY,
            ),
            SortingExplainer.Introduction(
                text = response.getValue("SHOP.List.SortingExplainer.PopularityIntroduction"),
                kind = SortingExplainer.Kind.POPULARITY,
            ),
            SortingExplainer.Item(
                header = response.getOrDefault("SHOP.List.SortingExplainer.RelevancyHeader", ""),
                body = response.getOrDefault("SHOP.List.SortingExplainer.RelevancyBody", ""),
                kind = SortingExplainer.Kind.RELEVANCY,
            ),
            SortingExplainer.Item(
                header = response.getValue("SHOP.List.SortingExplainer.PopularityHeader"),
                body = response.getValue("SHOP.List.SortingExplainer.PopularityBody"),
            ),
            SortingExplainer.Item(
                header = response.getValue("SHOP.List.SortingExplainer.PriceHeader"),
                body = response.getValue("SHOP.List.SortingExplainer.PriceBody"),
            ),
            SortingExplainer.Item(
                header = response.getValue("SHOP.List.SortingExplainer.NewOnBolHeader"),
                body = response.getValue("SHOP.List.SortingExplainer.NewOnBolBody"),
            ),
            SortingExplainer.Item(
                header = response.getValue("SHOP.List.SortingExplainer.RatingHeader"),
                body = response.getValue("SHOP.List.SortingExplainer.RatingBody"),
            ),
            SortingExplainer.Item(
                header = response.getValue("SHOP.List.SortingExplainer.MostWantedHeader"),
                body = response.getValue("SHOP.List.SortingExplainer.MostWantedBody"),
            ),
            SortingExplainer.Item(
                header = response.getValue("SHOP.List.SortingExplainer.SponsoredProductHeader"),
                body = response.getValue("SHOP.List.SortingExplainer.SponsoredProductBody"),
                isSponsored = true,
            ),
        )
}
