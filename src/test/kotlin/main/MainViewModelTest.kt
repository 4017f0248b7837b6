/*
 * Checks two things the shell's view model derives from the basket: the badge count and the dialog
 * shown when the basket belongs to another shop country. Each test adds items to the backend's
 * basket through a repository on an IO scope, then builds the view model with a stored country of
 * NL. It observes a LiveData and polls it while idling the main looper. tearDown cancels the scope
 * before stopping the backend, so no basket call still runs against a stopped server.
 */
package main

import android.os.Looper
import app.basket.BasketRepositoryImpl
import app.basket.basketRepository
import app.basket2.BasketQuantityProvider
import app.components.factory.MaintenanceCheck
import app.settings2.SettingsRepository
import appupdate2.AppUpdateLifecycleObserver
import backend.Backend
import basket.BasketAddItem
import bottomnavigation.BottomNavigationViewVisibilityHelper
import com.evsazo.shop.user.country.Country
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import country.CountryProvider
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.SharedPreferencesStore

@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {
    private val backend = Backend().start()
    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the basket's other work on
     * the same scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @After
    fun tearDown() {
        // Cancelled before backend.stop(), so the basket's coroutines end before the server they
        // call goes away.
        scope.cancel()
        backend.stop()
    }

    @Test
    fun basketBadgeShowsTheBackendBasketsItemCount() {
        val basket = basketRepository(backend, scope)
        runBlocking {
            // runBlocking waits for both additions before the view model is built, so the
            // backend's basket already holds two items.
            basket.addItem(BasketAddItem("p001", ""), null)
            basket.addItem(BasketAddItem("p002", ""), null)
        }
        val viewModel = mainViewModel(basket)
        val badges = mutableListOf<Int?>()
        viewModel.basketBadge().observeForever { badges += it }

        val end = System.currentTimeMillis() + 10_000
        // Polls for up to 10 seconds, idling the main looper every 10 ms so LiveData values get
        // through, until the latest badge is 2; an empty list counts as not yet there.
        while (badges.lastOrNull() != 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals(2, badges.last())
    }

    @Test
    fun aBasketMovedToAnotherShopCountryAsksWhichShopToUse() {
        val basket = basketRepository(backend, scope)
        runBlocking { basket.addItem(BasketAddItem("p001", ""), null) }
        // Moves the backend's shop context to country BE with an HTTP PUT; 204 means it was
        // accepted with no response body.
        val put = java.net.URL(backend.baseUrl + "stand-in/shop-context?country=BE").openConnection() as java.net.HttpURLConnection
        put.requestMethod = "PUT"
        assertEquals(204, put.responseCode)
        val viewModel = mainViewModel(basket)
        val asked = mutableListOf<Country>()
        viewModel.dialogRequests().observeForever { asked += it }
        // Reloading the basket page makes the repository see the BE basket, which differs from the
        // stored NL country.
        basket.fetchPage()

        val end = System.currentTimeMillis() + 10_000
        while (asked.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        // Exactly one request, and it names BE, the basket's country, not the stored NL.
        assertEquals(listOf(Country.BE), asked)
    }

    /** The shell's view model over [basket], with the stored country NL. */
    private fun mainViewModel(basket: BasketRepositoryImpl): MainViewModel {
        val context = RuntimeEnvironment.getApplication()
        // Two preference stores over the same context, plus a country provider fixed to nl-NL,
        // give the stored country NL that the second test compares with.
        val settings = SettingsRepository(
            SharedPreferencesStore("USER_SETTINGS", context), app.settings.SharedPreferencesStore(context), CountryProvider { Locale("nl", "NL") },
        )
        return MainViewModel(
            BasketQuantityProvider(basket), AppUpdateLifecycleObserver(AppUpdateManagerFactory.create(context)), settings,
            BottomNavigationViewVisibilityHelper(), MaintenanceCheck(OkHttpClient(), backend.baseUrl),
        )
    }
}
