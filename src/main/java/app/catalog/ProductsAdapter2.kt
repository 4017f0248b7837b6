package app.catalog

import ab.f_2
import ab.g_2
import wa.b_2
import wa.d_2
import wa.o_2

private val RESPONSE_KEYS = listOf("products")

object ProductsAdapter2 : b_2<ProductListPage.Rollups> {
    override fun a(reader: f_2, customScalarAdapters: o_2): ProductListPage.Rollups {
        var products: List<String?>? = null

        // Reads until B1 returns anything but 0, the index of "products"; products stays null if
        // that key never appears.
        while (true) {
            when (reader.B1(RESPONSE_KEYS)) {
                0 -> products = d_2.b(d_2.a(d_2.b(d_2.d(ProductIdAdapter2, false)))).a(reader, customScalarAdapters)
                else -> break
            }
        }

        return ProductListPage.Rollups(
            products = products,
        )
    }

    override fun b(writer: g_2, customScalarAdapters: o_2, value: ProductListPage.Rollups) { with(writer) {
        // The key is written even when products is null.
        B0("products")
        d_2.b(d_2.a(d_2.b(d_2.d(ProductIdAdapter2, false)))).b(this, customScalarAdapters, value.products)
    }}
}
