package app.catalog

import ab.f_2
import ab.g_2
import java.math.BigDecimal
import va.a_2
import wa.b_2
import wa.o_2

object PriceAmountAdapter : b_2<FromPrice> {
    private val FIELD_NAMES = listOf("amount")

    /**
     * Reads the required amount field into FromPrice.
     */
    override fun a(reader: f_2, customScalarAdapters: o_2): FromPrice {
        var amount: BigDecimal? = null

        while (true) {
            when (reader.B1(FIELD_NAMES)) {
                0 -> amount = a_2.a(reader, customScalarAdapters)

                else -> break
            }
        }
        // Throws NullPointerException when no amount was read, since the amount is required.
        return FromPrice(amount = amount!!)
    }

    override fun b(writer: g_2, customScalarAdapters: o_2, value: FromPrice) {
        writer.B0("amount")
        a_2.b(writer, customScalarAdapters, value.amount)
    }
}
