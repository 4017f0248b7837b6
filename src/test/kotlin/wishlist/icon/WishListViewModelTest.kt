package wishlist.icon

import app.coroutines2.SuspendingLoader
import app.di.RetrofitFactory
import app.session.Login
import app.session.SessionManager
import app.session.SessionStateHolder
import app.session.SessionStore
import app.wishlist2.WishlistClearer
import app.wishlist2.WishlistFlowSource
import android.os.Looper
import backend.Backend
import com.evsazo.shop.features.Feature
import com.evsazo.shop.features.FeatureFlags
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.reactivex.rxjava3.core.Completable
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
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    private val sessions = object : SessionManager, SessionStore by SessionStateHolder() {
        override fun loginWithPassword(login: Login) = error("not used")
        override fun loginWithToken(login: Login) = error("not used")
        override fun terminateSessionAsync(onLogout: Boolean): Completable = error("not used")
        override fun logoutAndRefreshSession(onLogout: Boolean): Completable = error("not used")
        override fun isAnonymous() = true
        override fun isPasswordLoggedIn() = false
    }
    private val installationIds = object : SuspendingLoader {
        override suspend fun load(): Any = "installation"
        override suspend fun save(): Any = Unit
    }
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
    fun theHeartOnTwoProductsPutsThemOnTheList() = runBlocking {
        val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
        val retrofit = RetrofitFactory.provideMainRetrofit(moshi, OkHttpClient(), backend.baseUrl)
        val repository = WishListRepository(scope, installationIds, featureFlags, WishListApiFactory(retrofit), WishListMapper(), sessions)
        val viewModel = WishListViewModel(WishlistFlowSource(repository))
        val hearts = listOf("p001", "p002", "p003").map { viewModel.isInWishList(it) }
        val collecting = scope.launch { hearts.forEach { heart -> launch { heart.collect {} } } }
        val list = withTimeout(5_000) { repository.state.first { it.isNotEmpty() } }.single()

        repository.addProducts(list.id, listOf("p001"), "session")
        repository.addProducts(list.id, listOf("p002"), "session")
        WishlistClearer(repository).refresh()

        withTimeout(5_000) { repository.state.first { it.single().productIds.size == 2 } }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true, true, false), hearts.map { it.value })
        assertEquals(listOf("p001", "p002"), repository.state.value.single().productIds)
        collecting.cancel()
    }
}
