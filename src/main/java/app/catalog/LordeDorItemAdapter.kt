package app.catalog

import ab.f_2
import ab.g_2
import wa.b_2
import wa.d_2
import wa.o_2

object LordeDorItemAdapter : b_2<LordeDorItem> {
    private val FIELD_NAMES = listOf("name", "listPageUrl", "topListPageUrl")

    /**
     * Reads name, listPageUrl and topListPageUrl into LordeDorItem.
     */
    override fun a(reader: f_2, customScalarAdapters: o_2): LordeDorItem {
        var name: String? = null
        var listPageUrl: String? = null
        var topListPageUrl: String? = null

        // The loop label lets the break inside the when exit the loop.
        loop@ while (true) {
            when (reader.B1(FIELD_NAMES)) {
                // name uses a different adapter than the two URLs.
                0 -> name = d_2.a.a(reader, customScalarAdapters)
                1 -> listPageUrl = d_2.i.a(reader, customScalarAdapters)
                2 -> topListPageUrl = d_2.i.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Throws NullPointerException when name never arrived; the URLs stay null.
        return LordeDorItem(name = name!!, listPageUrl, topListPageUrl)
    }

    override fun b(writer: g_2, customScalarAdapters: o_2, value: LordeDorItem) {
        writer.B0("name")
        d_2.a.b(writer, customScalarAdapters, value.name)
        writer.B0("listPageUrl")
        d_2.i.b(writer, customScalarAdapters, value.listPageUrl)
        writer.B0("topListPageUrl")
        d_2.i.b(writer, customScalarAdapters, value.topListPageUrl)
    }
}
