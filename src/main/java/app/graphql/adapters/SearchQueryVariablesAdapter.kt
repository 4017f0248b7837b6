/*
 * Serializes a TopProductListQuery's variables into GraphQL request JSON. toJson hands off to
 * writeVariables, which writes field names and values but never opens or closes an object, so the
 * caller must already have begun one. Only the reading direction is rejected.
 */
package app.graphql.adapters

import app.search.repository.TopProductListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import adapter.FilterAdapter
import adapter.SearchQueryAdapter

internal object SearchQueryVariablesAdapter : Adapter<TopProductListQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopProductListQuery {
    // This type is only ever written as request variables, so any attempt to read it from a
    // response fails here.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TopProductListQuery
  ) {
    writeVariables(writer, customScalarAdapters, value)
  }

  fun writeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TopProductListQuery
  ) {
    // searchInput, objectRecommendationsInput and categoryId are written unconditionally, in this
    // order.
    writer.name("searchInput")
    SearchQueryAdapter.obj().toJson(writer, customScalarAdapters, value.searchInput)
    writer.name("objectRecommendationsInput")
    FilterAdapter.obj().toJson(writer, customScalarAdapters, value.objectRecommendationsInput)
    writer.name("categoryId")
    StringAdapter.toJson(writer, customScalarAdapters, value.categoryId)
    // An Optional.Absent value leaves the key out entirely. Optional.Present(null) still writes
    // "restrictions": null through the nullable adapter.
    if(value.restrictions is Optional.Present) {
      writer.name("restrictions")
      // For example, Optional.Present(listOf("a", "b")) is unwrapped by present() and written as
      // ["a", "b"].
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.restrictions)
    }
    if(value.filters is Optional.Present) {
      writer.name("filters")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.filters)
    }
  }
}
