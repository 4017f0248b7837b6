package app.catalog

import ab.f_2
import ab.g_2
import wa.b_2
import wa.d_2
import wa.o_2

public object ProductIdAdapter : b_2<ProductListItem.Wishlist> {
    private val RESPONSE_NAMES = listOf("id")

    override fun a(reader: f_2, customScalarAdapters: o_2): ProductListItem.Wishlist {
        var _id: String? = null

        while (true) {
            when (reader.B1(RESPONSE_NAMES)) {
                0 -> _id = d_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // id is required; if it is absent, !! throws NullPointerException instead of building a
        // Wishlist without an id.
        return ProductListItem.Wishlist(
            id = _id!!
        )
    }

    override fun b(writer: g_2, customScalarAdapters: o_2, value: ProductListItem.Wishlist) {
        writer.B0("id")
        d_2.a.b(writer, customScalarAdapters, value.id)
    }
}
