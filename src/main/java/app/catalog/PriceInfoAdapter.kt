package app.catalog

import ab.f_2
import ab.g_2
import wa.b_2
import wa.d_2
import wa.o_2

/**
 * Reads and writes a deal's discount and price.
 */
public object PriceInfoAdapter : b_2<ProductListItem.SelectDeal> {
    private val RESPONSE_NAMES = listOf("discount", "price")

    override fun a(reader: f_2, customScalarAdapters: o_2): ProductListItem.SelectDeal {
        var _discount: ProductListItem.Discount? = null
        var _price: ProductListItem.PriceValue? = null

        while (true) {
            when (reader.B1(RESPONSE_NAMES)) {
                // Indexes 0 and 1 follow the order of RESPONSE_NAMES.
                0 -> _discount = d_2.d(NestedAmountAdapter, false, 1, null).a(reader, customScalarAdapters)
                1 -> _price = d_2.d(AmountValueAdapter2, false, 1, null).a(reader, customScalarAdapters)
                else -> break
            }
        }

        // discount and price are both required; if either is missing, !! throws
        // NullPointerException and no partial deal is returned.
        return ProductListItem.SelectDeal(
            discount = _discount!!,
            price = _price!!
        )
    }

    override fun b(writer: g_2, customScalarAdapters: o_2, value: ProductListItem.SelectDeal) {
        writer.B0("discount")
        d_2.d(NestedAmountAdapter, false, 1, null).b(writer, customScalarAdapters, value.discount)
        writer.B0("price")
        d_2.d(AmountValueAdapter2, false, 1, null).b(writer, customScalarAdapters, value.price)
    }
}
