package app.catalog

import ab.JsonReader
import ab.JsonWriter
import adapter.LabelAdapter
import app.measurement.ProductType
import wa.Adapter
import wa.Adapters
import wa.CustomScalarAdapters

/**
 * Maps a product list item. Only id is required, and every other field may be absent or null.
 */
object ProductAdapter2 : Adapter<ProductListItem> {
	/**
	 * The when branches in fromJson use positions in this list, so reordering or inserting a name
	 * means renumbering those branches.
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
		var _wishlists: List<ProductId>? = null
		// Fields may arrive in any order because each selectName result picks its own branch. Any
		// result outside 0..11 ends the loop.
		while (true) {
			when (reader.selectName(fieldNames)) {
				0 -> _id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
				1 -> _title = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
				// productType is read through LabelAdapter rather than a string adapter, so the
				// raw value becomes a ProductType.
				2 -> _productType = Adapters.nullable(LabelAdapter).fromJson(reader, customScalarAdapters)
				3 -> _url = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
				4 -> _explicit = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
				5 -> _promoParameter = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
				6 -> _hash = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
				7 -> _specifications = Adapters.nullable(Adapters.obj(SummaryAdapter)).fromJson(reader, customScalarAdapters)
				8 -> _reviews = Adapters.nullable(Adapters.obj(RatingSummaryAdapter)).fromJson(reader, customScalarAdapters)
				// assets and wishlists may be null as a whole, but the entries inside them are not
				// nullable.
				9 -> _assets = Adapters.nullable(Adapters.list(Adapters.obj(OfferRenditionsAdapter))).fromJson(reader, customScalarAdapters)
				10 -> _bestOffer = Adapters.nullable(Adapters.obj(OfferAdapter)).fromJson(reader, customScalarAdapters)
				11 -> _wishlists = Adapters.nullable(Adapters.list(Adapters.obj(ProductIdAdapter))).fromJson(reader, customScalarAdapters)
				else -> break
			}
		}
		// id!! throws if no id field was read. Optional fields that never appeared stay null.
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
	 * Writes every name in fieldNames order, including fields whose value is null, so the output
	 * has the same field set fromJson reads.
	 */
	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductListItem) {
		writer.name("id")
		Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
		writer.name("title")
		Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
		writer.name("productType")
		Adapters.nullable(LabelAdapter).toJson(writer, customScalarAdapters, value.productType)
		writer.name("url")
		Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
		writer.name("explicit")
		Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.explicit)
		writer.name("promoParameter")
		Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.promoParameter)
		writer.name("hash")
		Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.hash)
		writer.name("specifications")
		Adapters.nullable(Adapters.obj(SummaryAdapter)).toJson(writer, customScalarAdapters, value.specifications)
		writer.name("reviews")
		Adapters.nullable(Adapters.obj(RatingSummaryAdapter)).toJson(writer, customScalarAdapters, value.reviews)
		writer.name("assets")
		Adapters.nullable(Adapters.list(Adapters.obj(OfferRenditionsAdapter))).toJson(writer, customScalarAdapters, value.assets)
		writer.name("bestOffer")
		Adapters.nullable(Adapters.obj(OfferAdapter)).toJson(writer, customScalarAdapters, value.bestOffer)
		writer.name("wishlists")
		Adapters.nullable(Adapters.list(Adapters.obj(ProductIdAdapter))).toJson(writer, customScalarAdapters, value.wishlists)
	}
}
