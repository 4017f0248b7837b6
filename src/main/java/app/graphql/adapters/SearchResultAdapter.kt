/*
 * Converts the me object of the recently viewed query to RecentlyViewedQuery.Me by pairing its
 * __typename with the result of RecentlyViewedAdapter. fromJson scans for __typename, rewinds, and
 * lets RecentlyViewedAdapter read the object again from its start. This needs the buffering that
 * MeAdapter requests with obj(true). toJson writes __typename and then RecentlyViewedAdapter's
 * fields.
 */
package app.graphql.adapters

import app.catalog.RecentlyViewedAdapter
import app.search.repository.RecentlyViewedQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SearchResultAdapter: Adapter<RecentlyViewedQuery.Me> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecentlyViewedQuery.Me {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only a buffered reader supports this rewind, so any caller must wrap this adapter with
    // obj(true), as MeAdapter does.
    reader.rewind()
    val recentlyViewedPage = RecentlyViewedAdapter.fromJson(reader, customScalarAdapters)
    return RecentlyViewedQuery.Me(
      __typename = typename!!,
      recentlyViewedPage = recentlyViewedPage
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`:
      RecentlyViewedQuery.Me) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    RecentlyViewedAdapter.toJson(writer, customScalarAdapters, value.recentlyViewedPage)
  }
}
