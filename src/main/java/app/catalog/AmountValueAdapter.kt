/*
 * Reads and writes RecentlyViewedItem.PriceValue, whose only field is a required BigDecimal
 * amount, using the same field-by-field scheme as the other single-amount adapters. toJson emits
 * just the amount name and value, without opening or closing an object.
 */
package app.catalog
import app.catalog.RecentlyViewedItem.PriceValue as LabelPrice

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import java.math.BigDecimal
import com.apollographql.apollo3.adapter.BigDecimalAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

object AmountValueAdapter : Adapter<LabelPrice> {
    private val FIELD_NAMES = listOf("amount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LabelPrice {
        var value: BigDecimal? = null

        // The loop runs until selectName gives an index other than 0, and a repeated amount
        // overwrites the earlier value.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> value = BigDecimalAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        return LabelPrice(
            amount = value!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LabelPrice) {
        writer.name("amount")
        BigDecimalAdapter.toJson(writer, customScalarAdapters, value.amount)
    }
}
