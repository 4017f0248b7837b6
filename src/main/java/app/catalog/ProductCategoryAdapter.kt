/*
 * Converts a product-category recommendation between JSON and OnProductCategoryRecommendation. The
 * required productCategory object goes through CategoryAdapter2 and the optional product list
 * through ProductCardNodeAdapter, in the same order for reading and writing.
 */
package app.catalog
import app.catalog.ObjectRecommendationItem.OnProductCategoryRecommendation
import app.catalog.ObjectRecommendationItem.ProductCategory
import app.catalog.ObjectRecommendationItem.Product1 as ProductCard

import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

object ProductCategoryAdapter : Adapter<OnProductCategoryRecommendation> {
	private val fieldNames = listOf("productCategory", "products")

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnProductCategoryRecommendation {
		var _productCategory: ProductCategory? = null
		var _products: List<ProductCard?>? = null
		while (true) {
			when (reader.selectName(fieldNames)) {
				0 -> _productCategory = CategoryAdapter2.obj().fromJson(reader, customScalarAdapters)
				// The list may be null and so may each element, and obj(true) buffers every
				// element object. For example, [{…}, null] yields a card followed by null.
				1 -> _products = ProductCardNodeAdapter.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		// A JSON object with no productCategory field throws at !!, so the result always has a
		// category.
		return OnProductCategoryRecommendation(
			productCategory = _productCategory!!,
			products = _products
		)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnProductCategoryRecommendation) {
		writer.name("productCategory")
		CategoryAdapter2.obj().toJson(writer, customScalarAdapters, value.productCategory)
		writer.name("products")
		ProductCardNodeAdapter.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.products)
	}
}
