package app.catalog

import ab.f_2
import ab.g_2
import wa.b_2
import wa.d_2
import wa.o_2

object TitleAdapter : b_2<OnDiscountLabel> {
    private val FIELD_NAMES = listOf("title")

    /**
     * Reads the optional title field.
     */
    override fun a(reader: f_2, customScalarAdapters: o_2): OnDiscountLabel {
        var title: String? = null

        while (true) {
            when (reader.B1(FIELD_NAMES)) {
                0 -> title = d_2.i.a(reader, customScalarAdapters)

                else -> break
            }
        }
        // There is no !! here, so a missing title yields null instead of throwing.
        return OnDiscountLabel(title = title)
    }

    override fun b(writer: g_2, customScalarAdapters: o_2, value: OnDiscountLabel) {
        writer.B0("title")
        d_2.i.b(writer, customScalarAdapters, value.title)
    }
}
