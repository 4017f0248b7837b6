package app.catalog

import ab.f_2
import ab.g_2
import wa.b_2
import wa.d_2
import wa.o_2

public object ProductCardAdapter : b_2<ObjectRecommendationItem.Product3> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun a(reader: f_2, customScalarAdapters: o_2): ObjectRecommendationItem.Product3 {
        var __typename: String? = null

        while (true) {
            when (reader.B1(RESPONSE_NAMES)) {
                0 -> __typename = d_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // RecommendationProductAdapter reads from this same reader, only after the __typename loop
        // and reader.m().
        reader.m()
        val recommendationProduct = RecommendationProductAdapter.a(reader, customScalarAdapters)

        // __typename is required; !! throws NullPointerException when it is absent.
        return ObjectRecommendationItem.Product3(
            __typename = __typename!!,
            recommendationProduct = recommendationProduct
        )
    }

    override fun b(writer: g_2, customScalarAdapters: o_2, value: ObjectRecommendationItem.Product3) {
        writer.B0("__typename")
        d_2.a.b(writer, customScalarAdapters, value.__typename)
        // No B0 key precedes this call, so the product's fields follow __typename directly.
        RecommendationProductAdapter.b(writer, customScalarAdapters, value.recommendationProduct)
    }
}
