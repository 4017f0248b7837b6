package app.catalog

import ab.f_2
import ab.g_2
import va.a_2
import wa.b_2
import wa.o_2
import java.math.BigDecimal

private val AMOUNT_KEYS = listOf("amount")

object AmountAdapter2 : b_2<ProductListItem.Amount> {
    override fun a(reader: f_2, customScalarAdapters: o_2): ProductListItem.Amount {
        var amount: BigDecimal? = null

        while (true) {
            when (reader.B1(AMOUNT_KEYS)) {
                0 -> amount = a_2.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // Throws NullPointerException if "amount" never appeared in the input; a repeated key
        // keeps the last value read.
        return ProductListItem.Amount(
            amount = amount!!,
        )
    }

    override fun b(writer: g_2, customScalarAdapters: o_2, value: ProductListItem.Amount) { with(writer) {
        B0("amount")
        a_2.d(this, customScalarAdapters, value.amount)
    }}
}
