package app.catalog

import ab.JsonReader
import ab.JsonWriter
import wa.Adapter
import wa.Adapters
import wa.CustomScalarAdapters
import wa.k_2

/**
 * Reads __typename first, then decodes the DiscountLabel fragment from the same object when it
 * applies.
 */
object DiscountLabelAdapter : Adapter<RecentlyViewedItem.PromotionalLabel> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RecentlyViewedItem.PromotionalLabel {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without __typename the fragment check cannot run, so decoding stops with
    // IllegalStateException.
    __typename ?: throw IllegalStateException("__typename was not found")
    // Read the fragment fields again only when the type condition holds
    val knownResult0 = if (k_2.a(
        k_2.c("DiscountLabel"),
        customScalarAdapters.e().b(),
        __typename,
        customScalarAdapters.e(),
        null,
    )) {
      // The loop has already consumed fields, so the reader must restart at the object's first
      // field for TitleAdapter to see them all.
      reader.rewind()
      TitleAdapter.fromJson(reader, customScalarAdapters)
    } else null

    return RecentlyViewedItem.PromotionalLabel(
      __typename = __typename!!,
      onDiscountLabel = knownResult0
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RecentlyViewedItem.PromotionalLabel
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // No key is written for the fragment, so its fields land in the same object next to
    // __typename.
    if (value.onDiscountLabel != null) {
      TitleAdapter.toJson(writer, customScalarAdapters, value.onDiscountLabel)
    }
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )
}
