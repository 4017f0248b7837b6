/*
 * Builds ProductListViewModel through the app component's view-model factory. The host
 * ComponentActivity's intent carries search arguments with no query and no single-product
 * redirect. The test presents the view model's paging data in a PagingDataPresenter on the main
 * dispatcher, waits for 24 items and a Content filter ribbon, then checks the product items, the
 * one hidden explicit image and the toolbar count. Finally it checks that Back emits OpenSearch.
 * The fields are built in order: the backend and its property first, then the activity, the
 * factory and the view model. The view model therefore reads the backend URL when it is created.
 */
package com.evsazo.shop.productlist.ui

import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import app.di2.componentViewModelFactory
import app.product.list.AdBannerDisplayable
import app.productui.ProductItem
import app.productui.toListItem
import backend.Backend
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A search's product list as the app's component builds its view model, against the backend. */
@RunWith(RobolectricTestRunner::class)
class ProductListViewModelTest {
    /**
     * Sets the backend URL under "shop.backend.url" while the test instance is built. tearDown
     * clears the property so later tests in the process do not see this URL.
     */
    private val backend = Backend().start().also { System.setProperty("shop.backend.url", it.baseUrl) }
    /**
     * Both collectors run in this scope. tearDown cancels it before stopping the backend.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate)
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java, Intent()
        .putExtra("INTENT_PARAM_PRODUCT_LIST_ARGUMENTS", ProductListArguments.SearchArguments(query = null, context = null))
        .putExtra("ARGS_REDIRECT_SINGLE_PRODUCT", false)).setup().get()
    private val factory = componentViewModelFactory(activity)
    /**
     * defaultViewModelCreationExtras carry the activity intent's extras as default arguments, so
     * the view model's saved state holds the search arguments put in the intent.
     */
    private val viewModel = ViewModelProvider.create(activity, factory, activity.defaultViewModelCreationExtras)[ProductListViewModel::class]

    @After
    fun tearDown() {
        scope.cancel()
        backend.stop()
        System.clearProperty("shop.backend.url")
    }

    /**
     * Polls for up to 10 seconds, advancing the main looper 50 ms and sleeping 10 ms per round. On
     * timeout it returns without failing, and the asserts that follow report the failure.
     */
    private fun awaitMain(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    @Test
    fun aSearchShowsItsFirstPageOfProductCardsWithTheCountAndTheEmptyStateBackReturnsToSearch() {
        // What the screen's lazy list does: present each PagingData the view model emits.
        val list = object : PagingDataPresenter<AdBannerDisplayable>(Dispatchers.Main.immediate) {
            // Does nothing with each event. The presenter still keeps the presented items, so size
            // and snapshot() can be read.
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<AdBannerDisplayable>) {}
        }
        val events = mutableListOf<ProductListEvent>()
        // Reads productListStateFlow.value once, so only the paging flow current at launch is
        // followed. collectLatest cancels presenting a PagingData when a newer one arrives.
        scope.launch { viewModel.productListStateFlow.value.pagingDataFlow.collectLatest { list.collectFrom(it) } }
        scope.launch { viewModel.events.collect { events += it } }
        // Waits until the first page has 24 items and the filter ribbon has reached Content, so
        // the toolbar count and items can be read.
        awaitMain { list.size >= 24 && viewModel.filterRibbonState.value is ProductListState.Content }

        // The snapshot contains 24 ProductItem entries. Any other kinds of item in the list are
        // not counted.
        assertEquals(24, list.snapshot().items.filterIsInstance<ProductItem>().size)
        // With the explicit-content setting off, a search hides the adult product's image, and only its.
        assertEquals(listOf("p017"), list.snapshot().items.filterIsInstance<ProductItem>().filter { it.toListItem {}.isExplicitContentHidden }.map { it.product.productId })
        // The first page gives the toolbar its count.
        assertEquals("${backend.shop.products.size} results", viewModel.toolbarState.value.productCountDescription)

        // Back with no query is expected to emit only OpenSearch, and the assert compares the
        // whole events list.
        viewModel.onClick(ProductListAction.Back)
        awaitMain { events.isNotEmpty() }
        assertEquals(listOf(ProductListEvent.OpenSearch), events)
    }
}
