/*
 * Checks that choosing a language stores it, marks it selected, clears the search history and
 * changes the app shell's texts. The backend's address is published under
 * ShopEnvironmentSource.PROPERTY before the tests run. The view model and its interactor each get
 * their own repository over the same preference file. Waiting is done by polling the view model's
 * LiveData while idling the Robolectric main looper. After the test, the backend is stopped and
 * the app locales are reset.
 */
package languageselection2

import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import app.fragment.MainTab
import app.language.Language
import app.language.LanguageRepository
import app.language.LanguageSelectionInteractor
import app.language.SystemLanguageProvider
import app.repository.SearchSuggestion
import app.main.MainResourceIds
import app.review.data.ReviewStore
import backend.Backend
import com.evsazo.shop.main.ui.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import environment.ShopEnvironmentSource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import preferences.SharedPreferencesStore

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LanguageViewModelTest {
    private val backend = Backend().start().also { System.setProperty(ShopEnvironmentSource.PROPERTY, it.baseUrl) }
    /**
     * Lazy, because with lazy application loading the application should only be fetched once a
     * test needs it.
     */
    private val context by lazy { RuntimeEnvironment.getApplication() }

    @After
    fun stop() {
        backend.stop()
        // Activities of later tests keep their own texts.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(""))
    }

    // A fresh repository over the same preference file, as after a restart of the app.
    private fun settings() = LanguageRepository(SharedPreferencesStore("USER_SETTINGS", context), SystemLanguageProvider())

    @Test
    fun aChosenLanguageIsStoredMarkedSelectedShownAndTheSearchHistoryCleared() = runBlocking {
        var historyCleared = false
        // A search history that records only whether load() was called; the test counts that call
        // as the history being cleared.
        val history = object : ReviewStore {
            override suspend fun save(p0: SearchSuggestion): Any = Unit
            override suspend fun add(p0: SearchSuggestion): Any = Unit
            override fun get() = flowOf(emptyList<SearchSuggestion>())
            override suspend fun load(): Any { historyCleared = true; return Unit }
        }
        val viewModel = LanguageViewModel(settings(), LanguageSelectionInteractor(settings()), history)

        viewModel.selectLanguage(Language.FRENCH_BELGIUM)
        // Polls for up to 5 seconds, idling the main looper every 20 ms so posted LiveData updates
        // are delivered, until the language state is set.
        val end = System.currentTimeMillis() + 5_000
        while (viewModel.languageStateLiveData.value == null && System.currentTimeMillis() < end) {
            Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(Unit, viewModel.languageStateLiveData.value)
        assertEquals(true, historyCleared)
        // A brand-new repository reads the choice back from the preference file, so the language
        // was stored and not only kept in memory.
        assertEquals(Language.FRENCH_BELGIUM, settings().getLanguage())
        assertEquals(Language.FRENCH_BELGIUM, viewModel.languages.first().single { it.isSelected }.language)
        // The recreated shell shows the language's texts.
        val shell = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val bar = shell.findViewById<BottomNavigationView>(MainResourceIds.mainToolbarId)!!
        // With the locale switched, the settings tab in the bottom bar of a newly built
        // MainActivity carries its French title.
        assertEquals("Compte", bar.menu.findItem(MainTab.SETTINGS.menuItemId).title.toString())
    }
}
