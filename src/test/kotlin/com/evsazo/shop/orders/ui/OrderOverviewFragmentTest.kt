/*
 * Starts a local backend and points the shop environment at its URL, hosts the order overview
 * fragment in a WebView activity, and reads the last URL that Robolectric recorded for each tab's
 * WebView. JUnit creates a new test instance for each test, so each test gets its own backend,
 * which is stopped after the test. Each test commits the fragment synchronously and then drains
 * the main looper, so the tab fragments and their page loads have run before anything is checked.
 */
package com.evsazo.shop.orders.ui

import android.os.Looper
import android.webkit.WebView
import backend.Backend
import com.evsazo.shop.orders.ui.tabs.OrderTabFragment
import com.evsazo.shop.web.ui.WebViewActivity
import environment.ShopEnvironmentSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import orders.R

/** The orders screen opened on its returnable tab adds the three order tabs and loads only that tab's web-shop page. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OrderOverviewFragmentTest {
    /**
     * The property is set in the field initializer, so it is in place before the test body builds
     * the activity and fragment.
     */
    private val backend = Backend().start().also { System.setProperty(ShopEnvironmentSource.PROPERTY, it.baseUrl) }

    @After
    fun stop() = backend.stop()

    @Test
    fun theReturnableTabLoadsTheReturnableOrdersPage() {
        val app = RuntimeEnvironment.getApplication()
        // The activity only serves as a host; the fragment under test is added on top of it at
        // android.R.id.content.
        val host = Robolectric.buildActivity(WebViewActivity::class.java, WebViewActivity.createIntent(app, "https://www.shop.example/nl/nl/")).setup().get()
        val fragment = OrderOverviewFragment.newReturnableOrdersInstance()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // commitNow attaches the fragment at once, but the work it posts, such as creating child
        // fragments and loading pages, runs only when the main looper is drained.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(3, fragment.childFragmentManager.fragments.size)
        // mapNotNull drops tabs whose WebView has loaded nothing, so the count below covers only
        // tabs that actually loaded a page.
        val loaded = fragment.childFragmentManager.fragments.filterIsInstance<OrderTabFragment>()
            .mapNotNull { shadowOf(it.requireView().findViewById<WebView>(R.id.web_view)).lastLoadedUrl }
        assertEquals(1, loaded.size)
        // The URL itself is the failure message, so a mismatch prints what was loaded.
        assertTrue(loaded.single(), loaded.single().contains("/account/orders/returnable/?") && loaded.single().contains("header=androidapp"))
    }

    @Test
    fun tappingTheReturnedTabLoadsTheReturnedOrdersPage() {
        val app = RuntimeEnvironment.getApplication()
        val host = Robolectric.buildActivity(WebViewActivity::class.java, WebViewActivity.createIntent(app, "https://www.shop.example/nl/nl/")).setup().get()
        val fragment = OrderOverviewFragment.newInstance()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        // The tabs are read as TextView children of the tab layout; single fails if no tab, or
        // more than one, reads "Returned".
        val tabs = fragment.requireView().findViewById<android.view.ViewGroup>(R.id.tab_layout)!!
        (0 until tabs.childCount).map { tabs.getChildAt(it) as android.widget.TextView }.single { it.text == "Returned" }.performClick()
        // The looper is drained again so that the tab switch and its page load run before the
        // WebViews are read.
        shadowOf(Looper.getMainLooper()).idle()

        val loaded = fragment.childFragmentManager.fragments.filterIsInstance<OrderTabFragment>()
            .mapNotNull { shadowOf(it.requireView().findViewById<WebView>(R.id.web_view)).lastLoadedUrl }
        // any rather than single: a tab that loaded earlier keeps its lastLoadedUrl, so the list
        // can hold more than one URL.
        assertTrue(loaded.toString(), loaded.any { it.contains("/account/orders/returned/?") })
    }
}
