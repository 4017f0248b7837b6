/*
 * Loads the home page from an in-process Backend through the page loader that PageLoaderFactory
 * builds on a Retrofit client, passing an empty SavedStateHandle. The first test checks the
 * decoded page: the search bar comes first, the "Top rated" group is checked against the backend's
 * own catalog, and the default layout lists every slot. The second test passes the top-rated slot
 * through ProductGroupMapper, ProductMapper and PricingMapper, and compares ids, titles and
 * prices. Each test gets its own running backend, which tearDown stops.
 */
package app.simple.home

import androidx.lifecycle.SavedStateHandle
import app.di.RetrofitFactory
import app.priratro.mapper.PricingMapper
import app.priratro.mapper.ProductGroupMapper
import app.priratro.mapper.ProductMapper
import backend.Backend
import com.evsazo.sdui.client.model.ListColumn
import com.evsazo.sdui.client.model.ProductGroupSlot
import com.evsazo.sdui.client.model.SearchBarSlot
import com.evsazo.sdui.client.model.UrlNavigation
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sdui.jsonadapters.registerAdapters
import select.SelectData
import select.SelectInteractor
import select.SelectMembership

/** The server-driven simple home as the app's page loader reads it from the backend. */
@RunWith(RobolectricTestRunner::class)
class SimpleHomePageTest {
    /**
     * JUnit builds a new instance for each test method, so each test starts its own Backend.
     */
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun theHomePageBringsItsSlotsWithTheCatalogsProductsAndTheirLinks() {
        // registerAdapters runs before addLast(KotlinJsonAdapterFactory()), so the registered
        // adapters take precedence and the reflective factory is tried last.
        val moshi = Moshi.Builder().registerAdapters().addLast(KotlinJsonAdapterFactory()).build()
        val loader = PageLoaderFactory().createPageLoader(RetrofitFactory.provideMainRetrofit(moshi, OkHttpClient(), backend.baseUrl))
        // getOrThrow turns a failed load into a test failure that carries its exception.
        val page = runBlocking { loader.loadPage(SavedStateHandle()) }.getOrThrow()

        assertTrue(page.slots.first() is SearchBarSlot)
        // single fails if no product group, or more than one, is titled "Top rated".
        val topRated = page.slots.filterIsInstance<ProductGroupSlot>().single { it.title?.text == "Top rated" }
        // The expected first product is computed from the backend's data: the highest-rated
        // product among those with at least one review. For ratings 4.2 and 4.8 it expects the 4.8
        // one. maxBy throws if no product has reviews.
        val best = backend.shop.products.values.filter { it.reviews.isNotEmpty() }.maxBy { it.rating }
        assertEquals(best.title, topRated.products.first().title.text)
        // The cast fails if the click carries a different kind of navigation. The URL must end in
        // "/<id>/" of that product.
        assertTrue((topRated.products.first().onClick?.navigation as UrlNavigation).url.endsWith("/${best.id}/"))
        // The default layout must have exactly one column, a ListColumn, whose items name the slot
        // ids in the same order as page.slots.
        assertEquals(page.slots.map { it.id }, (page.layouts.default.columns.single() as ListColumn).items.map { it.slotId })
    }

    @Test
    fun theHomesProductGroupsMapIntoProductTilesWithTheirIdsAndPrices() {
        val moshi = Moshi.Builder().registerAdapters().addLast(KotlinJsonAdapterFactory()).build()
        val loader = PageLoaderFactory().createPageLoader(RetrofitFactory.provideMainRetrofit(moshi, OkHttpClient(), backend.baseUrl))
        val slot = runBlocking { loader.loadPage(SavedStateHandle()) }.getOrThrow()
            .slots.filterIsInstance<ProductGroupSlot>().single { it.id == "top-rated" }
        // Emits a single SelectData with every flag false and SelectMembership(false), so
        // PricingMapper runs without a subscription.
        val notSubscribed = object : SelectInteractor {
            override fun observeSelectData() = flowOf(SelectData(false, SelectMembership(false), false))
        }

        val group = ProductGroupMapper(ProductMapper(PricingMapper(notSubscribed))).mapProductGroup(slot)

        assertEquals("Top rated", group.title?.text)
        val best = backend.shop.products.values.filter { it.reviews.isNotEmpty() }.maxBy { it.rating }
        assertEquals(best.id, group.products.first().id)
        assertEquals(best.title, group.products.first().title?.text)
        // Compares prices for every product in order, nulls included.
        assertEquals(slot.products.map { it.pricing?.pricing?.price }, group.products.map { it.pricing?.price?.value })
    }
}
