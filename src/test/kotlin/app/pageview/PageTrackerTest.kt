/*
 * Checks that PageTracker, given a recording tracker, turns one fragment view into a single screen
 * view. The view's firebase, airship and adobe parts each take their names from the fragment's
 * PageInfoProvider methods, and its adobe context data also carries the promo code from the
 * navigation context.
 */
package app.pageview

import androidx.fragment.app.Fragment
import app.analytics.TrackingRecorder
import app.navigation6.NavigationContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A page's view reaches every analytics sink with the page's names. */
@RunWith(RobolectricTestRunner::class)
class PageTrackerTest {
    /**
     * Each override returns a different string, so a mix-up between sinks would show up as a wrong
     * value in one of the assertions.
     */
    class ProductPage : Fragment(), PageInfoProvider {
        override fun adobeState() = "product_page"
        override fun airshipName() = "ProductPage"
        override fun firebaseName() = "ProductDetailsFragment"
    }

    @Test
    fun pageViewCarriesThePageNamesToEachSink() {
        val tracker = TrackingRecorder()
        val views = tracker.screenViews

        PageTracker(tracker).trackFragment(ProductPage(), "ProductPage", navigationContext = NavigationContext(promoCode = "SPRING"))

        // single() fails the test unless the call recorded exactly one screen view.
        val view = views.single()
        // The firebase name and screen name are compared as one pair, so a swap between the two
        // fails.
        assertEquals("ProductPage" to "ProductDetailsFragment", view.firebase!!.name to view.firebase!!.screenName)
        assertEquals("ProductPage", view.airship!!.name)
        assertEquals("product_page", view.adobe!!.state)
        assertEquals("product_page", view.adobe!!.contextData["pageName"])
        assertEquals("SPRING", view.adobe!!.contextData["promoCode"])
    }
}
