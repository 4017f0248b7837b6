/*
 * Starts a local Backend for each test instance, builds the home repository over it through
 * homeRepository, and checks the fetched page against the backend's catalog. runBlocking lets the
 * suspend fetch run on the test thread. The backend is stopped after each test.
 */
package app.home

import app.deals.HomeEvleRixComponent
import app.deals.HomeSearchBarComponent
import app.deals.HomeTopPicksForYouCarouselComponent
import app.campaign.CampaignProduct
import backend.Backend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home feed's components, as the backend composes them from its catalog. */
@RunWith(RobolectricTestRunner::class)
class HomeRepositoryTest {
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun homeComponentsCarryTheCatalogsProducts() = runBlocking {
        // getOrThrow turns a failed fetch into an exception, so the test fails with the cause
        // instead of a later mismatch.
        val home = homeRepository(backend).fetchPage("DEFAULT", homePageRequest).getOrThrow()

        assertTrue(home.components.first() is HomeSearchBarComponent)
        // single throws unless the page has exactly one day deal component.
        val dayDeal = home.components.filterIsInstance<HomeEvleRixComponent>().single().evleRix
        // The day deal must link to the page of some catalog product, formed as the base url, then
        // p/, then the product id.
        assertTrue(backend.shop.products.values.any { dayDeal.url == "${backend.baseUrl}p/${it.id}" })
        val topPicks = home.components.filterIsInstance<HomeTopPicksForYouCarouselComponent>().single()
        // Top picks are expected to be the eight best-rated catalog products that have at least
        // one review, highest rating first. sortedByDescending is stable, so products with the
        // same rating keep catalog order. With fewer than eight such products the expected list is
        // shorter.
        val expected = backend.shop.products.values.filter { it.reviews.isNotEmpty() }.sortedByDescending { it.rating }.take(8)
        assertEquals(expected.map { it.title }, topPicks.products.map { (it as CampaignProduct).title })
    }
}
