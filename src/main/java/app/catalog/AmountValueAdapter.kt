package app.catalog

import ab.f_2
import ab.g_2
import java.math.BigDecimal
import va.a_2
import wa.b_2
import wa.o_2

object AmountValueAdapter : b_2<LabelPrice> {
    private val FIELD_NAMES = listOf("amount")

    /**
     * The data field is named amount, but it is stored in LabelPrice.value.
     */
    override fun a(reader: f_2, customScalarAdapters: o_2): LabelPrice {
        var value: BigDecimal? = null

        while (true) {
            when (reader.B1(FIELD_NAMES)) {
                0 -> value = a_2.a(reader, customScalarAdapters)

                else -> break
            }
        }

        // Throws NullPointerException when no amount was read.
        return LabelPrice(
            value = value!!
        )
    }

    override fun b(writer: g_2, customScalarAdapters: o_2, value: LabelPrice) {
        // Renaming only one side of amount and value would break the round trip.
        writer.B0("amount")
        a_2.b(writer, customScalarAdapters, value.value)
    }
}
