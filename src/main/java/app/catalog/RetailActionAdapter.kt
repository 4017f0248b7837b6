/*
 * Converts a retail-action recommendation between JSON and OnRetailActionRecommendation. The
 * required retailAction object is read and written by ListPageAdapter and the optional products by
 * ProductCardAdapter, always in the order retailAction then products.
 */
package app.catalog
import app.catalog.ObjectRecommendationItem.OnRetailActionRecommendation
import app.catalog.ObjectRecommendationItem.RetailAction
import app.catalog.ObjectRecommendationItem.Product3 as ProductCard

import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

object RetailActionAdapter : Adapter<OnRetailActionRecommendation> {
	private val fieldNames = listOf("retailAction", "products")

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnRetailActionRecommendation {
		var _retailAction: RetailAction? = null
		var _products: List<ProductCard?>? = null
		while (true) {
			when (reader.selectName(fieldNames)) {
				0 -> _retailAction = ListPageAdapter.obj().fromJson(reader, customScalarAdapters)
				// A JSON null gives a null list and null entries stay null; for example [null,
				// {…}] gives null and then a card. obj(true) buffers each element object first.
				1 -> _products = ProductCardAdapter.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		// retailAction must be present; otherwise !! throws a NullPointerException.
		return OnRetailActionRecommendation(
			retailAction = _retailAction!!,
			products = _products
		)
	}

	/**
	 * toJson writes into an object the caller has already opened.
	 */
	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnRetailActionRecommendation) {
		writer.name("retailAction")
		ListPageAdapter.obj().toJson(writer, customScalarAdapters, value.retailAction)
		writer.name("products")
		ProductCardAdapter.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.products)
	}
}
