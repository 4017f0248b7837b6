/*
 * Reads and writes a recently viewed item: a required id, three optional strings (title, url and
 * hash), an optional list of assets and an optional best offer. Assets go through AssetAdapter2
 * and the offer through BestOfferAdapter, each wrapped in obj() so it is its own JSON object.
 * toJson always writes all six keys, with JSON null for absent optional values, so input that
 * lacked a key comes back with that key set to null.
 */
package app.catalog
import app.catalog.RecentlyViewedItem.Asset

import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

object ProductAdapter : Adapter<RecentlyViewedItem> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RecentlyViewedItem {
    var id: String? = null
    var title: String? = null
    var url: String? = null
    var hash: String? = null
    var assets: List<Asset>? = null
    var bestOffer: RecentlyViewedItem.BestOffer? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> hash = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // The list may be null, but its entries have no nullable() wrapper of their own; "assets":
        // [{…}, {…}] gives two Asset values.
        4 -> assets = AssetAdapter2.obj().list().nullable().fromJson(reader,
            customScalarAdapters)
        // An absent bestOffer key and an explicit null both leave bestOffer null.
        5 -> bestOffer = BestOfferAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // Only id is asserted with !!; every other field passes through as null when missing.
    return RecentlyViewedItem(
      id = id!!,
      title = title,
      url = url,
      hash = hash,
      assets = assets,
      bestOffer = bestOffer
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RecentlyViewedItem
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("url")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    writer.name("hash")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.hash)
    writer.name("assets")
    // The wrapper chain matches the one used in fromJson, so the written shape reads back the same
    // way.
    AssetAdapter2.obj().list().nullable().toJson(writer,
        customScalarAdapters, value.assets)
    writer.name("bestOffer")
    BestOfferAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.bestOffer)
  }

  /**
   * Positions 0 to 5 here are the branch numbers used by the when in fromJson.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "id",
    "title",
    "url",
    "hash",
    "assets",
    "bestOffer"
  )
}
