/*
 * Decodes a promotional label of a recently viewed item in two passes. The first pass finds
 * __typename. Then, only if evaluate accepts that typename for DiscountLabel, the reader is
 * rewound and TitleAdapter reads the same object to fill onDiscountLabel. toJson writes __typename
 * and, when present, the fragment's fields into that same object.
 */
package app.catalog

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

object DiscountLabelAdapter : Adapter<RecentlyViewedItem.PromotionalLabel> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RecentlyViewedItem.PromotionalLabel {
    var __typename: String? = null
    // Only __typename is kept in this pass; the fragment's own fields are read after the rewind.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without __typename no type condition can be decided, so the label is rejected with
    // IllegalStateException.
    __typename ?: throw IllegalStateException("__typename was not found")
    // Read the fragment fields again only when the type condition holds
    val knownResult0 = if (evaluate(
        possibleTypes("DiscountLabel"),
        customScalarAdapters.adapterContext.variables(),
        __typename,
        customScalarAdapters.adapterContext,
        null,
    )) {
      // The first pass already moved through the object's fields, so rewinding lets TitleAdapter
      // start again from the first one.
      reader.rewind()
      TitleAdapter.fromJson(reader, customScalarAdapters)
    } else null

    // For any typename that fails the check, onDiscountLabel is null.
    return RecentlyViewedItem.PromotionalLabel(
      __typename = __typename,
      onDiscountLabel = knownResult0
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RecentlyViewedItem.PromotionalLabel
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    if (value.onDiscountLabel != null) {
      // No writer.name precedes this call, so TitleAdapter's output sits next to __typename
      // instead of under a key of its own.
      TitleAdapter.toJson(writer, customScalarAdapters, value.onDiscountLabel)
    }
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )
}
