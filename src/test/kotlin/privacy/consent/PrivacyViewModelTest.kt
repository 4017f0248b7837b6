/*
 * Checks that PrivacyViewModel emits a consent dialog event once the onboarding-shown flag is set
 * and the consent fetched from a local Backend requires consent. The flag is written to a
 * shared-preferences store on the Robolectric application before the view model is built. Events
 * are gathered into a list through observeForever. The loop drains the main looper until an event
 * with a positive version arrives or ten seconds pass.
 */
package privacy.consent

import android.os.Looper
import app.component.PrivacyConsentRepository
import app.consent.Consent
import app.di.RetrofitFactory
import app.session.Session
import analytics.factory.ConsentApi
import app.session.testSessions
import backend.Backend
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import okhttp3.OkHttpClient
import onboarding.OnboardingPrefs
import onboarding.PreferenceFlagStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.SharedPreferencesStore

@RunWith(RobolectricTestRunner::class)
class PrivacyViewModelTest {
    private val backend = Backend().start()
    private val scope = CoroutineScope(SupervisorJob())

    private val sessions = testSessions(anonymous = true)

    @After
    fun tearDown() {
        scope.cancel()
        backend.stop()
    }

    @Test
    fun consentPopupIsAskedForOnceOnboardingWasShownAndConsentIsRequired() {
        val api = RetrofitFactory.provideMainRetrofit(
            Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build(), OkHttpClient(), backend.baseUrl
        ).create(ConsentApi::class.java)
        sessions.session = Session(login = null, shoppingSessionId = "s-2", anonymousWishListId = null)
        val flags = PreferenceFlagStore(SharedPreferencesStore("FLAGS", RuntimeEnvironment.getApplication()))
        // The flag is set before the view model exists, so onboarding already reads as shown when
        // the view model starts observing consent.
        flags.setFlag(OnboardingPrefs.instance.onboardingShownPref, true)

        val viewModel = PrivacyViewModel(PrivacyConsentRepository(scope, sessions, api), flags)
        val asked = mutableListOf<Consent>()
        viewModel.dialogEvents.observeForever { asked += it }

        val end = System.currentTimeMillis() + 10_000
        // Events with version 0 do not count; only a positive version ends the wait. If no event
        // arrives within ten seconds, asked.last() throws NoSuchElementException instead of the
        // assertion failing.
        while (asked.none { it.dataUsage.version > 0 } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(true, asked.last().dataUsage.isConsentRequired)
    }
}
