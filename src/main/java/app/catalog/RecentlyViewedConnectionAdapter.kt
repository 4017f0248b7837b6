package app.catalog

import ab.f_2
import ab.g_2
import wa.b_2
import wa.d_2
import wa.o_2

public object RecentlyViewedConnectionAdapter : b_2<RecentlyViewedPage.RecentlyViewed> {
    private val RESPONSE_NAMES = listOf("edges")

    override fun a(reader: f_2, customScalarAdapters: o_2): RecentlyViewedPage.RecentlyViewed {
        var _edges: List<RecentlyViewedPage.RecentlyViewed.Edge?>? = null

        while (true) {
            // Index 0 matches "edges" in RESPONSE_NAMES; any other result ends the loop, so a
            // missing edges field leaves _edges null.
            when (reader.B1(RESPONSE_NAMES)) {
                0 -> _edges = d_2.b(d_2.a(d_2.b(d_2.d(EdgeAdapter, false, 1, null)))).a(reader, customScalarAdapters)
                else -> break
            }
        }

        return RecentlyViewedPage.RecentlyViewed(edges = _edges
        )
    }

    override fun b(writer: g_2, customScalarAdapters: o_2, value: RecentlyViewedPage.RecentlyViewed) {
        writer.B0("edges")
        d_2.b(d_2.a(d_2.b(d_2.d(EdgeAdapter, false, 1, null)))).b(writer, customScalarAdapters, value.edges)
    }
}
