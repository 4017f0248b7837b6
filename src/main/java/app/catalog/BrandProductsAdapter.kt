package app.catalog

import ab.JsonReader
import ab.JsonWriter
import wa.Adapter
import wa.Adapters
import wa.CustomScalarAdapters

/**
 * brand is required and read through BrandInfoAdapter; products may be null, and so may any single
 * entry inside it.
 */
object BrandProductsAdapter : Adapter<ObjectRecommendationItem.OnBrandRecommendation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ObjectRecommendationItem.OnBrandRecommendation {
    var brand: ObjectRecommendationItem.Brand2? = null
    var products: List<ProductEntry?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> brand = Adapters.obj(BrandInfoAdapter).fromJson(reader, customScalarAdapters)
        // The true passed to Adapters.obj must match the one in toJson so that both directions
        // treat entries the same way.
        1 -> products = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ProductEntryAdapter,
            true)))).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Throws NullPointerException when no "brand" key came through; a missing products stays null.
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
    Adapters.obj(BrandInfoAdapter).toJson(writer, customScalarAdapters, value.brand)
    writer.name("products")
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ProductEntryAdapter,
        true)))).toJson(writer, customScalarAdapters, value.products)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "brand",
    "products"
  )
}
