/*
 * Builds the Dagger app component over the Robolectric application, injects it into a fresh App,
 * and opens two product pages with the component's OkHttpClient. It then reads, refreshes and
 * reads again the product history repository injected into the App.
 */
package app.producthistory

import app.di2.DaggerAppComponent
import app.di2.member
import backend.Backend
import com.evsazo.shop.App
import dagger.hilt.android.internal.modules.ApplicationContextModule
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Product history: the products a user opened come back from the app's repository, newest first, and clearing empties it. */
@RunWith(RobolectricTestRunner::class)
class ProductHistoryRepositoryTest {
    /**
     * The property is set as the field initialises, before the component is built in the test, and
     * tearDown clears it after the backend stops.
     */
    private val backend = Backend().start().also { System.setProperty("shop.backend.url", it.baseUrl) }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty("shop.backend.url")
    }

    @Test
    fun openedProductsAreListedAndCleared() {
        val app = App()
        val component = DaggerAppComponent.builder().setAppModule(ApplicationContextModule(RuntimeEnvironment.getApplication())).build()
        component.inject(app)
        // Opened through the app's own client, under the session it fetches.
        listOf("p001", "p002").forEach {
            // member reads the client named okHttpClient out of the component; execute runs the
            // call synchronously, and close releases the response.
            member<OkHttpClient>(component, "okHttpClient").newCall(Request.Builder().url("${backend.baseUrl}app/v3/product-details-page/$it").build()).execute().close()
        }
        val repository = app.productHistoryRepository

        val history = runBlocking { repository.getProductHistory(0, 20) }
        // p002 was opened last, so it comes first, and totalItems counts both products.
        assertEquals(listOf("p002", "p001") to 2, history.products.map { it.id } to history.totalItems)

        runBlocking { repository.refreshHistory() }
        assertEquals(0, runBlocking { repository.getProductHistory(0, 20) }.totalItems)
    }
}
