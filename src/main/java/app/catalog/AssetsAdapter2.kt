/*
 * Reads and writes the assets list of ProductListItem.Assets, delegating each element to
 * AssetRenditionsAdapter, so one call here parses the whole nesting from assets through renditions
 * down to UrlAdapter.
 */
package app.catalog
import app.catalog.ProductListItem as AssetModel

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

public object AssetsAdapter2 : Adapter<AssetModel.Assets> {
    private val RESPONSE_NAMES = listOf("assets")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AssetModel.Assets {
      // Must be set by an assets key; otherwise the !! below throws, since Assets requires a
      // non-null list.
      var _assets: List<AssetModel.AssetVariant>? = null

      while (true) {
        // A result other than 0 ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _assets = AssetRenditionsAdapter.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return AssetModel.Assets(
        assets = _assets!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AssetModel.Assets
    ) {
      writer.name("assets")
      AssetRenditionsAdapter.obj().list().toJson(writer, customScalarAdapters, value.assets)
    }
  }
