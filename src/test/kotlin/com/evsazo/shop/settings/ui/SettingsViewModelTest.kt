package com.evsazo.shop.settings.ui

import android.content.Context
import android.os.Looper
import android.widget.TextView
import analytics.events.Analytics2
import analytics.events.FirebaseEvent
import app.cache.CacheClearer
import app.language.LanguageRepository
import app.language.SystemLanguageProvider
import app.messages.MessageDispatcher
import app.messages.ViewIds
import app.producthistory.ProductHistory
import app.producthistory.ProductHistoryRepository
import app.repository.SearchSuggestion
import app.review.data.ReviewStore
import app.session.AccountFixture
import app.settings2.SettingsRepository
import app.settings6.SettingsAnalytics
import app.theme2.ThemeRepository
import backend.Backend
import country.CountryProvider
import id.AppResetContract
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.flowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import preferences.SharedPreferencesStore
import java.io.File
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class SettingsViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun clearingTheCacheEmptiesTheCacheFolderAndSaysSo() {
        val accounts = AccountFixture(backend)
        val cached = File(context.cacheDir, "images/p001.jpg").apply { parentFile!!.mkdirs(); writeText("jpeg") }
        val viewModel = SettingsViewModel(
            456, "1.2.3",
            SettingsAnalytics(object : Analytics2 {
                override fun logEvent(event: FirebaseEvent) = Unit
                override fun setCurrentPage(value: String, fragTag: String?) = Unit
                override suspend fun resetAnalyticsData() = Unit
            }),
            object : AppResetContract {
                override fun resetAll() = Completable.complete()
                override fun restartApp(context: Context) = Unit
            },
            accounts.authentication,
            CacheClearer(context, Schedulers.trampoline()),
            LanguageRepository(SharedPreferencesStore("USER_SETTINGS", context), SystemLanguageProvider()),
            MessageDispatcher(context),
            object : ProductHistoryRepository {
                override suspend fun refreshHistory() = Unit
                override suspend fun fetchHistoryFor(productId: String) = Unit
                override suspend fun getProductHistory(page: Int, pageSize: Int): ProductHistory = error("not shown")
            },
            object : ReviewStore {
                override suspend fun save(p0: SearchSuggestion): Any = Unit
                override fun get() = flowOf(emptyList<SearchSuggestion>())
                override suspend fun load(): Any = Unit
            },
            accounts.sessions,
            ThemeSettingsViewModel(ThemeRepository(SharedPreferencesStore("DAY_NIGHT", context)), 35),
            SettingsRepository(SharedPreferencesStore("USER_SETTINGS", context), app.settings.SharedPreferencesStore(context), CountryProvider { Locale("nl", "NL") }),
        )

        viewModel.onItemClick(SettingsAction.PreferenceAction.ClearCache)
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(cached.exists())
        val message = ShadowToast.getLatestToast().view!!.findViewById<TextView>(ViewIds.actionLabel)!!
        assertEquals("Cache cleared", message.text.toString())
    }
}
