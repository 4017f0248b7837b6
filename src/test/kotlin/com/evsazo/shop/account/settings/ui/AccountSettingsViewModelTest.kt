/*
 * Builds AccountSettingsViewModel from a password-logged-in test session, a no-op tracker, a
 * WebshopUrlProvider whose URL creator points at the backend, and a PrivacyConsentRepository using
 * the backend's ConsentApi. It collects events and UI state in its own scope and idles the main
 * looper until the state offers the data-sharing menu. It then sends the data-sharing click and
 * waits for an OpenUrlEvent. Last, it opens that URL in a WebViewFragment in the account tab and
 * loads the page to check its title.
 */
package com.evsazo.shop.account.settings.ui

import actions.AccountAction
import android.os.Looper
import app.component.PrivacyConsentRepository
import app.di.RetrofitFactory
import app.fennerix.AccountTracker
import app.fennerix.WebshopUrlProvider
import app.session.Login
import app.session.Session
import app.url.WebshopUrlCreator
import analytics.factory.ConsentApi
import app.analytics.noTracking
import app.session.testSessions
import app.webview.loadPage
import backend.Backend
import com.evsazo.shop.settings.overview.accountTabShowing
import com.evsazo.shop.settings.overview.detail
import com.evsazo.shop.web.ui.WebViewFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import remoteconfig.RemoteConfigRepository

/** A logged-in user's account settings offer the backend's data-sharing choice, which opens its web-shop page with the choices. */
@RunWith(RobolectricTestRunner::class)
class AccountSettingsViewModelTest {
    private val backend = Backend().start()
    /**
     * With no dispatcher given, coroutines launched here run on Dispatchers.Default. SupervisorJob
     * keeps one failing collector from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob())

    /**
     * The session store starts not anonymous and password-logged-in. The session itself is set
     * inside the test.
     */
    private val sessions = testSessions(anonymous = false, passwordLoggedIn = true)

    private val tracker = noTracking

    @After
    fun tearDown() {
        scope.cancel()
        backend.stop()
    }

    @Test
    fun dataSharingIsOfferedFromTheBackendsConsentAndOpensItsWebShopPage() {
        val api = RetrofitFactory.provideMainRetrofit(
            Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build(), OkHttpClient(), backend.baseUrl
        ).create(ConsentApi::class.java)
        // Set before the view model and consent repository are built, so both start with this
        // logged-in user.
        sessions.session = Session(login = Login("Ann", "p-1", "c-1", "ann@shop.example", "s-1"), shoppingSessionId = "s-1", anonymousWishListId = null)
        val webShop = object : WebshopUrlCreator {
            // Trims the base URL's trailing slash, so a path starting with "/" joins with a single
            // slash.
            override fun buildUrl(path: String) = backend.baseUrl.trimEnd('/') + path
            // The localized form is the same as the plain one here.
            override fun buildLocalizedUrl(path: String) = buildUrl(path)
        }
        val viewModel = AccountSettingsViewModel(sessions, AccountTracker(tracker),
            WebshopUrlProvider(RemoteConfigRepository(FirebaseRemoteConfig.getInstance()), webShop),
            PrivacyConsentRepository(scope, sessions, api))
        val events = mutableListOf<AccountSettingsEvent>()
        // The collector appends on a Default thread while the loops below read the list from the
        // test thread.
        scope.launch { viewModel.eventFlow.collect { events += it } }
        // An empty collector keeps uiState subscribed while it is polled.
        scope.launch { viewModel.uiState.collect {} }

        // Counted, not timed: Robolectric's clock, which System.currentTimeMillis reads here, may be moved on by other tests.
        for (i in 1..1000) {
            // Stops once the state equals Recognized with the menu. After 1000 passes of at least
            // 10 ms each, the assertion below reports the last state.
            if (viewModel.uiState.value == AccountSettingsState.Recognized(showDataSharingMenu = true)) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(AccountSettingsState.Recognized(showDataSharingMenu = true), viewModel.uiState.value)

        // Sent only after the menu state was reached.
        viewModel.onAction(AccountAction.PRIVACY_DATA_SHARING_CHOOSE_SETTINGS_CLICKED)
        for (i in 1..1000) {
            // Waits for any event. single below then fails if more than one arrived.
            if (events.isNotEmpty()) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The cast fails the test if the one event is not an OpenUrlEvent.
        val url = (events.single() as AccountSettingsEvent.OpenUrlEvent).url
        assertEquals(backend.baseUrl.trimEnd('/') + "/nl/rnwy/consent/only-data-sharing-modal", url)
        // The page, opened in the account tab as the fragment does, lists the choices.
        val page = accountTabShowing(WebViewFragment.newInstance(url)).detail
        // loadPage fetches the URL the web view was last asked to load and returns the page's
        // title.
        assertEquals("Sharing data with partners", loadPage(page.requireView().findViewById(webview.R.id.webview_inner_webview)!!))
    }
}
