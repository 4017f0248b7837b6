/*
 * Reads and writes the brand-recommendation fragment: a required brand object handled by
 * BrandInfoAdapter, plus an optional list of product entries handled by ProductEntryAdapter.
 * RecommendationAdapter calls it after a rewind when evaluate accepts the BrandRecommendation
 * type, and its toJson output is merged into the recommendation's own object.
 */
package app.catalog
import app.catalog.ObjectRecommendationItem.Product2 as ProductEntry

import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

object BrandProductsAdapter : Adapter<ObjectRecommendationItem.OnBrandRecommendation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ObjectRecommendationItem.OnBrandRecommendation {
    var brand: ObjectRecommendationItem.Brand2? = null
    // The outer ? is the list and the inner ? is each entry. For example, "products": [null, {…}]
    // gives a two-element list whose first element is null, and "products": null gives null.
    var products: List<ProductEntry?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj() reads the nested brand as its own JSON object around BrandInfoAdapter, which
        // handles only the fields.
        0 -> brand = BrandInfoAdapter.obj().fromJson(reader, customScalarAdapters)
        // The true passed to obj must match the one in toJson so that both directions
        // treat entries the same way.
        1 -> products = ProductEntryAdapter.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing brand makes !! throw; products is allowed to be null.
    return ObjectRecommendationItem.OnBrandRecommendation(
      brand = brand!!,
      products = products
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ObjectRecommendationItem.OnBrandRecommendation
  ) {
    writer.name("brand")
    BrandInfoAdapter.obj().toJson(writer, customScalarAdapters, value.brand)
    writer.name("products")
    // The wrappers apply inside out, mirroring fromJson: obj for each entry, nullable entry, list,
    // then a nullable list.
    ProductEntryAdapter.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.products)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "brand",
    "products"
  )
}
