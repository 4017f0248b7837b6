/*
 * Describes one GraphQL request that fetches three things: a search result page, a set of object
 * recommendations and a category's list page links. The five constructor properties are the
 * query's variables. SearchQueryVariablesAdapter writes them, and SearchDataAdapter reads the
 * reply into the nested classes below. Being a data class, two queries with equal inputs are equal
 * and hash alike.
 */
package app.search.repository

import app.graphql.adapters.SearchDataAdapter
import app.graphql.adapters.SearchQueryVariablesAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.catalog.LordeDorItem
import app.catalog.ObjectRecommendationItem
import app.catalog.ProductListPage
import app.measurement.ObjectRecommendationsInput
import app.measurement.SearchInput

/**
 * searchInput, objectRecommendationsInput and categoryId map to non-null variables in the
 * document. restrictions and filters map to nullable [ID!] lists and default to Optional.Absent,
 * which is a different value from Present(null).
 */
data class TopProductListQuery(
    val searchInput: SearchInput,
    val objectRecommendationsInput: ObjectRecommendationsInput,
    val categoryId: String,
    val restrictions: Optional<List<String>?> = Optional.Absent,
    val filters: Optional<List<String>?> = Optional.Absent,
) : Query<TopProductListQuery.Data> {
    override fun name() = "TopProductList"

    override fun document() = getQueryDocument()

    override fun id() = "254ba738e6a104ffae09498010ff661f181ea3b189e2edb00ff57c21c6a68f24"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The whole query object is passed, and the adapter reads the variable values from its
        // properties.
        SearchQueryVariablesAdapter.writeVariables(writer = writer, customScalarAdapters = customScalarAdapters, value = this)
    }

    override fun adapter(): Adapter<Data> = SearchDataAdapter.obj()


    // Only a normalized cache reads the root field; this client has none, so it carries no selections.
    override fun rootField() = com.apollographql.apollo3.api.CompiledField.Builder("data", com.apollographql.apollo3.api.ObjectType.Builder("Query").build()).build()

    companion object {
        // restrictions and filters are used only by the category's listPageUrl and topListPageUrl.
        // Product list items ask for one large image, while recommendation products ask for a
        // regular one. objectRecommendationItem selects different fields per concrete type:
        // category, search, brand, retail action, product series or creator. Each of these carries
        // its own products. Fields added here have to be read by SearchDataAdapter to reach Data.
        fun getQueryDocument() = "query TopProductList(\$searchInput: SearchInput!, \$objectRecommendationsInput: ObjectRecommendationsInput!, \$categoryId: ID!, \$restrictions: [ID!], \$filters: [ID!]) { search(searchInput: \$searchInput) { __typename ...productListPage } objectRecommendations(objectRecommendationsInput: \$objectRecommendationsInput) { edges { node { __typename ...objectRecommendationItem } } } category(id: \$categoryId) { __typename ...lordeDorItem } }  fragment productListItem on Product { id title productType url explicit promoParameter hash specifications { summary } reviews { averageRating total } assets(mediaType: IMAGE, limit: 1) { renditions(preset: \"large\") { url } } bestOffer { availability deliveryDuration fromPriceType fulfillmentLabel price { amount } fromPrice { amount } selectDeal { discount { amount { amount } } price { amount } } promotionalLabels { __typename ... on AwardLabel { assets { assets(mediaType: IMAGE, limit: 1) { renditions { url } } } } ... on AwarenessLabel { title } ... on DiscountLabel { title } } } wishlists { id } }  fragment productListPage on SearchResult { total earlyTerminated products { edges { node { __typename ...productListItem } rollups { products { id } } } } }  fragment recommendationProduct on Product { explicit assets(mediaType: IMAGE, limit: 1) { renditions(preset: \"regular\") { url } } }  fragment objectRecommendationItem on ObjectRecommendation { __typename ... on ProductCategoryRecommendation { productCategory { id name listPageUrl } products { __typename ...recommendationProduct } } ... on SearchRecommendation { searchText searchListPageUrl products { __typename ...recommendationProduct } } ... on BrandRecommendation { brand { id name listPageUrl } products { __typename ...recommendationProduct } } ... on RetailActionRecommendation { retailAction { id title listPageUrl } products { __typename ...recommendationProduct } } ... on ProductSerieRecommendation { productSerie { id name listPageUrl } products { __typename ...recommendationProduct } } ... on CreatorRecommendation { creator { id name listPageUrl } products { __typename ...recommendationProduct } } }  fragment lordeDorItem on ProductCategory { name listPageUrl(restrictions: \$restrictions, filters: \$filters) topListPageUrl(restrictions: \$restrictions, filters: \$filters) }"
    }

    data class Search(
        val __typename: String,
        val productListPage: ProductListPage,
    )

    /**
     * One recommendation, whose fields come from the type-dependent objectRecommendationItem
     * fragment.
     */
    data class Node(
        val __typename: String,
        val objectRecommendationItem: ObjectRecommendationItem,
    )

    /**
     * node is nullable, so an edge may carry no recommendation.
     */
    data class Edge(
        val node: Node?,
    )

    /**
     * Both the list and its elements are nullable, so readers have to skip null edges as well as a
     * missing list.
     */
    data class ObjectRecommendations(
        val edges: List<Edge?>?,
    )

    data class Category(
        val __typename: String,
        val lordeDorItem: LordeDorItem,
    )

    /**
     * The three root fields are nullable independently, so one can be null while the others are
     * present. Top10Repository only checks search for product edges.
     */
    data class Data(
        val search: Search?,
        val objectRecommendations: ObjectRecommendations?,
        val category: Category?,
    ) : Query.Data
}
