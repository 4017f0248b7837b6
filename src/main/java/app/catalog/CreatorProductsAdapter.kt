package app.catalog

import ab.JsonReader
import ab.JsonWriter
import wa.Adapter
import wa.Adapters
import wa.CustomScalarAdapters

/**
 * Reads and writes a creator recommendation. The creator object is required, while the product
 * list and each card in it may be null.
 */
object CreatorProductsAdapter : Adapter<OnCreatorRecommendation> {
	private val fieldNames = listOf("creator", "products")

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnCreatorRecommendation {
		var _creator: Creator? = null
		var _products: List<ProductCard?>? = null
		while (true) {
			// Each index follows the order of fieldNames, and any other result ends the loop.
			when (reader.selectName(fieldNames)) {
				0 -> _creator = Adapters.obj(CategoryAdapter).fromJson(reader, customScalarAdapters)
				1 -> _products = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ProductCardAdapter2, true)))).fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		// Throws if the creator field never appeared.
		return OnCreatorRecommendation(creator = _creator!!, products = _products)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnCreatorRecommendation) {
		writer.name("creator")
		Adapters.obj(CategoryAdapter).toJson(writer, customScalarAdapters, value.creator)
		writer.name("products")
		Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ProductCardAdapter2, true)))).toJson(writer, customScalarAdapters, value.products)
	}
}
