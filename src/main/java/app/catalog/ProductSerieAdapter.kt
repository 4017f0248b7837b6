/*
 * Converts a product-series recommendation between JSON and OnProductSerieRecommendation. It reads
 * the required productSerie object through SubcategoryAdapter and the optional products through
 * ProductTileAdapter; toJson writes the same two fields in the same order.
 */
package app.catalog
import app.catalog.ObjectRecommendationItem.OnProductSerieRecommendation
import app.catalog.ObjectRecommendationItem.ProductSerie
import app.catalog.ObjectRecommendationItem.Product4 as ProductCard

import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

object ProductSerieAdapter : Adapter<OnProductSerieRecommendation> {
	private val fieldNames = listOf("productSerie", "products")

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnProductSerieRecommendation {
		var _productSerie: ProductSerie? = null
		var _products: List<ProductCard?>? = null
		while (true) {
			when (reader.selectName(fieldNames)) {
				0 -> _productSerie = SubcategoryAdapter.obj().fromJson(reader, customScalarAdapters)
				// The outer nullable() lets products be null and the inner nullable() lets any
				// element be null. obj(true) buffers each element object before ProductTileAdapter
				// reads it.
				1 -> _products = ProductTileAdapter.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		// If productSerie never appeared, !! throws a NullPointerException instead of building a
		// partial result.
		return OnProductSerieRecommendation(
			productSerie = _productSerie!!,
			products = _products
		)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnProductSerieRecommendation) {
		writer.name("productSerie")
		SubcategoryAdapter.obj().toJson(writer, customScalarAdapters, value.productSerie)
		writer.name("products")
		ProductTileAdapter.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.products)
	}
}
