package languageselection2

import android.os.Looper
import app.language.Language
import app.language.LanguageRepository
import app.language.LanguageSelectionInteractor
import app.language.SystemLanguageProvider
import app.repository.SearchSuggestion
import app.review.data.ReviewStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.SharedPreferencesStore

@RunWith(RobolectricTestRunner::class)
class LanguageViewModelTest {
    private val context = RuntimeEnvironment.getApplication()

    // A fresh repository over the same preference file, as after a restart of the app.
    private fun settings() = LanguageRepository(SharedPreferencesStore("USER_SETTINGS", context), SystemLanguageProvider())

    @Test
    fun aChosenLanguageIsStoredMarkedSelectedAndTheSearchHistoryCleared() = runBlocking {
        var historyCleared = false
        val history = object : ReviewStore {
            override suspend fun save(p0: SearchSuggestion): Any = Unit
            override fun get() = flowOf(emptyList<SearchSuggestion>())
            override suspend fun load(): Any { historyCleared = true; return Unit }
        }
        val viewModel = LanguageViewModel(settings(), LanguageSelectionInteractor(settings()), history)

        viewModel.selectLanguage(Language.FRENCH_BELGIUM)
        val end = System.currentTimeMillis() + 5_000
        while (viewModel.languageStateLiveData.value == null && System.currentTimeMillis() < end) {
            Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(Unit, viewModel.languageStateLiveData.value)
        assertEquals(true, historyCleared)
        assertEquals(Language.FRENCH_BELGIUM, settings().getLanguage())
        assertEquals(Language.FRENCH_BELGIUM, viewModel.languages.first().single { it.isSelected }.language)
    }
}
