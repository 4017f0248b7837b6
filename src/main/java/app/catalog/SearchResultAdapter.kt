package app.catalog

import ab.f_2
import ab.g_2
import wa.b_2
import wa.d_2
import wa.o_2

public object SearchResultAdapter : b_2<ObjectRecommendationItem.OnSearchRecommendation> {
    /**
     * List order sets the indexes matched below: 0 searchText, 1 searchListPageUrl, 2 products.
     * Reordering the list means renumbering the when branches.
     */
    private val RESPONSE_NAMES = listOf("searchText", "searchListPageUrl", "products")

    override fun a(reader: f_2, customScalarAdapters: o_2): ObjectRecommendationItem.OnSearchRecommendation {
        var _searchText: String? = null
        var _searchListPageUrl: String? = null
        var _productsEntity: List<ObjectRecommendationItem.Product1?>? = null

        while (true) {
            when (reader.B1(RESPONSE_NAMES)) {
                0 -> _searchText = d_2.a.a(reader, customScalarAdapters)
                1 -> _searchListPageUrl = d_2.i.a(reader, customScalarAdapters)
                2 -> _productsEntity = d_2.b(d_2.a(d_2.b(d_2.c(ProductItemAdapter, true)))).a(reader, customScalarAdapters)
                else -> break
            }
        }

        // searchText is required, so !! throws NullPointerException if it was never read. The
        // other two fields may stay null.
        return ObjectRecommendationItem.OnSearchRecommendation(
            searchText = _searchText!!,
            searchListPageUrl = _searchListPageUrl,
            productsEntity = _productsEntity
        )
    }

    override fun b(writer: g_2, customScalarAdapters: o_2, value: ObjectRecommendationItem.OnSearchRecommendation) {
        writer.B0("searchText")
        d_2.a.b(writer, customScalarAdapters, value.searchText)
        writer.B0("searchListPageUrl")
        d_2.i.b(writer, customScalarAdapters, value.searchListPageUrl)
        writer.B0("products")
        d_2.b(d_2.a(d_2.b(d_2.c(ProductItemAdapter, true)))).b(writer, customScalarAdapters, value.productsEntity)
    }
}
