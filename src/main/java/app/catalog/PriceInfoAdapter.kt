/*
 * Maps a SelectDeal to and from a JSON object with a required "discount", read by
 * NestedAmountAdapter, and a required "price", read by ListItemAmountAdapter under the alias
 * AmountValueAdapter2. Both nested values are wrapped with obj(), so each sits in its own JSON
 * object. The keys may arrive in either order because selectName returns the index into
 * RESPONSE_NAMES, not a position in the input.
 */
package app.catalog
import app.catalog.ListItemAmountAdapter as AmountValueAdapter2

import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

/**
 * Reads and writes a deal's discount and price.
 */
public object PriceInfoAdapter : Adapter<ProductListItem.SelectDeal> {
    private val RESPONSE_NAMES = listOf("discount", "price")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductListItem.SelectDeal {
        var _discount: ProductListItem.Discount? = null
        var _price: ProductListItem.PriceValue? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _discount = NestedAmountAdapter.obj().fromJson(reader, customScalarAdapters)
                1 -> _price = AmountValueAdapter2.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If either key is absent, its local stays null and the matching !! throws, so a deal that
        // has only a price fails to parse.
        return ProductListItem.SelectDeal(
            discount = _discount!!,
            price = _price!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductListItem.SelectDeal) {
        writer.name("discount")
        NestedAmountAdapter.obj().toJson(writer, customScalarAdapters, value.discount)
        writer.name("price")
        AmountValueAdapter2.obj().toJson(writer, customScalarAdapters, value.price)
    }
}
