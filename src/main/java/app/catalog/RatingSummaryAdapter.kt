package app.catalog

import ab.f_2
import ab.g_2
import wa.b_2
import wa.d_2
import wa.o_2

public object RatingSummaryAdapter : b_2<ProductListItem.Reviews> {
    /**
     * Each name's position is the index B1 returns and the when matches.
     */
    private val RESPONSE_NAMES = listOf("averageRating", "total")

    override fun a(reader: f_2, customScalarAdapters: o_2): ProductListItem.Reviews {
        var _averageRating: Double? = null
        var _total: Int? = null

        while (true) {
            when (reader.B1(RESPONSE_NAMES)) {
                0 -> _averageRating = d_2.j.a(reader, customScalarAdapters)
                1 -> _total = d_2.b.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // total is required and !! throws NullPointerException without it; a missing averageRating
        // just stays null.
        return ProductListItem.Reviews(
            averageRating = _averageRating,
            total = _total!!
        )
    }

    override fun b(writer: g_2, customScalarAdapters: o_2, value: ProductListItem.Reviews) {
        writer.B0("averageRating")
        d_2.j.b(writer, customScalarAdapters, value.averageRating)
        writer.B0("total")
        d_2.b.b(writer, customScalarAdapters, value.total)
    }
}
