/*
 * Builds a SettingsViewModel directly from real repositories over SharedPreferences stores plus
 * inline stubs, so screen and view-model tests need only a context and an AccountFixture.
 * Analytics, app reset, product history and review storage are replaced by objects that return at
 * once. CacheClearer runs on the RxJava trampoline scheduler, so clearing work happens on the
 * calling thread. The fixed 456 and "1.2.3" are what SettingsScreenTest expects to see as "1.2.3
 * (456)".
 */
package com.evsazo.shop.settings.ui

import android.content.Context
import analytics.events.Analytics2
import analytics.events.FirebaseEvent
import app.cache.CacheClearer
import app.language.LanguageRepository
import app.language.SystemLanguageProvider
import app.messages.MessageDispatcher
import app.producthistory.ProductHistory
import app.producthistory.ProductHistoryRepository
import app.repository.SearchSuggestion
import app.review.data.ReviewStore
import app.session.AccountFixture
import app.settings2.SettingsRepository
import app.settings6.SettingsAnalytics
import app.theme2.ThemeRepository
import country.CountryProvider
import id.AppResetContract
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.flowOf
import preferences.SharedPreferencesStore
import java.util.Locale

/** The settings view model over the app's own classes, as the settings screen gets it; version 1.2.3 (456). */
fun settingsViewModel(context: Context, accounts: AccountFixture): SettingsViewModel =
    SettingsViewModel(
        456, "1.2.3",
        SettingsAnalytics(object : Analytics2 {
            // Every analytics call is swallowed.
            override fun logEvent(event: FirebaseEvent) = Unit
            override fun setCurrentPage(value: String, fragTag: String?) = Unit
            override suspend fun resetAnalyticsData() = Unit
        }),
        object : AppResetContract {
            // resetAll completes at once and restartApp does nothing, so a reset finishes without
            // restarting the process.
            override fun resetAll() = Completable.complete()
            override fun restartApp(context: Context) = Unit
        },
        accounts.authentication,
        CacheClearer(context, Schedulers.trampoline()),
        LanguageRepository(SharedPreferencesStore("USER_SETTINGS", context), SystemLanguageProvider()),
        MessageDispatcher(context),
        object : ProductHistoryRepository {
            // Refreshing and fetching history return at once without touching any backend.
            override suspend fun refreshHistory() = Unit
            override suspend fun fetchHistoryFor(productId: String) = Unit
            // getProductHistory throws IllegalStateException, so any path that pages the product
            // history fails the test.
            override suspend fun getProductHistory(page: Int, pageSize: Int): ProductHistory = error("not shown")
        },
        object : ReviewStore {
            override suspend fun save(p0: SearchSuggestion): Any = Unit
            override suspend fun add(p0: SearchSuggestion): Any = Unit
            // get emits one empty list and completes.
            override fun get() = flowOf(emptyList<SearchSuggestion>())
            override suspend fun load(): Any = Unit
        },
        accounts.sessions,
        ThemeSettingsViewModel(ThemeRepository(SharedPreferencesStore("DAY_NIGHT", context)), 35),
        SettingsRepository(SharedPreferencesStore("USER_SETTINGS", context), app.settings.SharedPreferencesStore(context), CountryProvider { Locale("nl", "NL") }),
    )
