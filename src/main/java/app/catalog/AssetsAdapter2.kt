package app.catalog

import ab.JsonReader
import ab.JsonWriter
import wa.Adapter
import wa.CustomScalarAdapters
import wa.list
import wa.obj

/**
 * Wraps a required list of AssetVariant, each one read and written by AssetRenditionsAdapter.
 */
public object AssetsAdapter2 : Adapter<AssetModel.Assets> {
    private val RESPONSE_NAMES = listOf("assets")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AssetModel.Assets {
      var _assets: List<AssetModel.AssetVariant>? = null

      while (true) {
        // 0 is "assets"; any other index stops reading.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _assets = AssetRenditionsAdapter.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The !! throws when "assets" never appeared; a present but empty list passes.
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
