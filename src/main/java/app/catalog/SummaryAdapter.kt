package app.catalog

import ab.f_2
import ab.g_2
import wa.b_2
import wa.d_2
import wa.o_2

public object SummaryAdapter : b_2<ProductListItem.Specifications> {
    private val RESPONSE_NAMES = listOf("summary")

    override fun a(reader: f_2, customScalarAdapters: o_2): ProductListItem.Specifications {
        var _summary: List<String>? = null

        while (true) {
            when (reader.B1(RESPONSE_NAMES)) {
                0 -> _summary = d_2.b(d_2.a(d_2.a)).a(reader, customScalarAdapters)
                else -> break
            }
        }

        // summary stays null when absent; this type has no required field.
        return ProductListItem.Specifications(
            summary = _summary
        )
    }

    override fun b(writer: g_2, customScalarAdapters: o_2, value: ProductListItem.Specifications) {
        writer.B0("summary")
        d_2.b(d_2.a(d_2.a)).b(writer, customScalarAdapters, value.summary)
    }
}
