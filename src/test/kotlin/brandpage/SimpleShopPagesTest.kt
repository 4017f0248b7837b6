/*
 * Builds one Retrofit client against the Backend and reads a brand page, a brand-campaign page and
 * a storefront page through PageLoader, each with its own SavedStateHandle arguments. For each
 * page it collects the title of every product in every ProductGroupSlot. It compares those with
 * titles worked out from backend.shop: products of the brand "Harbor Press", and products whose
 * category or any ancestor is "Electronics".
 */
package brandpage

import androidx.lifecycle.SavedStateHandle
import app.di.RetrofitFactory
import app.priratro.client.PageLoader
import backend.Backend
import com.evsazo.sdui.client.model.ProductGroupSlot
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sdui.jsonadapters.registerAdapters
import storefront.StorefrontPageService
import storefront.StorefrontPageSource

/** The simple-shop storefront, brand and brand-campaign pages as their page loaders read them from the backend. */
@RunWith(RobolectricTestRunner::class)
class SimpleShopPagesTest {
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun eachPageShowsItsOwnProducts() {
        val moshi = Moshi.Builder().registerAdapters().addLast(KotlinJsonAdapterFactory()).build()
        val retrofit = RetrofitFactory.provideMainRetrofit(moshi, OkHttpClient(), backend.baseUrl)
        val brands = retrofit.create(BrandPageService::class.java)
        // Loads the page with the pairs as SavedStateHandle arguments, throws on failure, and
        // flattens the product titles of all groups in slot order.
        fun PageLoader.titles(vararg args: Pair<String, String>) = runBlocking { loadPage(SavedStateHandle(mapOf(*args))) }
            .getOrThrow().slots.filterIsInstance<ProductGroupSlot>().flatMap { group -> group.products.map { it.title.text } }

        val harborPress = backend.shop.products.values.filter { it.brand == "Harbor Press" }.map { it.title }
        // Compared in order, so the brand page must list products in the order of
        // backend.shop.products.values.
        assertEquals(harborPress, PageLoader(BrandPageSource(brands)).titles("brandId" to "harbor-press"))
        // With campaignName "summer-reads" the campaign page must show exactly the products of the
        // plain brand page.
        assertEquals(harborPress, PageLoader(BrandCampaignPageSource(brands)).titles("brandId" to "harbor-press", "campaignName" to "summer-reads"))
        // single fails if no category, or more than one, is titled "Electronics".
        val electronics = backend.shop.categories.values.single { it.title == "Electronics" }
        val inElectronics = backend.shop.products.values.filter { product ->
            generateSequence(backend.shop.categories[product.categoryId]) { it.parent }.any { it == electronics }
        }.map { it.title }
        val storefront = PageLoader(StorefrontPageSource(retrofit.create(StorefrontPageService::class.java)))
        // Both sides are sorted, so the storefront's order does not matter, only which titles
        // appear and how often.
        assertEquals(inElectronics.sorted(), storefront.titles("ARG_STOREFRONT_DETAILS_ID" to "electronics").sorted())
    }
}
