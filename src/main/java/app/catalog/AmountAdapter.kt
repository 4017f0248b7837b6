/*
 * Converts RecentlyViewedItem.FromPrice between JSON and Kotlin by reading and writing its single
 * required amount field through BigDecimalAdapter. Only the fields are handled, so the braces of
 * the enclosing object come from whatever wraps this adapter.
 */
package app.catalog
import app.catalog.RecentlyViewedItem.FromPrice as LabelFromPrice

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import java.math.BigDecimal
import com.apollographql.apollo3.adapter.BigDecimalAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

object AmountAdapter : Adapter<LabelFromPrice> {
    private val FIELD_NAMES = listOf("amount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LabelFromPrice {
        var amount: BigDecimal? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> amount = BigDecimalAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // A missing amount leaves the variable null, and amount!! then throws; for {"amount":
        // 12.5} the result holds BigDecimal 12.5.
        return LabelFromPrice(
            amount = amount!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LabelFromPrice) {
        writer.name("amount")
        BigDecimalAdapter.toJson(writer, customScalarAdapters, value.amount)
    }
}
