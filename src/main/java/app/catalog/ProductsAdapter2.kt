/*
 * Reads and writes ProductListPage.Rollups, whose only field is a possibly null list of possibly
 * null product objects, each handled by ProductIdAdapter2.
 */
package app.catalog

import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

private val RESPONSE_KEYS = listOf("products")

object ProductsAdapter2 : Adapter<ProductListPage.Rollups> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductListPage.Rollups {
        var products: List<ProductListPage.Product?>? = null

        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // The chain wraps inside out: obj() reads each element as an object, nullable()
                // allows null elements, list() reads the array, and the outer nullable() allows a
                // null list. So [null, {...}] yields a list whose first entry is null.
                0 -> products = ProductIdAdapter2.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing "products" key is not an error, because products simply stays null.
        return ProductListPage.Rollups(
            products = products,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductListPage.Rollups) { with(writer) {
        name("products")
        ProductIdAdapter2.obj().nullable().list().nullable().toJson(this, customScalarAdapters, value.products)
    }}
}
