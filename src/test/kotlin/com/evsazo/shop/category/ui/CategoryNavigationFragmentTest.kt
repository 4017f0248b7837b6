/*
 * Starts MainActivity and navigates to CategoryNavigation(1) through marcoPolo. It finds the
 * single CategoryNavigationFragment in the home tab's child fragment manager and opens a backend
 * "l/111" URL through that fragment's urlRouter. It then polls until a ProductListFragment joins
 * the home tab.
 */
package com.evsazo.shop.category.ui

import android.os.Looper
import app.fragment.MainTab
import app.navigation4.Destination
import app.url.UrlEvent
import backend.Backend
import com.evsazo.shop.main.ui.MainActivity
import com.evsazo.shop.productlist.ui.ProductListFragment
import environment.ShopEnvironmentSource
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** The category tree opened in the main shell is bound to the shell's url router, so a category's link opens its product list. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CategoryNavigationFragmentTest {
    private val backend = Backend().start().also { System.setProperty(ShopEnvironmentSource.PROPERTY, it.baseUrl) }

    @After
    fun stop() = backend.stop()

    @Test
    fun aCategorysLinkOpensItsProductList() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Fragments are looked up in the home tab's child fragment manager, found by the tab's
        // parent tag; !! fails the test if setup did not add that tab.
        val home = activity.supportFragmentManager.findFragmentByTag(MainTab.HOME.parentTag)!!.childFragmentManager
        activity.marcoPolo.navigate(Destination.CategoryNavigation(1), null)
        // Idling lets the navigation commit; single() fails if there is no tree fragment or more
        // than one.
        shadowOf(Looper.getMainLooper()).idle()
        val tree = home.fragments.filterIsInstance<CategoryNavigationFragment>().single()

        tree.urlRouter.open(activity, UrlEvent("${backend.baseUrl}l/111"))
        // Runs up to 100 rounds of 50 ms looper time plus a 25 ms sleep; the plain return ends the
        // test as passed once the list appears, otherwise the assertion below fails.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (home.fragments.any { it is ProductListFragment }) return
            Thread.sleep(25)
        }
        assertTrue(home.fragments.any { it is ProductListFragment })
    }
}
