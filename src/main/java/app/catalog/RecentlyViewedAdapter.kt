package app.catalog

import ab.f_2
import ab.g_2
import wa.b_2
import wa.d_2
import wa.o_2

public object RecentlyViewedAdapter : b_2<RecentlyViewedPage> {
    private val RESPONSE_NAMES = listOf("recentlyViewed")

    override fun a(reader: f_2, customScalarAdapters: o_2): RecentlyViewedPage {
        var _recentlyViewed: RecentlyViewedPage.RecentlyViewed? = null

        while (true) {
            when (reader.B1(RESPONSE_NAMES)) {
                0 -> _recentlyViewed = d_2.b(d_2.d(RecentlyViewedConnectionAdapter, false, 1, null)).a(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing recentlyViewed field is not an error; the page is built with null.
        return RecentlyViewedPage(recentlyViewed = _recentlyViewed
        )
    }

    override fun b(writer: g_2, customScalarAdapters: o_2, value: RecentlyViewedPage) {
        writer.B0("recentlyViewed")
        d_2.b(d_2.d(RecentlyViewedConnectionAdapter, false, 1, null)).b(writer, customScalarAdapters, value.recentlyViewed)
    }
}
