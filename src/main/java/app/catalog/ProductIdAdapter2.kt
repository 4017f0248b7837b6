package app.catalog

import ab.JsonReader
import ab.JsonWriter
import wa.Adapter
import wa.CustomScalarAdapters
import wa.StringAdapter

object ProductIdAdapter2 : Adapter<ProductListPage.Product> {
  private val RESPONSE_NAMES = listOf(
    "id",
  )

  /**
   * id is required, and the !! throws if the object had none.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductListPage.Product {
    var id: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ProductListPage.Product(
      id = id!!,
    )
  }

  /**
   * Emits the single id pair into an object the caller has opened.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductListPage.Product) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
