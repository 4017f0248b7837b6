/*
 * Describes a GraphQL query with no variables that asks for the current customer's recently viewed
 * products, at most eight of them. Each product comes with its id, title, url, one large image and
 * best offer prices and discount labels. Apollo gets the query text, the id and the adapter that
 * parses the reply into Data.
 */
package app.search.repository

import app.graphql.adapters.MeAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.catalog.RecentlyViewedPage

class RecentlyViewedQuery : Query<RecentlyViewedQuery.Data> {
    override fun name() = "RecentlyViewed"

    override fun document() = getQueryDocument()

    override fun id() = "a4a31f47c0b0fdd04bd455494ecedeca1019f80e8d340c0e4a46efdb2508f48f"

    /**
     * With no variables, all instances are interchangeable, so equality checks only the runtime
     * class. hashCode uses the class hash so that equal instances hash alike.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other::class.java == RecentlyViewedQuery::class.java
    }

    override fun hashCode() = RecentlyViewedQuery::class.hashCode()

    /**
     * Writes nothing because the document declares no variables.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    /**
     * The reply is turned into Data through MeAdapter wrapped by obj().
     */
    override fun adapter(): Adapter<Data> = MeAdapter.obj()


    // Only a normalized cache reads the root field; this client has none, so it carries no selections.
    override fun rootField() = com.apollographql.apollo3.api.CompiledField.Builder("data", com.apollographql.apollo3.api.ObjectType.Builder("Query").build()).build()

    companion object {
        // The recentlyViewed(limit: 8) selection caps the page at eight edges, and each node is
        // filled by the recentlyViewedItem fragment. Data holds only fields named in this text.
        fun getQueryDocument() = "query RecentlyViewed { me { __typename ...recentlyViewedPage } }  fragment recentlyViewedItem on Product { id title url hash assets(mediaType: IMAGE, limit: 1) { renditions(preset: \"large\") { url } } bestOffer { fromPriceType price { amount } fromPrice { amount } selectDeal { price { amount } } promotionalLabels { __typename ... on DiscountLabel { title } } } }  fragment recentlyViewedPage on Customer { recentlyViewed(limit: 8) { edges { node { __typename ...recentlyViewedItem } } } }"
    }

    data class Me(
        val __typename: String,
        val recentlyViewedPage: RecentlyViewedPage,
    )

    /**
     * me is nullable, so a reply without a customer still parses to a Data.
     */
    data class Data(
        val me: Me?,
    ) : Query.Data
}
