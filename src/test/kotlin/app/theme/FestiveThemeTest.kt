/*
 * Sets the backend's theme to CHRISTMAS and builds ThemeRepositoryImpl on a ThemeApi client, a
 * SharedPreferencesStore and an IO scope. It then polls getCurrentTheme until the value leaves
 * DEFAULT or ten seconds pass. The test never asks for a fetch, so it relies on the repository
 * loading the theme by itself in the scope it was given.
 */
package app.theme

import app.di.RetrofitFactory
import backend.Backend
import com.evsazo.shop.configuration.FestiveTheme
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import preferences.SharedPreferencesStore

@RunWith(RobolectricTestRunner::class)
class FestiveThemeTest {
    private val backend = Backend().start()
    /**
     * SupervisorJob keeps one failing child from cancelling the scope. Dispatchers.IO keeps the
     * repository's work off the test thread, which sits in the sleep loop.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @After
    fun tearDown() {
        // The scope is cancelled first, so repository work stops before the server it calls goes
        // away.
        scope.cancel()
        backend.stop()
    }

    @Test
    fun theThemeTheBackendAnnouncesBecomesTheAppsFestiveTheme() {
        // Set before the repository is built, so its first read already sees CHRISTMAS.
        backend.shop.theme = "CHRISTMAS"
        val retrofit = RetrofitFactory.provideMainRetrofit(
            Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build(), OkHttpClient(), backend.baseUrl
        )
        val prefs = SharedPreferencesStore("THEME", RuntimeEnvironment.getApplication())
        val repository = ThemeRepositoryImpl(scope, retrofit.create(ThemeApi::class.java), prefs, false)

        val end = System.currentTimeMillis() + 10_000
        // Polls every 10 ms for at most 10,000 ms. On timeout the loop just ends, and the
        // assertion below reports the theme that is still current.
        while (repository.getCurrentTheme() == FestiveTheme.DEFAULT && System.currentTimeMillis() < end) Thread.sleep(10)

        assertEquals(FestiveTheme.CHRISTMAS, repository.getCurrentTheme())
        assertEquals(true, repository.getCurrentTheme().isThemeWithSnow())
    }
}
