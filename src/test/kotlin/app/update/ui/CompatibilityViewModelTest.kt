/*
 * Builds a CompatibilityRepository that reports this build as version code 0. It wraps that
 * repository in CompatibilityStatusRepository and CompatibilityViewModel on a Main.immediate
 * scope, and collects the view model's state. It then runs the Robolectric main looper until the
 * state is non-null or ten seconds pass, and expects a RequireUpdate destination whose title
 * formats to "Update required".
 */
package app.update.ui

import android.os.Looper
import app.compatibility.CompatibilityRepository
import app.compatibility.CompatibilityService
import app.compatibility.CompatibilityStatusRepository
import app.di.RetrofitFactory
import app.language.LanguageRepository
import app.language.SystemLanguageProvider
import app.navigation4.Destination
import backend.Backend
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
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
class CompatibilityViewModelTest {
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun aVersionTheBackendNoLongerSupportsIsSentToTheUpdateScreen() {
        val retrofit = RetrofitFactory.provideMainRetrofit(
            Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build(), OkHttpClient(), backend.baseUrl
        )
        // The backend stand-in asks for version code 1 at least; this build says 0.
        val source = CompatibilityRepository(retrofit.create(CompatibilityService::class.java), 35, "0.9", 0)
        // Mode 0 is Context.MODE_PRIVATE. These preferences back the LanguageRepository handed to
        // the status repository.
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("user_settings", 0)
        // Main.immediate runs on the Robolectric main looper, which is why the loop below has to
        // idle that looper.
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        val viewModel = CompatibilityViewModel(
            CompatibilityStatusRepository(source, scope, LanguageRepository(SharedPreferencesStore(prefs), SystemLanguageProvider()))
        )
        // An empty collector keeps state subscribed while the loop polls; cancelling the scope
        // later ends it.
        scope.launch { viewModel.state.collect {} }

        val end = System.currentTimeMillis() + 10_000
        while (viewModel.state.value == null && System.currentTimeMillis() < end) {
            // Each pass runs the queued main-looper tasks, then sleeps 10 ms so work on other
            // threads, such as the HTTP call, can finish.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        scope.cancel()

        // The cast throws if the state is still null after the timeout or is another destination,
        // which fails the test.
        val destination = viewModel.state.value as Destination.RequireUpdate
        // The title is formatted with the application context to get its text.
        assertEquals("Update required", destination.title.format(RuntimeEnvironment.getApplication()).toString())
    }
}
