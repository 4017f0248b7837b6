package com.evsazo.shop.productlist.ui

import android.os.Looper
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import backend.Backend
import com.evsazo.shop.pincode.ui.setup.PinCodeSetupActivity
import com.evsazo.shop.productlist.filter.ui.FilterBottomSheet
import environment.ShopEnvironmentSource
import java.time.Duration
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** Jobs 27 and 28: the product list as the app injects it, against the backend stand-in. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ProductListFragmentTest {
    private val backend = Backend().start().also { System.setProperty(ShopEnvironmentSource.PROPERTY, it.baseUrl) }

    @After
    fun stop() = backend.stop()

    private var sheet by mutableStateOf<ComposeView?>(null)

    private fun ComposeUiTest.openSearch(query: String): ProductListFragment {
        val activity = Robolectric.buildActivity(PinCodeSetupActivity::class.java).setup().get()
        val fragment = ProductListFragment.createForSearch(query)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        setContent {
            Box {
                (fragment.requireView() as ComposeView).HostedContent()
                sheet?.HostedContent()
            }
        }
        return fragment
    }

    private fun ComposeUiTest.shows(text: String, present: Boolean = true) = waitUntil(timeoutMillis = 10_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        mainClock.advanceTimeBy(50)
        onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() == present
    }

    /** Job 27: a search opens the list with the backend's matching products. */
    @Test
    fun aSearchShowsTheBackendsProducts() = runComposeUiTest {
        openSearch("headphones")

        shows("Arcway Pulse wireless over-ear headphones")
        shows("Sonnel Studio wired headphones")
    }

    /** Job 28: the brand chip opens the filter sheet; picking a brand and applying narrows the list. */
    @Test
    fun aBrandPickedInTheFilterSheetNarrowsTheList() = runComposeUiTest {
        val fragment = openSearch("headphones")
        shows("Sonnel Studio wired headphones")
        // The sheet's loading spinner never stops by itself: the clock is advanced by hand.
        mainClock.autoAdvance = false

        onAllNodes(hasText("Brand")).onFirst().performClick()
        waitUntil(timeoutMillis = 10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            fragment.childFragmentManager.findFragmentByTag("EASY_FILTERING")?.view != null
        }
        sheet = (fragment.childFragmentManager.findFragmentByTag("EASY_FILTERING") as FilterBottomSheet).requireView() as ComposeView
        shows("Sonnel")
        onAllNodes(hasText("Sonnel")).onFirst().performClick()
        shows("Filter show products 1")
        onAllNodes(hasText("Filter show products 1")).onFirst().performClick()

        shows("Arcway Pulse wireless over-ear headphones", present = false)
        shows("Sonnel Studio wired headphones")
    }
}
