/*
 * Converts the best-offer object of a recently viewed item to and from
 * RecentlyViewedItem.BestOffer. fromJson collects its five fields by name into locals and then
 * builds the result, while toJson always emits all five keys in one fixed order. Each field goes
 * to its own adapter: FromPriceTypeAdapter for the price type, and DiscountAmountAdapter,
 * AmountAdapter, PriceAdapter and DiscountLabelAdapter, wrapped with obj() for nested objects.
 */
package app.catalog

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.measurement.adapter.FromPriceTypeAdapter
import app.measurement.FromPriceType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object BestOfferAdapter : Adapter<RecentlyViewedItem.BestOffer> {

    private val RESPONSE_NAMES = listOf(
            "fromPriceType",
            "price",
            "fromPrice",
            "selectDeal",
            "promotionalLabels"
    )

    override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
    ): RecentlyViewedItem.BestOffer {
        // Each local starts null; only price is required, and the rest pass into the constructor
        // as read, so a missing optional key leaves null.
        var fromPriceType: FromPriceType? = null
        var price: RecentlyViewedItem.Price? = null
        var fromPrice: RecentlyViewedItem.FromPrice? = null
        var selectDeal: RecentlyViewedItem.SelectDeal? = null
        var promotionalLabels: List<RecentlyViewedItem.PromotionalLabel>? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> fromPriceType = FromPriceTypeAdapter.nullable().fromJson(reader, customScalarAdapters)
                // Read without nullable(), unlike the other fields, matching the non-null price
                // property.
                1 -> price = DiscountAmountAdapter.obj().fromJson(reader, customScalarAdapters)
                2 -> fromPrice = AmountAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                3 -> selectDeal = PriceAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                // obj(true) asks the library to buffer each label object before
                // DiscountLabelAdapter parses it; the list itself may be null.
                4 -> promotionalLabels = DiscountLabelAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return RecentlyViewedItem.BestOffer(
                fromPriceType = fromPriceType,
                price = price!!,
                fromPrice = fromPrice,
                selectDeal = selectDeal,
                promotionalLabels = promotionalLabels
        )
    }

    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: RecentlyViewedItem.BestOffer
    ) {
        // Null optional values are still written, as JSON null, because nullable() handles them
        // instead of omitting the key.
        writer.name("fromPriceType")
        FromPriceTypeAdapter.nullable().toJson(writer, customScalarAdapters, value.fromPriceType)

        writer.name("price")
        DiscountAmountAdapter.obj().toJson(writer, customScalarAdapters, value.price)

        writer.name("fromPrice")
        AmountAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.fromPrice)

        writer.name("selectDeal")
        PriceAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.selectDeal)

        writer.name("promotionalLabels")
        DiscountLabelAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.promotionalLabels)
    }
}
