/*
 * Handles ProductListItem.Discount, whose single required amount field is itself an object of type
 * Amount. Both directions hand that nested object to AmountAdapter2 wrapped with obj(false), which
 * opens and closes the inner object around AmountAdapter2's field handling.
 */
package app.catalog
import app.catalog.ProductListItem.Discount
import app.catalog.ProductListItem.Amount

import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

object NestedAmountAdapter : Adapter<Discount> {
    private val FIELD_NAMES = listOf("amount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Discount {
        var discount: Amount? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> discount = AmountAdapter2.obj(false).fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // If no amount field was read, discount is still null, and discount!! throws.
        return Discount(amount = discount!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Discount) {
        writer.name("amount")
        AmountAdapter2.obj(false).toJson(writer, customScalarAdapters, value.amount)
    }
}
