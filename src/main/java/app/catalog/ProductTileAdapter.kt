package app.catalog

import ab.f_2
import ab.g_2
import wa.b_2
import wa.d_2
import wa.o_2

public object ProductTileAdapter : b_2<ObjectRecommendationItem.Product4> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun a(reader: f_2, customScalarAdapters: o_2): ObjectRecommendationItem.Product4 {
        var __typename: String? = null

        while (true) {
            when (reader.B1(RESPONSE_NAMES)) {
                0 -> __typename = d_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // The nested product is read from this same reader, only after the __typename loop and
        // reader.m().
        reader.m()
        val recommendationProduct = RecommendationProductAdapter.a(reader, customScalarAdapters)

        // __typename is required; !! throws NullPointerException if it was not read.
        return ObjectRecommendationItem.Product4(
            __typename = __typename!!,
            recommendationProduct = recommendationProduct
        )
    }

    override fun b(writer: g_2, customScalarAdapters: o_2, value: ObjectRecommendationItem.Product4) {
        writer.B0("__typename")
        d_2.a.b(writer, customScalarAdapters, value.__typename)
        // Written without a B0 key, so the product's fields follow __typename directly.
        RecommendationProductAdapter.b(writer, customScalarAdapters, value.recommendationProduct)
    }
}
