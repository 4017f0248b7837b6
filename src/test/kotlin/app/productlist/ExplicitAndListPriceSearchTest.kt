package app.productlist

import androidx.paging.PagingSource
import app.di2.DaggerAppComponent
import app.product.model.Product
import app.productlist2.ProductListPagingSource
import app.search.ProductList
import app.search.ProductListSpecifications
import backend.Backend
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

/** Jobs 87 and 100: search results carry the catalog's adult mark (their images start hidden) and a list price's info text (the markdown sheet). */
@RunWith(RobolectricTestRunner::class)
class ExplicitAndListPriceSearchTest {
    private val backend = Backend().start().also { System.setProperty("shop.backend.url", it.baseUrl) }
    private val component = DaggerAppComponent.builder().setAppModule(ApplicationContextModule(RuntimeEnvironment.getApplication())).build()

    @Suppress("UNCHECKED_CAST")
    private fun <T> fromComponent(name: String): T =
        component.javaClass.getDeclaredMethod(name).apply { isAccessible = true }.invoke(component) as T

    private fun search(query: String): List<Product> {
        val source = ProductListPagingSource(
            24, MutableSharedFlow<ProductList>(extraBufferCapacity = 2), fromComponent("productListRepository"),
            ProductListSpecifications(limit = 24, page = 1, query = query), true, fromComponent("productListAnalytics"),
        )
        val page = runBlocking { source.load(PagingSource.LoadParams.Refresh(null, 24, false)) } as PagingSource.LoadResult.Page
        return page.data.filterIsInstance<Product>()
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty("shop.backend.url")
    }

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
