/*
 * Reads and writes the renditions list of ProductListItem.Asset, passing each element to
 * LinkAdapter; it mirrors AssetRenditionsAdapter but targets Asset and Rendition instead of
 * AssetVariant and VariantRendition.
 */
package app.catalog
import app.catalog.ProductListItem as AssetModel

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

public object OfferRenditionsAdapter : Adapter<AssetModel.Asset> {
    private val RESPONSE_NAMES = listOf("renditions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AssetModel.Asset {
      // Null until renditions is read; a missing key makes the !! below throw a
      // NullPointerException.
      var _renditions: List<AssetModel.Rendition>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _renditions = LinkAdapter.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return AssetModel.Asset(
        renditions = _renditions!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AssetModel.Asset
    ) {
      // The key is written unconditionally; the obj() wrapper of the caller emits the surrounding
      // braces.
      writer.name("renditions")
      LinkAdapter.obj().list().toJson(writer, customScalarAdapters, value.renditions)
    }
  }
