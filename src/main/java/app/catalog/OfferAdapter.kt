package app.catalog

import ab.f_2
import ab.g_2
import app.measurement.FromPriceType
import app.measurement.FulfillmentLabel
import app.measurement.OfferAvailability
import app.measurement.adapter.FromPriceTypeAdapter
import app.measurement.adapter.FulfillmentLabelAdapter
import adapter.SortKeyAdapter
import wa.b_2
import wa.d_2
import wa.o_2

object OfferAdapter : b_2<BestOffer> {
    /**
     * Branch numbers in the reader follow this list's order, so reordering or inserting a name
     * means renumbering the matching branches.
     */
    private val RESPONSE_NAMES = listOf("availability", "deliveryDuration", "fromPriceType", "fulfillmentLabel", "price", "fromPrice", "selectDeal",
        "promotionalLabels")

    override fun a(reader: f_2, customScalarAdapters: o_2): BestOffer {
        var availability: OfferAvailability? = null
        var deliveryDuration: String? = null
        var fromPriceType: FromPriceType? = null
        var fulfillmentLabel: FulfillmentLabel? = null
        var price: Price? = null
        var fromPrice: FromPrice? = null
        var selectDeal: SelectDeal? = null
        var promotionalLabels: List<ProductLabel>? = null

        // Fields may arrive in any order; the loop ends on any result outside 0..7.
        while (true) {
            when (reader.B1(RESPONSE_NAMES)) {
                0 -> availability = SortKeyAdapter.a(reader, customScalarAdapters)

                1 -> deliveryDuration = d_2.i.a(reader, customScalarAdapters)

                2 -> fromPriceType = d_2.b(FromPriceTypeAdapter).a(reader, customScalarAdapters)

                3 -> fulfillmentLabel = d_2.b(FulfillmentLabelAdapter).a(reader, customScalarAdapters)

                4 -> price = d_2.c(PriceAmountAdapter2, false).a(reader, customScalarAdapters)

                5 -> fromPrice = d_2.b(d_2.c(PriceAmountAdapter, false)).a(reader, customScalarAdapters)

                6 -> selectDeal = d_2.b(d_2.c(PriceInfoAdapter, false)).a(reader, customScalarAdapters)

                7 -> promotionalLabels = d_2.b(d_2.a(d_2.c(ProductLabelAdapter, true))).a(reader, customScalarAdapters)

                else -> break
            }
        }

        // Only availability and price are required: a missing one makes !! throw
        // NullPointerException. Every other field may stay null.
        return BestOffer(availability!!, deliveryDuration, fromPriceType, fulfillmentLabel, price!!, fromPrice, selectDeal,
                promotionalLabels)
    }

    /**
     * Writes all eight fields in list order, null ones included, under the same names the reader
     * expects.
     */
    override fun b(writer: g_2, customScalarAdapters: o_2, value: BestOffer) {
        writer.B0("availability")
        SortKeyAdapter.b(writer, customScalarAdapters, value.availability)

        writer.B0("deliveryDuration")
        d_2.i.b(writer, customScalarAdapters, value.deliveryDuration)

        writer.B0("fromPriceType")
        d_2.b(FromPriceTypeAdapter).b(writer, customScalarAdapters, value.fromPriceType)

        writer.B0("fulfillmentLabel")
        d_2.b(FulfillmentLabelAdapter).b(writer, customScalarAdapters, value.fulfillmentLabel)

        writer.B0("price")
        d_2.c(PriceAmountAdapter2, false).b(writer, customScalarAdapters, value.price)

        writer.B0("fromPrice")
        d_2.b(d_2.c(PriceAmountAdapter, false)).b(writer, customScalarAdapters, value.fromPrice)

        writer.B0("selectDeal")
        d_2.b(d_2.c(PriceInfoAdapter, false)).b(writer, customScalarAdapters, value.selectDeal)

        writer.B0("promotionalLabels")
        d_2.b(d_2.a(d_2.c(ProductLabelAdapter, true))).b(writer, customScalarAdapters, value.promotionalLabels)
    }
}
