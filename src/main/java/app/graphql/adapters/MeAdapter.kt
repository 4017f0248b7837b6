/*
 * Parses the query's top-level data, whose only field is me, into RecentlyViewedQuery.Data and
 * writes it back. The me object goes through SearchResultAdapter wrapped with obj(true), which
 * buffers it so that adapter can rewind and read it twice.
 */
package app.graphql.adapters

import app.search.repository.RecentlyViewedQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object MeAdapter: Adapter<RecentlyViewedQuery.Data> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "me"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecentlyViewedQuery.Data {
    // Stays null when me is absent or JSON null.
    var me: RecentlyViewedQuery.Me? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> me = SearchResultAdapter.obj(true).nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return RecentlyViewedQuery.Data(
      me = me
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`:
      RecentlyViewedQuery.Data) {
    writer.name("me")
    SearchResultAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
        value.me)
  }
}
