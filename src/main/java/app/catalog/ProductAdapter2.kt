/*
 * Converts a product list item between JSON and ProductListItem. fromJson keeps one nullable local
 * per field, fills whichever one selectName matches, and builds the item once the loop ends.
 * toJson writes all twelve fields back in the same order, writing JSON null for absent optional
 * values. Nested objects and lists go through their own adapters, each wrapped by obj() so it is
 * read inside its own JSON object.
 */
package app.catalog
import app.catalog.ProductListItem.Specifications
import app.catalog.ProductListItem.Reviews
import app.catalog.ProductListItem.Asset as Assets
import app.catalog.ProductListItem.BestOffer
import app.catalog.ProductListItem.Wishlist

import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import adapter.LabelAdapter
import app.measurement.ProductType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

object ProductAdapter2 : Adapter<ProductListItem> {
	/**
	 * The position of each name is its branch number in fromJson; for example "explicit" is index
	 * 4. Adding or reordering a field means changing this list and the when branches together.
	 */
	private val fieldNames = listOf("id", "title", "productType", "url", "explicit", "promoParameter", "hash", "specifications", "reviews", "assets", "bestOffer", "wishlists")

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductListItem {
		var _id: String? = null
		var _title: String? = null
		var _productType: ProductType? = null
		var _url: String? = null
		var _explicit: Boolean? = null
		var _promoParameter: String? = null
		var _hash: String? = null
		var _specifications: Specifications? = null
		var _reviews: Reviews? = null
		var _assets: List<Assets>? = null
		var _bestOffer: BestOffer? = null
		var _wishlists: List<Wishlist>? = null
		while (true) {
			// The loop ends on any result that is not a listed index; fields that never matched
			// keep their null start value.
			when (reader.selectName(fieldNames)) {
				0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
				1 -> _title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
				// productType goes through LabelAdapter, wrapped in nullable() so that a JSON null
				// gives a null ProductType.
				2 -> _productType = LabelAdapter.nullable().fromJson(reader, customScalarAdapters)
				3 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
				4 -> _explicit = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
				5 -> _promoParameter = NullableStringAdapter.fromJson(reader, customScalarAdapters)
				6 -> _hash = NullableStringAdapter.fromJson(reader, customScalarAdapters)
				7 -> _specifications = SummaryAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
				8 -> _reviews = RatingSummaryAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
				// Here only the list is nullable. Its elements are not wrapped in nullable(), so
				// each must be an object; "assets": null gives a null list, while [] gives an
				// empty one.
				9 -> _assets = OfferRenditionsAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
				10 -> _bestOffer = OfferAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
				11 -> _wishlists = ProductIdAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		// id is the only required field; without it !! throws, while every other property may stay
		// null.
		return ProductListItem(
			id = _id!!,
			title = _title,
			productType = _productType,
			url = _url,
			explicit = _explicit,
			promoParameter = _promoParameter,
			hash = _hash,
			specifications = _specifications,
			reviews = _reviews,
			assets = _assets,
			bestOffer = _bestOffer,
			wishlists = _wishlists
		)
	}

	/**
	 * Writes names and values only; the caller opens and closes the surrounding object.
	 */
	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductListItem) {
		writer.name("id")
		StringAdapter.toJson(writer, customScalarAdapters, value.id)
		writer.name("title")
		NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
		writer.name("productType")
		LabelAdapter.nullable().toJson(writer, customScalarAdapters, value.productType)
		writer.name("url")
		NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
		writer.name("explicit")
		NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.explicit)
		writer.name("promoParameter")
		NullableStringAdapter.toJson(writer, customScalarAdapters, value.promoParameter)
		writer.name("hash")
		NullableStringAdapter.toJson(writer, customScalarAdapters, value.hash)
		writer.name("specifications")
		SummaryAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.specifications)
		writer.name("reviews")
		RatingSummaryAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.reviews)
		writer.name("assets")
		OfferRenditionsAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.assets)
		writer.name("bestOffer")
		OfferAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.bestOffer)
		writer.name("wishlists")
		ProductIdAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.wishlists)
	}
}
