/*
 * Tests how wish-list contents are kept on the device across session changes, against a local
 * backend. The first test starts a sync manager that copies the anonymous session's list into
 * LocalWishListStorage, then checks that the copy is cleared once a logged-in session replaces it.
 * The second test stores an earlier list's products on the device and starts a session refresher,
 * then checks that those products land on the new list once the session names it. Both tests
 * change sessions by assigning sessions.session, and they poll the storage or the repository's
 * state under timeouts.
 */
package wishlist.sync

import app.di.RetrofitFactory
import app.session.Login
import app.session.Session
import app.session.testInstallationIds
import app.session.testSessions
import app.wishlist2.WishlistClearer
import app.wishlist2.WishlistFlowSource
import backend.Backend
import com.evsazo.shop.features.Feature
import com.evsazo.shop.features.FeatureFlags
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import wishlist.mapper.WishListMapper
import wishlist2.WishListApiFactory
import wishlist2.WishListRepository

@RunWith(RobolectricTestRunner::class)
class WishListSyncManagerTest {
    private val backend = Backend().start()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    private val sessions = testSessions()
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

    @Test
    fun theListOfALoggedOutUserIsKeptOnTheDeviceUntilLogin() = runBlocking {
        val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
        val retrofit = RetrofitFactory.provideMainRetrofit(moshi, OkHttpClient(), backend.baseUrl)
        val repository = WishListRepository(scope, installationIds, featureFlags, WishListApiFactory(retrofit), WishListMapper(), sessions)
        val storage = LocalWishListStorage(RuntimeEnvironment.getApplication())
        // No login, and anonymous-list as the session's list id; the storage is expected to record
        // that id.
        sessions.session = Session(null, "session", "anonymous-list")
        // Started before any products are added, so the adds below happen while it is running.
        WishListSyncManager(storage, WishlistFlowSource(repository), sessions, scope).start()
        val list = withTimeout(5_000) { repository.state.first { it.isNotEmpty() } }.single()

        repository.addProducts(list.id, listOf("p001", "p002"), "session")

        // Polls every 20 ms, for up to 5 seconds, until the storage holds both products; the set
        // comparison then ignores their order.
        withTimeout(5_000) { while (storage.productIds.size < 2) delay(20) }
        assertEquals(setOf("p001", "p002"), storage.productIds.toSet())
        assertEquals("anonymous-list", storage.sessionId)

        // A logged-in session with no list id; the wait ends once the storage's sessionId becomes
        // null.
        sessions.session = Session(Login("Ann", "profile", "42", "ann@example.com", "session"), "session", null)
        withTimeout(5_000) { while (storage.sessionId != null) delay(20) }
        // The cleared storage gives an empty list, not null.
        assertEquals(emptyList<String>(), storage.productIds)
    }

    @Test
    fun theDevicesListMovesOntoANewSessionsList() = runBlocking {
        val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
        val retrofit = RetrofitFactory.provideMainRetrofit(moshi, OkHttpClient(), backend.baseUrl)
        val repository = WishListRepository(scope, installationIds, featureFlags, WishListApiFactory(retrofit), WishListMapper(), sessions)
        val storage = LocalWishListStorage(RuntimeEnvironment.getApplication())
        // Put in place before any session is set: an earlier list id together with two products.
        storage.saveSessionAndItems("expired-list", listOf("p001", "p002"))
        sessions.session = Session(null, "session", null)
        // The repository's first non-empty state is taken to be this session's new list.
        val newList = withTimeout(5_000) { repository.state.first { it.isNotEmpty() } }.single()
        // The remote repository refreshes through a WishlistClearer over the same repository, so
        // its changes show up in repository.state.
        val remote = RemoteWishListRepository(WishListApiProvider.createWishListApi(retrofit), WishlistClearer(repository))
        WishListSessionRefresher(remote, storage, sessions, scope).start()

        // Naming the new list in the session is the change the refresher is expected to act on, by
        // recording the new id and moving the stored products onto it.
        sessions.session = Session(null, "session", newList.id)

        // Waits first for the storage to take the new list id, then for a list with two products;
        // single() requires exactly one list.
        withTimeout(5_000) { while (storage.sessionId != newList.id) delay(20) }
        val list = withTimeout(5_000) { repository.state.first { lists -> lists.any { it.productIds.size == 2 } } }.single()
        assertEquals(setOf("p001", "p002"), list.productIds.toSet())
    }
}
