package app.catalog

object AssetsAdapter : com.apollographql.apollo3.api.Adapter<ProductListItem.OnAwardLabel> {
  private val fieldNames = listOf("assets")

  override fun a(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters):
      ProductListItem.OnAwardLabel {
        var assets: ProductListItem.Assets? = null
        // Reads "assets" until the reader reports a field that is not in the list.
        while (true) {
          when (reader.B1(fieldNames)) {
            // If "assets" appears more than once, each read overwrites the earlier value, so the
            // last one wins.
            0 -> assets =
                com.apollographql.apollo3.api.Adapters.b(com.apollographql.apollo3.api.Adapters.d(AssetsAdapter2)).a(reader, customScalarAdapters)
            else -> break
          }
        }
        // If "assets" never appears, OnAwardLabel is built with null assets.
        return ProductListItem.OnAwardLabel(assets)
  }

  override fun b(
    writer: com.apollographql.apollo3.api.json.JsonWriter,
    customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
    value: ProductListItem.OnAwardLabel
  ) {
    writer.B0("assets")
    com.apollographql.apollo3.api.Adapters.b(com.apollographql.apollo3.api.Adapters.d(AssetsAdapter2)).b(writer, customScalarAdapters, value.assets)
  }
}
