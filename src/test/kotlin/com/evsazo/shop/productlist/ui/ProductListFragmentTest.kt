package com.evsazo.shop.productlist.ui

import android.os.Looper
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
import androidx.lifecycle.ViewModelProvider
import com.evsazo.shop.productlist.filter.ui.FilterBottomSheet
import com.evsazo.shop.productlist.filter.ui.FilterViewModel
import org.junit.Assert.assertNull
import environment.ShopEnvironmentSource
import java.time.Duration
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** The product list as the app injects it, against the backend stand-in. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ProductListFragmentTest {
    private val backend = Backend().start().also { System.setProperty(ShopEnvironmentSource.PROPERTY, it.baseUrl) }

    @After
    fun stop() = backend.stop()

    private fun ComposeUiTest.openSearch(query: String): ProductListFragment {
        val activity = Robolectric.buildActivity(PinCodeSetupActivity::class.java).setup().get()
        val fragment = ProductListFragment.createForSearch(query)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        setContent { (fragment.requireView() as ComposeView).HostedContent() }
        return fragment
    }

    private fun ComposeUiTest.shows(text: String, present: Boolean = true) = waitUntil(timeoutMillis = 10_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() == present
    }

    /** A search opens the list with the backend's matching products. */
    @Test
    fun aSearchShowsTheBackendsProducts() = runComposeUiTest {
        openSearch("headphones")

        shows("Arcway Pulse wireless over-ear headphones")
        shows("Sonnel Studio wired headphones")
    }

    /**
     * The brand chip opens the filter sheet; a brand picked in the sheet's view model is
     * counted by the backend, and applying it narrows the list. (The sheet's screen reads LiveData,
     * whose main-thread check deadlocks with the test rule's UI thread, so the test drives the
     * sheet's view model.) Reopened, the sheet keeps the applied brand.
     */
    @Test
    fun aBrandPickedInTheFilterSheetNarrowsTheList() = runComposeUiTest {
        val fragment = openSearch("game")
        shows("Windmill Builders strategy game")

        onAllNodes(hasText("Brand")).onFirst().performClick()
        fun sheet() = fragment.childFragmentManager.findFragmentByTag("EASY_FILTERING") as FilterBottomSheet?
        waitUntil(timeoutMillis = 10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            sheet()?.view != null
        }
        val filters = ViewModelProvider.create(sheet()!!.viewModelStore, ViewModelProvider.NewInstanceFactory())[FilterViewModel::class]
        filters.onFilterClick("brand:Playwell", isSelected = false)
        waitUntil(timeoutMillis = 10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            filters.productCount.value == 2
        }
        filters.onApplyFiltersClick()

        shows("Windmill Builders strategy game", present = false)
        shows("Harbour Traders board game")
        shows("Tiny Dragons card game")
        assertNull(sheet())

        // Reopened, the sheet starts from the list's applied brand: the backend counts its 2 products.
        onAllNodes(hasText("Seller")).onFirst().performClick()
        waitUntil(timeoutMillis = 10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            sheet()?.view != null
        }
        val reopened = ViewModelProvider.create(sheet()!!.viewModelStore, ViewModelProvider.NewInstanceFactory())[FilterViewModel::class]
        waitUntil(timeoutMillis = 10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            reopened.productCount.value == 2
        }
    }
}
