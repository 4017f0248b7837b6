/*
 * Builds ProductListPagingSource instances from the Dagger app component's repository and
 * analytics, with the test backend's URL set in a system property. The tests call load directly
 * with refresh and append parameters and unwrap each result with page(). One test switches failure
 * of the backend's search path on and off with a PUT request to check a retried refresh.
 */
package app.productlist

import androidx.paging.PagingSource
import app.di2.DaggerAppComponent
import app.product.model.Product
import app.productlist2.ProductListPagingSource
import app.search.ProductList
import app.search.ProductListSpecifications
import backend.Backend
import com.evsazo.shop.productlist.domain.exception.ProductListNoResultsException
import dagger.hilt.android.internal.modules.ApplicationContextModule
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A product list loads from the search service page by page (24 a page); a search that matches nothing is an error;
 * a load retried after a failure asks the same page.
 * Results carry the catalog's adult mark (their images start hidden) and a list price's info text (the markdown sheet).
 */
@RunWith(RobolectricTestRunner::class)
class ProductListPagingSourceTest {
    /**
     * Fields initialise in order, so the property is set before the component below is built.
     */
    private val backend = Backend().start().also { System.setProperty("shop.backend.url", it.baseUrl) }
    private val component = DaggerAppComponent.builder().setAppModule(ApplicationContextModule(RuntimeEnvironment.getApplication())).build()

    @Suppress("UNCHECKED_CAST")
    private fun <T> fromComponent(name: String): T =
        component.javaClass.getDeclaredMethod(name).apply { isAccessible = true }.invoke(component) as T

    /**
     * Page size 24 is given both to the source and to the specifications, which start at page 1.
     */
    private fun source(query: String?) = ProductListPagingSource(
        24, MutableSharedFlow<ProductList>(extraBufferCapacity = 2), fromComponent("productListRepository"),
        ProductListSpecifications(limit = 24, page = 1, query = query), true, fromComponent("productListAnalytics"),
    )

    /**
     * Returns the Page, or throws the error's own throwable so the test fails with the load's
     * cause.
     */
    private fun PagingSource.LoadResult<Int, *>.page() =
        this as? PagingSource.LoadResult.Page ?: throw (this as PagingSource.LoadResult.Error).throwable

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty("shop.backend.url")
    }

    @Test
    fun aListLoadsPageByPageAndASearchWithoutMatchesReportsNoResults() {
        val list = source(null)
        val first = runBlocking { list.load(PagingSource.LoadParams.Refresh(null, 24, false)) }.page()
        val second = runBlocking { list.load(PagingSource.LoadParams.Append(first.nextKey!!, 24, false)) }.page()
        val products = (first.data + second.data).filterIsInstance<Product>()
        // With 30 products in the catalog, the first page holds 24 products and the second 6
        // items; the second page is counted without filtering to Product.
        assertEquals(24 to backend.shop.products.size - 24, first.data.filterIsInstance<Product>().size to second.data.size)
        // The distinct ids across both pages equal the catalog size, so no product repeats or goes
        // missing between pages.
        assertEquals(backend.shop.products.size, products.map { it.id }.distinct().size)

        val none = runBlocking { source("nothingmatchesthis").load(PagingSource.LoadParams.Refresh(null, 24, false)) }
        assertTrue((none as PagingSource.LoadResult.Error).throwable is ProductListNoResultsException)
    }

    /**
     * PUTs to the backend's fail endpoint for /app/v3/search with active on or off, and returns
     * the response code, which the tests ignore.
     */
    private fun failSearch(active: Boolean) =
        (java.net.URL(backend.baseUrl + "stand-in/fail?path=/app/v3/search&active=$active").openConnection() as java.net.HttpURLConnection)
            .apply { requestMethod = "PUT" }.responseCode

    @Test
    fun aFailedLoadRetriedAsksTheSamePageAgain() {
        val list = source(null)
        failSearch(true)
        // Both loads are a Refresh with a null key, so the retry asks for the first page again.
        assertTrue(runBlocking { list.load(PagingSource.LoadParams.Refresh(null, 24, false)) } is PagingSource.LoadResult.Error)
        failSearch(false)
        assertEquals(24, runBlocking { list.load(PagingSource.LoadParams.Refresh(null, 24, false)) }.page().data.filterIsInstance<Product>().size)
    }

    private fun search(query: String): List<Product> =
        (runBlocking { source(query).load(PagingSource.LoadParams.Refresh(null, 24, false)) }.page()).data.filterIsInstance<Product>()

    @Test
    fun anAdultProductIsMarkedExplicitAndOthersAreNot() {
        assertEquals(listOf("p017" to true), search("Cartographer").map { it.id to it.isExplicitContent })
        assertTrue(search("Nordfon").none { it.isExplicitContent })
    }

    @Test
    fun aListPriceCarriesTheTextItsInfoOpens() {
        val dialog = search("Nordfon").first { it.id == "p004" }.pricing.listPrice.dialog!!
        assertEquals("List price", dialog.title)
        assertTrue(dialog.markdownDescription.startsWith("The **list price**"))
    }
}
