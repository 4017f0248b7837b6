package productdetail

import app.feed.section.LookCard
import backend.Backend
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LookCarouselTest {
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun theLookCarouselShowsItsLookFirstOnlyInTheExperimentsVariantA() = runBlocking {
        val key = LookCarouselAnalytics.INSTANCE.carouselConfig.key
        val inVariant = productDetailRepository(backend, variantA = setOf(key))
            .trackPage(ProductProperties("p001"), pdpPageRequest).first().getOrThrow()
        val inControl = productDetailRepository(backend)
            .trackPage(ProductProperties("p001"), pdpPageRequest).first().getOrThrow()

        val look = inVariant.lookCarousel!!.carousel.items.first() as LookCard
        assertEquals("over-ear-headphones-1" to "Studio sound look", look.lookId to look.caption)
        assertEquals(3, inVariant.lookCarousel!!.carousel.items.size)
        assertNull(inControl.lookCarousel)
    }
}
