package app.catalog

import ab.f_2
import ab.g_2
import wa.b_2
import wa.d_2
import wa.o_2

object NestedAmountAdapter : b_2<Discount> {
    private val FIELD_NAMES = listOf("amount")

    /**
     * Reads the nested amount object into Discount.amount.
     */
    override fun a(reader: f_2, customScalarAdapters: o_2): Discount {
        var discount: Amount? = null

        while (true) {
            when (reader.B1(FIELD_NAMES)) {
                0 -> discount = d_2.c(AmountAdapter2, false).a(reader, customScalarAdapters)

                else -> break
            }
        }

        // Throws NullPointerException when no amount object was read, since the amount is
        // required.
        return Discount(amount = discount!!)
    }

    override fun b(writer: g_2, customScalarAdapters: o_2, value: Discount) {
        writer.B0("amount")
        d_2.c(AmountAdapter2, false).b(writer, customScalarAdapters, value.amount)
    }
}
