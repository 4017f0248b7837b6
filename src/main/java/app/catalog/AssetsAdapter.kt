package app.catalog

object AssetsAdapter : wa.b_2<ProductListItem.OnAwardLabel> {
  private val fieldNames = listOf("assets")

  override fun a(reader: ab.f_2, customScalarAdapters: wa.o_2):
      ProductListItem.OnAwardLabel {
        var assets: ProductListItem.Assets? = null
        // Reads "assets" until the reader reports a field that is not in the list.
        while (true) {
          when (reader.B1(fieldNames)) {
            // If "assets" appears more than once, each read overwrites the earlier value, so the
            // last one wins.
            0 -> assets =
                wa.d_2.b(wa.d_2.d(AssetsAdapter2)).a(reader, customScalarAdapters)
            else -> break
          }
        }
        // If "assets" never appears, OnAwardLabel is built with null assets.
        return ProductListItem.OnAwardLabel(assets)
  }

  override fun b(
    writer: ab.g_2,
    customScalarAdapters: wa.o_2,
    value: ProductListItem.OnAwardLabel
  ) {
    writer.B0("assets")
    wa.d_2.b(wa.d_2.d(AssetsAdapter2)).b(writer, customScalarAdapters, value.assets)
  }
}
