package app.catalog

import ab.JsonReader
import ab.JsonWriter
import wa.Adapter
import wa.Adapters
import wa.CustomScalarAdapters

/**
 * Only id is required; title, url, hash, assets and bestOffer may each be absent and then come out
 * null.
 */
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
        0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> title = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> url = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> hash = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // The list itself may be null, but its entries are not marked nullable; each one is read
        // by AssetAdapter2.
        4 -> assets = Adapters.nullable(Adapters.list(Adapters.obj(AssetAdapter2))).fromJson(reader,
            customScalarAdapters)
        5 -> bestOffer = Adapters.nullable(Adapters.obj(BestOfferAdapter)).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // Throws NullPointerException when the response carried no "id".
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
    // Every key is written, null ones included, in the same order as RESPONSE_NAMES.
    writer.name("id")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("title")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("url")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    writer.name("hash")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.hash)
    writer.name("assets")
    Adapters.nullable(Adapters.list(Adapters.obj(AssetAdapter2))).toJson(writer,
        customScalarAdapters, value.assets)
    writer.name("bestOffer")
    Adapters.nullable(Adapters.obj(BestOfferAdapter)).toJson(writer, customScalarAdapters,
        value.bestOffer)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "id",
    "title",
    "url",
    "hash",
    "assets",
    "bestOffer"
  )
}
