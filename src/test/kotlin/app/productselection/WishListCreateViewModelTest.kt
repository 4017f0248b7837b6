/*
 * Tests that the wish-list creation view model, wired through a real Retrofit repository and Moshi
 * error parser, creates a named list on the in-process backend, refuses a whitespace-only name,
 * and keeps the server's message when the list maximum is reached. Each test builds its own view
 * model with viewModel(baseUrl). Its refresh and tracking implementations record into the class's
 * refreshes and tracked lists. JUnit makes a new instance per test, so those lists start empty and
 * each test gets its own started backend, which tearDown stops.
 */
package app.productselection

import app.di.RetrofitFactory
import app.wishlist.add.WishListAddHandler
import app.wishlist.create.WishListApiFactory
import app.wishlist.create.WishListErrorParser
import app.wishlist.create.WishListRepositoryImpl
import app.wishlist2.RefreshWishListInteractor
import app.wishlist2.WishlistTracking
import backend.Backend
import com.evsazo.shop.wishlist.domain.exception.InvalidNameException
import com.evsazo.shop.wishlist.domain.exception.MaximumWishListsReachedException
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WishListCreateViewModelTest {
    /**
     * The backend starts when the instance is constructed, so every test method gets a running
     * backend without a setup method.
     */
    private val backend = Backend().start()
    private val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
    /**
     * Holds one entry per refresh() call, so its size is the number of refreshes.
     */
    private val refreshes = mutableListOf<Unit>()
    /**
     * Each trackAddProducts call appends its productIds as one entry, so creating a list with p001
     * and p002 leaves exactly [[p001, p002]].
     */
    private val tracked = mutableListOf<List<String>>()

    @After
    fun tearDown() = backend.stop()

    /**
     * Builds the chain Retrofit, then WishListRepositoryImpl, then WishListAddHandler, then the
     * view model against baseUrl, which Retrofit requires to end in "/".
     */
    private fun viewModel(baseUrl: String): WishListCreateViewModel {
        val retrofit = RetrofitFactory.provideMainRetrofit(moshi, OkHttpClient(), baseUrl)
        val repository = WishListRepositoryImpl(WishListApiFactory.createService(retrofit), WishListErrorParser(moshi))
        val refresh = object : RefreshWishListInteractor {
            override fun refresh() { refreshes += Unit }
        }
        val tracking = object : WishlistTracking {
            override fun trackRemoveProduct(contextData: Map<String, String?>) = Unit
            override fun trackMoveProduct(contextData: Map<String, String?>) = Unit
            // Only adding products is recorded; remove and move tracking do nothing.
            override fun trackAddProducts(contextData: Map<String, String?>?, productIds: List<String>) { tracked += productIds }
        }
        return WishListCreateViewModel(WishListAddHandler(refresh, repository, tracking))
    }

    @Test
    fun aNamedListIsCreatedWithItsProductsOnTheBackend() = runBlocking {
        val id = viewModel(backend.baseUrl)
            .createWishList("Birthday", ProductSelection.Create(listOf("p001", "p002"), emptyMap())).getOrThrow()

        // The backend's wishLists map holds lists of lists, so they are flattened first; single
        // fails unless exactly one stored list has the returned id.
        val list = backend.shop.wishLists.values.flatten().single { it.id == id }
        assertEquals("Birthday", list.name)
        assertEquals(listOf("p001", "p002"), list.items)
        assertEquals(listOf(listOf("p001", "p002")), tracked)
        assertEquals(1, refreshes.size)
    }

    @Test
    fun aBlankNameIsRefusedWithoutARequest() = runBlocking {
        // The name is whitespace only, and no product ids are given.
        val result = viewModel(backend.baseUrl).createWishList("  ", ProductSelection.Create(contextData = emptyMap()))

        assertTrue(result.exceptionOrNull() is InvalidNameException)
        // No list with a blank name may have been stored on the backend.
        assertTrue(backend.shop.wishLists.values.flatten().none { it.name.isBlank() })
        // A refused creation must not trigger a refresh.
        assertTrue(refreshes.isEmpty())
    }

    @Test
    fun theServersTextIsKeptWhenTheMaximumIsReached() = runBlocking {
        // Port 0 lets the system pick a free loopback port, and a backlog of 0 uses the system
        // default.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // Every request under this path gets a 422 with the MaxWishlistPerUserReached code,
        // whatever its method or body.
        server.createContext("/app/v2/accounts/wishlists") {
            val bytes = """{"code":"MaxWishlistPerUserReached","message":"At most 10 lists"}""".toByteArray()
            it.responseHeaders.add("Content-Type", "application/json")
            // The body length must be sent with the headers before the bytes are written.
            it.sendResponseHeaders(422, bytes.size.toLong())
            it.responseBody.use { body -> body.write(bytes) }
        }
        server.start()
        try {
            val result = viewModel("http://localhost:${server.address.port}/")
                .createWishList("Eleventh", ProductSelection.Create(contextData = emptyMap()))

            // The cast fails the test if the call succeeded or failed with another exception type.
            assertEquals("At most 10 lists", (result.exceptionOrNull() as MaximumWishListsReachedException).localizedString)
        } finally {
            // Stopping in finally frees the port even when the assertion fails.
            server.stop(0)
        }
    }
}
