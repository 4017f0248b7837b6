package app.catalog

import ab.JsonReader
import ab.JsonWriter
import wa.Adapter
import wa.Adapters
import wa.CustomScalarAdapters

/**
 * productSerie is required and read with SubcategoryAdapter. products and each card in it may be
 * null.
 */
object ProductSerieAdapter : Adapter<OnProductSerieRecommendation> {
	private val fieldNames = listOf("productSerie", "products")

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnProductSerieRecommendation {
		var _productSerie: ProductSerie? = null
		var _products: List<ProductCard?>? = null
		while (true) {
			// Each index follows the order of fieldNames, and any other result ends the loop.
			when (reader.selectName(fieldNames)) {
				0 -> _productSerie = Adapters.obj(SubcategoryAdapter).fromJson(reader, customScalarAdapters)
				1 -> _products = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ProductTileAdapter, true)))).fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		// productSerie!! throws if that field never appeared.
		return OnProductSerieRecommendation(
			productSerie = _productSerie!!,
			products = _products
		)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnProductSerieRecommendation) {
		writer.name("productSerie")
		Adapters.obj(SubcategoryAdapter).toJson(writer, customScalarAdapters, value.productSerie)
		writer.name("products")
		Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ProductTileAdapter, true)))).toJson(writer, customScalarAdapters, value.products)
	}
}
