package app.catalog

import ab.JsonReader
import ab.JsonWriter
import wa.Adapter
import wa.Adapters
import wa.CustomScalarAdapters

/**
 * Follows the same layout as the other recommendation adapters. productCategory is the required
 * object, and the cards are read with ProductCardNodeAdapter.
 */
object ProductCategoryAdapter : Adapter<OnProductCategoryRecommendation> {
	private val fieldNames = listOf("productCategory", "products")

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnProductCategoryRecommendation {
		var _productCategory: ProductCategory? = null
		var _products: List<ProductCard?>? = null
		while (true) {
			// Each index follows the order of fieldNames, and any other result ends the loop.
			when (reader.selectName(fieldNames)) {
				0 -> _productCategory = Adapters.obj(CategoryAdapter2).fromJson(reader, customScalarAdapters)
				1 -> _products = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ProductCardNodeAdapter, true)))).fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		// productCategory!! throws if that field was missing. products may stay null.
		return OnProductCategoryRecommendation(
			productCategory = _productCategory!!,
			products = _products
		)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnProductCategoryRecommendation) {
		writer.name("productCategory")
		Adapters.obj(CategoryAdapter2).toJson(writer, customScalarAdapters, value.productCategory)
		writer.name("products")
		Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ProductCardNodeAdapter, true)))).toJson(writer, customScalarAdapters, value.products)
	}
}
