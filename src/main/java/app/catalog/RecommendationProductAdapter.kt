package app.catalog

import ab.f_2
import ab.g_2
import wa.b_2
import wa.d_2
import wa.o_2

/**
 * Used by the four Product adapters, which call a and b directly on their own reader and writer.
 */
public object RecommendationProductAdapter : b_2<RecommendationProduct> {
    private val RESPONSE_NAMES = listOf("explicit", "assets")

    override fun a(reader: f_2, customScalarAdapters: o_2): RecommendationProduct {
        var _explicit: Boolean? = null
        var _assets: List<RecommendationProduct.Asset>? = null

        while (true) {
            when (reader.B1(RESPONSE_NAMES)) {
                0 -> _explicit = d_2.l.a(reader, customScalarAdapters)
                1 -> _assets = d_2.b(d_2.a(d_2.d(AssetAdapter, false, 1, null))).a(reader, customScalarAdapters)
                else -> break
            }
        }

        // Both fields are optional: a missing explicit or assets gives null, not an error.
        return RecommendationProduct(
            explicit = _explicit,
            assets = _assets
        )
    }

    override fun b(writer: g_2, customScalarAdapters: o_2, value: RecommendationProduct) {
        writer.B0("explicit")
        d_2.l.b(writer, customScalarAdapters, value.explicit)
        writer.B0("assets")
        d_2.b(d_2.a(d_2.d(AssetAdapter, false, 1, null))).b(writer, customScalarAdapters, value.assets)
    }
}
