/*
 * Loads two product pages through the fixture repository against a local Backend. It checks that
 * title, price, specification and reviews differ between the two, and that the first page has
 * media previews. Differing values mean each field is taken from its own product's response.
 */
package productdetail

import backend.Backend
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProductDetailRepositoryTest {
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun eachProductPageShowsItsOwnTitlePriceImagesSpecificationsAndReviews() = runBlocking {
        val repository = productDetailRepository(backend)
        val request = pdpPageRequest

        // trackPage returns a flow of Result. first() takes its first emission, and getOrThrow
        // rethrows a failed load so the test fails with the underlying cause.
        val first = repository.trackPage(ProductProperties("p001"), request).first().getOrThrow()
        val second = repository.trackPage(ProductProperties("p002"), request).first().getOrThrow()

        assertEquals("Arcway Pulse wireless over-ear headphones", first.titleBlock.title)
        assertNotEquals(first.titleBlock.title, second.titleBlock.title)
        // The !! operators make a page without a price proposition, or without media, fail with a
        // NullPointerException.
        assertNotEquals(first.priceProposition!!.price, second.priceProposition!!.price)
        assertTrue(first.media!!.previews.isNotEmpty())
        assertNotEquals(first.specification, second.specification)
        assertNotEquals(first.reviews, second.reviews)
    }
}
