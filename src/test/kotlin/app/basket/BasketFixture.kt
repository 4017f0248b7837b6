/*
 * Shared basket fixtures. basketRepository wires the app's real basket repository to a given
 * backend and coroutine scope, with an anonymous session, Dutch settings and a privacy interactor
 * that reports consent once. awaitSuccess polls a basket view model until its UI state is a
 * Success that meets a check.
 */
package app.basket

import android.os.Looper
import app.consent.PrivacyInteractor
import app.di.RetrofitFactory
import app.session.Session
import app.session.testSessions
import app.settings2.SettingsRepository
import backend.Backend
import basket.BasketAddItem
import basket.BasketData
import basket.BasketUpdateItem
import basket.mapper.BasketButtonController
import basket.mapper.BasketButtonStateHolder
import basket.mapper.BasketItemMapper
import basket.mapper.BasketMapper
import basket.mapper.BasketRequestMapper
import basket.mapper.BasketResultMapper
import basket.mapper.EndorsementMapper
import basket.mapper.ErrorMessageMapper
import basket.mapper.MessageMapper
import basket.mapper.SubscriptionMapper
import basket.mapper.SummaryMapper
import com.evsazo.shop.basket2.ui.BasketState
import com.evsazo.shop.basket2.ui.BasketViewModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.evsazo.shop.money.json.BigDecimalAdapter
import com.evsazo.shop.money.json.CurrencyAdapter
import com.evsazo.shop.money.json.MonetaryValueAdapter
import country.CountryProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.SharedPreferencesStore
import java.util.Locale

/** The app's basket repository over its own Retrofit service, against [backend], with an anonymous session. */
fun basketRepository(backend: Backend, scope: CoroutineScope): BasketRepositoryImpl {
    val context = RuntimeEnvironment.getApplication()
    // The money adapters are added before the reflection factory is placed last, so they win for
    // currency, decimal and monetary fields.
    val moshi = Moshi.Builder().add(CurrencyAdapter()).add(BigDecimalAdapter()).add(MonetaryValueAdapter()).addLast(KotlinJsonAdapterFactory()).build()
    val retrofit = RetrofitFactory.provideMainRetrofit(moshi, OkHttpClient(), backend.baseUrl)
    val sessions = testSessions(anonymous = true)
    // Gives the anonymous session the fixed id "basket-test".
    sessions.session = Session(null, "basket-test", null)
    // The country provider fixes the locale at nl-NL, whatever the JVM default is.
    val settings = SettingsRepository(
        SharedPreferencesStore("USER_SETTINGS", context),
        app.settings.SharedPreferencesStore(context),
        CountryProvider { Locale("nl", "NL") },
    )
    // One SubscriptionMapper serves both the result mapper and the basket mapper.
    val subscriptions = SubscriptionMapper()
    val mapper = BasketMapper(
        BasketButtonController(), EndorsementMapper(), BasketItemMapper(), MessageMapper(), ErrorMessageMapper(),
        BasketResultMapper(subscriptions), subscriptions, SummaryMapper(), BasketButtonStateHolder(), sessions, settings,
    )
    // Consent emits once and then completes, while events and statuses stay empty, so the
    // repository never waits on consent.
    val privacy = object : PrivacyInteractor {
        override fun observeConsent() = flowOf(Unit)
        override val events = emptyFlow<app.consent.Consent>()
        override val consentStatuses = emptyMap<app.consent.ConsentKey, app.consent.ConsentStatus>()
        override val consentStatusFlow = MutableSharedFlow<app.consent.ConsentStatus>()
        override fun startCollecting(scope: CoroutineScope) = Unit
    }
    // The same sessions object goes to both the mapper and the repository, so both see the same
    // anonymous session.
    return BasketRepositoryImpl(scope, BasketApiFactory.createApi(retrofit), mapper, BasketRequestMapper(), privacy, sessions)
}

/** The first basket state that meets [check]: the shared state may still hold the one before. */
fun BasketViewModel.awaitSuccess(check: (BasketState.Success) -> Boolean): BasketState.Success {
    // Up to 500 rounds, each at least 20 ms, so the wait lasts roughly 10 s or more before giving
    // up.
    repeat(500) {
        // The state is updated through the main looper, so each round runs its pending work first.
        shadowOf(Looper.getMainLooper()).idle()
        (getUiState().value as? BasketState.Success)?.takeIf(check)?.let { return it }
        Thread.sleep(20)
    }
    // The last state is put in the message to show what the basket reached instead.
    throw AssertionError("no such basket state; last: ${getUiState().value}")
}
