/*
 * Converts a creator recommendation between JSON and OnCreatorRecommendation. fromJson fills one
 * local per field and builds the object once the reader runs out of listed names. toJson writes
 * both fields back in a fixed order, into an object the caller has already opened.
 */
package app.catalog
import app.catalog.ObjectRecommendationItem.OnCreatorRecommendation
import app.catalog.ObjectRecommendationItem.Creator
import app.catalog.ObjectRecommendationItem.Product as ProductCard

import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

object CreatorProductsAdapter : Adapter<OnCreatorRecommendation> {
	private val fieldNames = listOf("creator", "products")

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnCreatorRecommendation {
		var _creator: Creator? = null
		var _products: List<ProductCard?>? = null
		while (true) {
			when (reader.selectName(fieldNames)) {
				0 -> _creator = CategoryAdapter.obj().fromJson(reader, customScalarAdapters)
				// The outer nullable() allows a null list and the inner nullable() allows null
				// elements, so [{…}, null] gives one card and a null. obj(true) buffers each
				// element object before it is read.
				1 -> _products = ProductCardAdapter2.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		// creator is required: if the field never appeared, !! throws a NullPointerException.
		return OnCreatorRecommendation(creator = _creator!!, products = _products)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnCreatorRecommendation) {
		writer.name("creator")
		CategoryAdapter.obj().toJson(writer, customScalarAdapters, value.creator)
		writer.name("products")
		ProductCardAdapter2.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.products)
	}
}
