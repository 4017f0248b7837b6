/*
 * Runs the wish-list repository against a local backend for an anonymous session and checks two
 * flows: product hearts follow what is on the list, and moving an item between two lists updates
 * both lists. The repository is built per test from a Retrofit over the backend and publishes its
 * lists as a state flow. Each test first waits for that flow to hold the session's single list
 * before changing it. tearDown cancels the shared scope and stops the backend.
 */
package wishlist.icon

import app.di.RetrofitFactory
import app.wishlist.create.WishListApiFactory as CreateApi
import app.wishlist.create.WishListErrorParser
import app.wishlist.create.WishListRepositoryImpl
import app.wishlist2.WishlistClearer
import app.wishlist2.WishlistFlowSource
import android.os.Looper
import app.session.testInstallationIds
import app.session.testSessions
import backend.Backend
import com.evsazo.shop.features.Feature
import com.evsazo.shop.features.FeatureFlags
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import wishlist.mapper.WishListMapper
import wishlist2.WishListApiFactory
import wishlist2.WishListRepository

@RunWith(RobolectricTestRunner::class)
class WishListViewModelTest {
    private val backend = Backend().start()
    /**
     * SupervisorJob keeps one failing child from cancelling its siblings; tearDown cancels the
     * whole scope, so no collector or repository job outlives the test.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    private val sessions = testSessions(anonymous = true)
    private val installationIds = testInstallationIds
    private val featureFlags = object : FeatureFlags {
        override fun setEnabled(feature: Feature, enabled: Boolean) = Unit
        override fun isEnabled(feature: Feature) = false
    }

    @After
    fun tearDown() {
        scope.cancel()
        backend.stop()
    }

    private val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
    private val retrofit by lazy { RetrofitFactory.provideMainRetrofit(moshi, OkHttpClient(), backend.baseUrl) }
    /**
     * Created on first use in each test; from then on it runs its work in the test scope above,
     * which tearDown cancels.
     */
    private val repository by lazy {
        WishListRepository(scope, installationIds, featureFlags, WishListApiFactory(retrofit), WishListMapper(), sessions)
    }

    @Test
    fun theHeartOnTwoProductsPutsThemOnTheList() = runBlocking {
        val viewModel = WishListViewModel(WishlistFlowSource(repository))
        // One heart per product; p003 is never added, so its heart must stay false.
        val hearts = listOf("p001", "p002", "p003").map { viewModel.isInWishList(it) }
        // Each heart is collected in its own child coroutine, so every heart has a collector while
        // the list changes; the job is cancelled at the end of the test.
        val collecting = scope.launch { hearts.forEach { heart -> launch { heart.collect {} } } }
        // Waits up to 5 seconds for the first non-empty state; single() fails unless the session
        // has exactly one list.
        val list = withTimeout(5_000) { repository.state.first { it.isNotEmpty() } }.single()

        repository.addProducts(list.id, listOf("p001"), "session")
        repository.addProducts(list.id, listOf("p002"), "session")
        // The refresh follows both adds, and the next wait ends only when the list holds two
        // products.
        WishlistClearer(repository).refresh()

        withTimeout(5_000) { repository.state.first { it.single().productIds.size == 2 } }
        // Runs the tasks queued on the main looper, so updates posted there reach the hearts
        // before their values are read.
        shadowOf(Looper.getMainLooper()).idle()
        // The results follow the order of the product ids: p001 and p002 were added, p003 was not.
        assertEquals(listOf(true, true, false), hearts.map { it.value })
        assertEquals(listOf("p001", "p002"), repository.state.value.single().productIds)
        collecting.cancel()
    }

    @Test
    fun anItemMovesToAnotherList() = runBlocking {
        val from = withTimeout(5_000) { repository.state.first { it.isNotEmpty() } }.single()
        // The target list is made through the create API on the same backend, which returns its
        // id; it starts with no products.
        val to = WishListRepositoryImpl(CreateApi.createService(retrofit), WishListErrorParser(moshi)).createWishList("Gifts", emptyList())
        repository.addProducts(from.id, listOf("p001", "p002"), "session")

        val result = repository.moveItems(from.id, to, listOf("p001"))

        assertEquals(listOf("p001"), result.items)
        // The state can change after moveItems returns, so this waits for the target list to show
        // products before both lists are checked.
        val lists = withTimeout(5_000) { repository.state.first { lists -> lists.any { it.id == to && it.productIds.isNotEmpty() } } }
        assertEquals(listOf("p002"), lists.single { it.id == from.id }.productIds)
        assertEquals(listOf("p001"), lists.single { it.id == to }.productIds)
    }
}
