/*
 * Checks that the wish-list details view model loads a list of 14 products from a local backend as
 * a first page of 12 products, reports a total of 14 and signals that more pages remain. The view
 * model reads pages through a PageRequestRouter over the fixture's repository and session, with
 * every feature flag off and no tracking.
 */
package wishlist.details

import app.analytics.noTracking
import backend.Backend
import com.evsazo.shop.features.Feature
import com.evsazo.shop.features.FeatureFlags
import com.evsazo.shop.wishlist.details.ui.WishListTracker
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pagination.PaginationState
import wishlist3.PageRequestRouter
import wishlistdata.WishListDetailsFixture

/** A list's details load a page of 12 products and tell that more are left, as the backend counts them. */
@RunWith(RobolectricTestRunner::class)
class WishListDetailsViewModelImplTest {
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun theFirstPageHoldsTwelveOfFourteenProductsAndMoreToLoad() = runBlocking {
        val fixture = WishListDetailsFixture(backend)
        // Ids p001 to p014: the format pads each number to three digits, so 1 becomes p001.
        val products = (1..14).map { "p%03d".format(it) }
        val id = fixture.createList("Wishes", products)
        val flags = object : FeatureFlags {
            override fun setEnabled(feature: Feature, enabled: Boolean) = Unit
            override fun isEnabled(feature: Feature) = false
        }
        val tracker = noTracking
        val pages = WishListDetailsViewModelImpl(
            PageRequestRouter(fixture.repository, fixture.account.sessions), flags, WishListTracker(tracker),
            WishListDetailsArgs(id, isShared = false),
        )

        pages.resetAndLoad()
        // filterIsInstance skips every state that is not a Success, and first suspends until one
        // arrives, so the assertions only ever see a loaded page.
        val shown = pages.state.filterIsInstance<PaginationState.Success>().first()

        assertEquals(12, shown.items.size)
        assertEquals(14, shown.metadata.itemCount)
        // 12 of 14 are shown, which leaves 2 on the backend, so the page must say more can be
        // loaded.
        assertEquals(PaginationState.Success.PaginationInfo.HasMore(true), shown.pagination)
    }
}
