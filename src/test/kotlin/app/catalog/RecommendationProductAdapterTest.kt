/*
 * Parses a recommendation product from a JSON string with its Apollo adapter. It checks that the
 * explicit flag comes through, and that every rendition url of the single asset arrives in order.
 */
package app.catalog

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.BufferedSourceJsonReader
import com.apollographql.apollo3.api.obj
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RecommendationProductAdapterTest {
    @Test
    fun readsFlagAndRenditionUrlsFromJson() {
        val json = """{"assets":[{"renditions":[{"url":"a.jpg"},{"url":"b.jpg"}]}],"explicit":true}"""
        // obj() wraps the generated adapter so that it reads a whole JSON object from the reader.
        val product = RecommendationProductAdapter.obj().fromJson(
            BufferedSourceJsonReader(Buffer().writeUtf8(json)),
            CustomScalarAdapters.Empty,
        )
        assertEquals(true, product.explicit)
        assertEquals(listOf("a.jpg", "b.jpg"), product.assets!!.single().renditions.map { it.url })
    }
}
