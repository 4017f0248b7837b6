package app.catalog

import ab.JsonReader
import ab.JsonWriter
import wa.Adapter
import wa.Adapters
import wa.CustomScalarAdapters

/**
 * retailAction is required and read with ListPageAdapter. products and each card in it may be
 * null.
 */
object RetailActionAdapter : Adapter<OnRetailActionRecommendation> {
	private val fieldNames = listOf("retailAction", "products")

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnRetailActionRecommendation {
		var _retailAction: RetailAction? = null
		var _products: List<ProductCard?>? = null
		while (true) {
			// Each index follows the order of fieldNames, and any other result ends the loop.
			when (reader.selectName(fieldNames)) {
				0 -> _retailAction = Adapters.obj(ListPageAdapter).fromJson(reader, customScalarAdapters)
				1 -> _products = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ProductCardAdapter, true)))).fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		// retailAction!! throws if that field never appeared.
		return OnRetailActionRecommendation(
			retailAction = _retailAction!!,
			products = _products
		)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnRetailActionRecommendation) {
		writer.name("retailAction")
		Adapters.obj(ListPageAdapter).toJson(writer, customScalarAdapters, value.retailAction)
		writer.name("products")
		Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ProductCardAdapter, true)))).toJson(writer, customScalarAdapters, value.products)
	}
}
