/*
 * Reads and writes the renditions list of a ProductListItem.AssetVariant (imported as AssetModel),
 * passing each element to UrlAdapter; AssetsAdapter2 calls it for every entry of its assets list,
 * and the obj() wrapper there supplies the object braces.
 */
package app.catalog
import app.catalog.ProductListItem as AssetModel

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

public object AssetRenditionsAdapter : Adapter<AssetModel.AssetVariant> {
    private val RESPONSE_NAMES = listOf("renditions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AssetModel.AssetVariant {
      // Stays null without a renditions key, so the !! in the constructor call then throws a
      // NullPointerException.
      var _renditions: List<AssetModel.VariantRendition>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _renditions = UrlAdapter.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return AssetModel.AssetVariant(
        renditions = _renditions!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AssetModel.AssetVariant
    ) {
      writer.name("renditions")
      UrlAdapter.obj().list().toJson(writer, customScalarAdapters, value.renditions)
    }
  }
