/*
 * Converts between a JSON object holding one "amount" field and ProductListItem.Amount, passing
 * that field's value through Apollo's BigDecimalAdapter.
 */
package app.catalog

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.adapter.BigDecimalAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import java.math.BigDecimal

private val AMOUNT_KEYS = listOf("amount")

object AmountAdapter2 : Adapter<ProductListItem.Amount> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductListItem.Amount {
        var amount: BigDecimal? = null

        // Each pass consumes one name, and any result other than index 0 ends the loop.
        while (true) {
            when (reader.selectName(AMOUNT_KEYS)) {
                0 -> amount = BigDecimalAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If "amount" was never read, the !! throws NullPointerException instead of building an
        // Amount.
        return ProductListItem.Amount(
            amount = amount!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductListItem.Amount) { with(writer) {
        // Only the name and value are written here, so opening and closing the surrounding object
        // is left to the caller.
        name("amount")
        BigDecimalAdapter.toJson(this, customScalarAdapters, value.amount)
    }}
}
