package app.catalog

import ab.f_2
import ab.g_2
import wa.b_2
import wa.d_2
import wa.o_2

public object AssetAdapter : b_2<RecommendationProduct.Asset> {
    private val RESPONSE_NAMES = listOf("renditions")

    override fun a(reader: f_2, customScalarAdapters: o_2): RecommendationProduct.Asset {
        var _renditions: List<RecommendationProduct.Rendition>? = null

        while (true) {
            when (reader.B1(RESPONSE_NAMES)) {
                0 -> _renditions = d_2.a(d_2.d(UrlAdapter2, false, 1, null)).a(reader, customScalarAdapters)
                else -> break
            }
        }

        // renditions is required; if it was never read, !! throws NullPointerException.
        return RecommendationProduct.Asset(renditions = _renditions!!
        )
    }

    override fun b(writer: g_2, customScalarAdapters: o_2, value: RecommendationProduct.Asset) {
        writer.B0("renditions")
        d_2.a(d_2.d(UrlAdapter2, false, 1, null)).d(writer, customScalarAdapters, value.renditions)
    }
}
