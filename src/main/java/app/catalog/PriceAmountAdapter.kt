/*
 * Reads and writes ProductListItem.FromPrice, which holds one required BigDecimal amount.
 * OfferAdapter uses it, wrapped in obj(false).nullable(), for the optional fromPrice field.
 */
package app.catalog
import app.catalog.ProductListItem.FromPrice

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import java.math.BigDecimal
import com.apollographql.apollo3.adapter.BigDecimalAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

object PriceAmountAdapter : Adapter<FromPrice> {
    private val FIELD_NAMES = listOf("amount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FromPrice {
        var amount: BigDecimal? = null

        // Any index other than 0 ends the loop.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> amount = BigDecimalAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // For {"amount": 3.99} this returns FromPrice(amount = 3.99); an object without amount
        // makes amount!! throw.
        return FromPrice(amount = amount!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FromPrice) {
        writer.name("amount")
        BigDecimalAdapter.toJson(writer, customScalarAdapters, value.amount)
    }
}
