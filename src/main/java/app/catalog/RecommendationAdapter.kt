/*
 * Decodes a recommendation whose shape depends on its __typename. A first pass over the object
 * keeps only __typename. Then each of six fragment adapters reads the whole object again after a
 * rewind, but only if evaluate accepts the typename for that fragment's type, and each result goes
 * into the matching on…Recommendation field. toJson reverses this by writing __typename, then the
 * fields of every non-null fragment into one flat object.
 */
package app.catalog

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

/**
 * A recommendation is one __typename plus six fragment slots; each slot is filled only when its
 * type-condition check (`evaluate`) passes, and is otherwise left null.
 */
object RecommendationAdapter : Adapter<ObjectRecommendationItem> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ObjectRecommendationItem {
    var __typename: String? = null
    // Other fields met in this pass are not stored here; only the fragment adapters pick them up
    // after a rewind.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without __typename no type condition can be decided, so decoding fails here instead of
    // returning an item with nothing filled in.
    __typename ?: throw IllegalStateException("__typename was not found")
    // Each fragment is read again from the start when its type condition holds
    val knownResult0 = if (evaluate(
        possibleTypes("ProductCategoryRecommendation"),
        customScalarAdapters.adapterContext.variables(),
        __typename,
        customScalarAdapters.adapterContext,
        null,
    )) {
      // The rewind means ProductCategoryAdapter starts from the object's first field, not from
      // wherever the first pass stopped.
      reader.rewind()
      ProductCategoryAdapter.fromJson(reader, customScalarAdapters)
    } else null

    val knownResult1 = if (evaluate(
        possibleTypes("SearchRecommendation"),
        customScalarAdapters.adapterContext.variables(),
        __typename,
        customScalarAdapters.adapterContext,
        null,
    )) {
      // Each rewind resets to the start of this same object, so a later fragment never resumes
      // where an earlier one finished.
      reader.rewind()
      SearchResultAdapter.fromJson(reader, customScalarAdapters)
    } else null

    val knownResult2 = if (evaluate(
        possibleTypes("BrandRecommendation"),
        customScalarAdapters.adapterContext.variables(),
        __typename,
        customScalarAdapters.adapterContext,
        null,
    )) {
      reader.rewind()
      // BrandProductsAdapter expects a required brand field; if the typename matches but brand is
      // missing, its !! throws from inside this call.
      BrandProductsAdapter.fromJson(reader, customScalarAdapters)
    } else null

    val knownResult3 = if (evaluate(
        possibleTypes("RetailActionRecommendation"),
        customScalarAdapters.adapterContext.variables(),
        __typename,
        customScalarAdapters.adapterContext,
        null,
    )) {
      reader.rewind()
      RetailActionAdapter.fromJson(reader, customScalarAdapters)
    } else null

    val knownResult4 = if (evaluate(
        possibleTypes("ProductSerieRecommendation"),
        customScalarAdapters.adapterContext.variables(),
        __typename,
        customScalarAdapters.adapterContext,
        null,
    )) {
      reader.rewind()
      ProductSerieAdapter.fromJson(reader, customScalarAdapters)
    } else null

    val knownResult5 = if (evaluate(
        possibleTypes("CreatorRecommendation"),
        customScalarAdapters.adapterContext.variables(),
        __typename,
        customScalarAdapters.adapterContext,
        null,
    )) {
      reader.rewind()
      CreatorProductsAdapter.fromJson(reader, customScalarAdapters)
    } else null

    // A field is null exactly when its evaluate returned false; typename is stored as it was read.
    return ObjectRecommendationItem(
      typename = __typename,
      onProductCategoryRecommendation = knownResult0,
      onSearchRecommendation = knownResult1,
      onBrandRecommendation = knownResult2,
      onRetailActionRecommendation = knownResult3,
      onProductSerieRecommendation = knownResult4,
      onCreatorRecommendation = knownResult5
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ObjectRecommendationItem
  ) {
    // __typename is written first, so a reader of this output can decide the fragments again
    // before it reaches their fields.
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    // None of these calls writes a key of its own; each fragment's fields are appended to the same
    // object in the same order that fromJson checks them.
    if (value.onProductCategoryRecommendation != null) {
      ProductCategoryAdapter.toJson(writer, customScalarAdapters, value.onProductCategoryRecommendation)
    }

    if (value.onSearchRecommendation != null) {
      SearchResultAdapter.toJson(writer, customScalarAdapters, value.onSearchRecommendation)
    }

    if (value.onBrandRecommendation != null) {
      BrandProductsAdapter.toJson(writer, customScalarAdapters, value.onBrandRecommendation)
    }

    if (value.onRetailActionRecommendation != null) {
      RetailActionAdapter.toJson(writer, customScalarAdapters, value.onRetailActionRecommendation)
    }

    if (value.onProductSerieRecommendation != null) {
      ProductSerieAdapter.toJson(writer, customScalarAdapters, value.onProductSerieRecommendation)
    }

    if (value.onCreatorRecommendation != null) {
      CreatorProductsAdapter.toJson(writer, customScalarAdapters, value.onCreatorRecommendation)
    }

  }

  /**
   * Only __typename is listed, so the first pass selects index 0 and nothing else.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )
}
