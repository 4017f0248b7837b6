/*
 * Converts the JSON form of an award label to and from ProductListItem.OnAwardLabel, whose only
 * field, assets, is passed to AssetsAdapter2 as a nullable nested object.
 */
package app.catalog
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object AssetsAdapter : com.apollographql.apollo3.api.Adapter<ProductListItem.OnAwardLabel> {
  private val fieldNames = listOf("assets")

  override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters):
      ProductListItem.OnAwardLabel {
        var assets: ProductListItem.Assets? = null
        // Reads "assets" until the reader reports a field that is not in the list.
        while (true) {
          when (reader.selectName(fieldNames)) {
            0 -> assets =
                AssetsAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // If no assets field was read, the label is built with assets still null.
        return ProductListItem.OnAwardLabel(assets)
  }

  override fun toJson(
    writer: com.apollographql.apollo3.api.json.JsonWriter,
    customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
    value: ProductListItem.OnAwardLabel
  ) {
    // Writes only the name and value pair. nullable() turns a null assets into a JSON null, and
    // the caller opens and closes the enclosing object.
    writer.name("assets")
    AssetsAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.assets)
  }
}
