/*
 * Drives BulkEditViewModel through its state objects, going from Idle to Content, then selecting
 * products and calling a move or remove action, and collects the SnackBarData it sends on events.
 * The first scenario uses a real WishListRepository that calls a local Backend through Retrofit,
 * authenticated with the fixture account's sessions. It reads the lists back to check both the
 * move and its undo. The second scenario passes an UpdateInteractor whose every call throws, and
 * checks the error message and that the selection is kept. Both scenarios idle the main looper in
 * a loop until the expected state or message appears.
 */
package wishlist.bulkedit

import android.os.Looper
import app.analytics.noTracking
import app.di.RetrofitFactory
import app.di.SessionHeaderInterceptor
import app.session.testInstallationIds
import app.settings.RemoteSettings
import app.ui.components.FeedbackType
import app.wishlist.SnackBarData
import app.wishlist2.UpdateInteractor
import app.wishlist2.WishlistAnalyticsTracker
import app.wishlist2.WishlistSyncer
import backend.Backend
import bulkedit.BulkEditAnalytics
import com.evsazo.shop.features.Feature
import com.evsazo.shop.features.FeatureFlags
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import wishlist.WishListUpdateAnalytics
import wishlist.mapper.WishListMapper
import wishlist2.WishListApiFactory
import wishlist2.WishListRepository
import wishlistdata.WishListDetailsFixture

/** Two selected products move to another list, the message offers an undo, and the undo moves them back. */
@RunWith(RobolectricTestRunner::class)
class BulkEditViewModelTest {
    /**
     * The backend starts when the instance is built, and JUnit builds one instance per test
     * method, so each test gets a fresh backend, which tearDown stops.
     */
    private val backend = Backend().start()
    /**
     * The SupervisorJob keeps one failing child from cancelling the other coroutines, and the
     * repository and event collectors both run here.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * This settings object has no keys, so every typed lookup returns the default the caller
     * passes in.
     */
    private val settings = object : RemoteSettings {
        override suspend fun reset() = Unit
        override fun getRemoteValue(key: String) = ""
        override fun hasKey(key: String) = false
        override fun getInt(key: String, default: Int) = default
        override fun getString(key: String, defaultValue: String) = defaultValue
    }

    @After
    fun tearDown() {
        // Cancelling the scope ends the collectors and any repository work still running before
        // the backend goes down.
        scope.cancel()
        backend.stop()
    }

    @Test
    fun selectedProductsMoveToAnotherListAndTheUndoMovesThemBack() = runBlocking {
        val fixture = WishListDetailsFixture(backend)
        // The fixture creates the lists on the backend and returns their ids, with "Gifts" holding
        // three products and "Later" holding none.
        val from = fixture.createList("Gifts", listOf("p001", "p002", "p003"))
        val to = fixture.createList("Later", emptyList())
        // Each request builds a SessionHeaderInterceptor over the fixture account's sessions, so
        // calls carry that account's session.
        val client = OkHttpClient.Builder().addInterceptor { SessionHeaderInterceptor(fixture.account.sessions).intercept(it) }.build()
        val retrofit = RetrofitFactory.provideMainRetrofit(fixture.account.moshi, client, backend.baseUrl)
        val installationIds = testInstallationIds
        // Every feature reads as disabled.
        val flags = object : FeatureFlags {
            override fun setEnabled(feature: Feature, enabled: Boolean) = Unit
            override fun isEnabled(feature: Feature) = false
        }
        val tracker = noTracking
        val repository = WishListRepository(scope, installationIds, flags, WishListApiFactory(retrofit), WishListMapper(), fixture.account.sessions)
        val model = BulkEditViewModel(from, BulkEditAnalytics(tracker), WishlistSyncer(repository, WishlistAnalyticsTracker(tracker)), settings)
        val messages = mutableListOf<SnackBarData>()
        // Every event the model emits is appended to messages.
        val collecting = scope.launch { model.events.collect { messages += it } }

        (model.state.value as BulkEditUiState.Idle).onStart(emptyMap())
        (model.state.value as BulkEditUiState.Content).onSelectionChanged("p001", "o1")
        (model.state.value as BulkEditUiState.Content).onSelectionChanged("p003", "o3")
        (model.state.value as BulkEditUiState.Content).onMove(to, false)
        // Each pass runs the tasks queued on the main looper, and the loop repeats until the
        // move's result has turned the state into Removed.
        while (model.state.value !is BulkEditUiState.Removed) shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("p001", "p003"), (model.state.value as BulkEditUiState.Removed).products)
        // The lists are read back from the backend through the fixture's own repository, not
        // through the model.
        fun items(id: String) = runBlocking { fixture.repository.getWishListDetails(id, 0, 12, null).items.map { it.productId } }
        assertEquals(listOf("p002"), items(from))
        // This check compares sets, so the order of products in the target list is not checked.
        assertEquals(setOf("p001", "p003"), items(to).toSet())
        // The message is resolved against the application's resources and names the target list,
        // "Later".
        assertEquals("Moved to Later", messages.single().message.format(RuntimeEnvironment.getApplication()).toString())
        assertEquals(FeedbackType.Confirm, messages.single().type)

        // Undo is set on the move message, and invoking it starts the reverse move, so the loop
        // waits until "Gifts" holds three products again.
        messages.single().undo!!.invoke()
        while (items(from).size < 3) shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<String>(), items(to))
        collecting.cancel()
    }

    @Test
    fun aFailedRemoveShowsTheGenericErrorAndKeepsTheSelection() = runBlocking {
        // Every operation throws IllegalStateException("offline") through error().
        val offline = object : UpdateInteractor {
            override suspend fun addProducts(wishlistId: String, products: List<String>, update: WishListUpdateAnalytics?) = error("offline")
            override suspend fun moveProducts(fromWishlistId: String, toWishlistId: String, products: List<String>) = error("offline")
            override suspend fun removeProducts(wishlistId: String, products: List<String>, update: WishListUpdateAnalytics?) = error("offline")
            override suspend fun addProduct(productId: String, wishListId: String, analytics: WishListUpdateAnalytics?) = error("offline")
            override suspend fun removeProduct(productId: String, wishListId: String, analytics: WishListUpdateAnalytics?) = error("offline")
        }
        val model = BulkEditViewModel("w1", BulkEditAnalytics(noTracking), offline, settings)
        val messages = mutableListOf<SnackBarData>()
        // UNDISPATCHED starts the collector on this thread at once, so it is already subscribed
        // before onRemove can emit.
        val collecting = scope.launch(start = CoroutineStart.UNDISPATCHED) { model.events.collect { messages += it } }

        (model.state.value as BulkEditUiState.Idle).onStart(emptyMap())
        (model.state.value as BulkEditUiState.Content).onSelectionChanged("p001", "o1")
        (model.state.value as BulkEditUiState.Content).onRemove()
        // The loop idles the main looper until the failure's message has been collected.
        while (messages.isEmpty()) shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Something went wrong", messages.single().message.format(RuntimeEnvironment.getApplication()).toString())
        // After the failure the state is still Content, and p001 is still selected.
        assertEquals(listOf("p001"), (model.state.value as BulkEditUiState.Content).selectedProducts.map { it.productId })
        collecting.cancel()
    }
}
