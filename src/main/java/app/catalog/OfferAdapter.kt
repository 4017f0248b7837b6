/*
 * Converts ProductListItem.BestOffer between JSON and Kotlin by routing each of eight response
 * names to its own adapter. fromJson collects the values into nullable locals, stops at the first
 * index that has no branch, and then builds the offer. toJson writes all eight names in the same
 * order as RESPONSE_NAMES and emits JSON null for absent optional values. Only availability and
 * price are required.
 */
package app.catalog
import app.catalog.ProductListItem.BestOffer
import app.catalog.ProductListItem.Price
import app.catalog.ProductListItem.FromPrice
import app.catalog.ProductListItem.SelectDeal
import app.catalog.ProductListItem.PromotionalLabel as ProductLabel

import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.measurement.FromPriceType
import app.measurement.FulfillmentLabel
import app.measurement.OfferAvailability
import app.measurement.adapter.FromPriceTypeAdapter
import app.measurement.adapter.FulfillmentLabelAdapter
import adapter.SortKeyAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

object OfferAdapter : Adapter<BestOffer> {
    /**
     * The index of each name here is the branch number in fromJson, so reordering or inserting
     * names means renumbering those branches.
     */
    private val RESPONSE_NAMES = listOf("availability", "deliveryDuration", "fromPriceType", "fulfillmentLabel", "price", "fromPrice", "selectDeal",
        "promotionalLabels")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BestOffer {
        var availability: OfferAvailability? = null
        var deliveryDuration: String? = null
        var fromPriceType: FromPriceType? = null
        var fulfillmentLabel: FulfillmentLabel? = null
        var price: Price? = null
        var fromPrice: FromPrice? = null
        var selectDeal: SelectDeal? = null
        var promotionalLabels: List<ProductLabel>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Availability goes through SortKeyAdapter directly, without the nullable()
                // wrapper that the optional enum fields below use.
                0 -> availability = SortKeyAdapter.fromJson(reader, customScalarAdapters)

                1 -> deliveryDuration = NullableStringAdapter.fromJson(reader, customScalarAdapters)

                2 -> fromPriceType = FromPriceTypeAdapter.nullable().fromJson(reader, customScalarAdapters)

                3 -> fulfillmentLabel = FulfillmentLabelAdapter.nullable().fromJson(reader, customScalarAdapters)

                // Price is a required nested object; obj(false) wraps PriceAmountAdapter2 so that
                // the object's braces are read around its fields.
                4 -> price = PriceAmountAdapter2.obj(false).fromJson(reader, customScalarAdapters)

                // Because nullable() sits outside obj, fromPrice can be JSON null instead of an
                // object.
                5 -> fromPrice = PriceAmountAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)

                6 -> selectDeal = PriceInfoAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)

                // The wrappers apply from the inside out: ProductLabelAdapter reads each label as
                // an object with obj(true), list() collects those labels, and nullable() lets the
                // whole list be null but not its elements.
                7 -> promotionalLabels = ProductLabelAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // availability!! and price!! throw if either field never appeared; the other fields stay
        // null when missing.
        return BestOffer(availability!!, deliveryDuration, fromPriceType, fulfillmentLabel, price!!, fromPrice, selectDeal,
                promotionalLabels)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BestOffer) {
        writer.name("availability")
        SortKeyAdapter.toJson(writer, customScalarAdapters, value.availability)

        writer.name("deliveryDuration")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.deliveryDuration)

        writer.name("fromPriceType")
        FromPriceTypeAdapter.nullable().toJson(writer, customScalarAdapters, value.fromPriceType)

        writer.name("fulfillmentLabel")
        FulfillmentLabelAdapter.nullable().toJson(writer, customScalarAdapters, value.fulfillmentLabel)

        writer.name("price")
        PriceAmountAdapter2.obj(false).toJson(writer, customScalarAdapters, value.price)

        writer.name("fromPrice")
        PriceAmountAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.fromPrice)

        writer.name("selectDeal")
        PriceInfoAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.selectDeal)

        writer.name("promotionalLabels")
        ProductLabelAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.promotionalLabels)
    }
}
