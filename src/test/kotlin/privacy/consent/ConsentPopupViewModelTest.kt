/*
 * Drives the consent popup view model against a local Backend over real Retrofit and Moshi HTTP,
 * and checks that a custom choice saved from the popup comes back through the repository's consent
 * state. The test waits for consent with a positive version, opens the adjust screen, flips one
 * preference and saves. It then polls the repository until the saved value appears. The repository
 * and the view model share one session manager and one coroutine scope, and tearDown cancels that
 * scope before stopping the backend.
 */
package privacy.consent

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.component.PrivacyConsentRepository
import app.consent.ConsentKey
import app.consent.ConsentStatus
import app.di.RetrofitFactory
import app.session.Session
import analytics.factory.ConsentApi
import app.analytics.noTracking
import app.session.testSessions
import backend.Backend
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import privacy.consent2.PrivacyAction
import privacy.consent2.SetCustomPreferences
import privacy.consent2.ShowConsent

@RunWith(RobolectricTestRunner::class)
class ConsentPopupViewModelTest {
    private val backend = Backend().start()
    private val scope = CoroutineScope(SupervisorJob())

    private val sessions = testSessions(anonymous = true)

    private val tracker = noTracking

    @After
    fun tearDown() {
        scope.cancel()
        backend.stop()
    }

    /**
     * Polls the condition for up to ten seconds, draining the Robolectric main looper each round
     * so posted main-thread work runs. On timeout it returns silently, so a failure shows up in
     * the assertion that follows rather than here.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun customChoicesSavedInThePopupAreSentToTheBackendAndReadBack() {
        val api = RetrofitFactory.provideMainRetrofit(
            Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build(), OkHttpClient(), backend.baseUrl
        ).create(ConsentApi::class.java)
        sessions.session = Session(login = null, shoppingSessionId = "s-1", anonymousWishListId = null)
        val privacy = PrivacyConsentRepository(scope, sessions, api)
        val viewModel = ConsentPopupViewModel(privacy, ConsentAnalytics(tracker), SavedStateHandle())

        // A state other than ShowConsent, or a consent version of 0, counts as not loaded yet. The
        // loop ends once consent with a positive version from the backend arrives.
        waitFor { ((viewModel.state.value as? ShowConsent)?.consent?.dataUsage?.version ?: 0) > 0 }
        val consent = (viewModel.state.value as ShowConsent).consent
        // The adjust screen is opened first because the cast to SetCustomPreferences two lines
        // down expects the state that this click and the preference change lead to.
        viewModel.onClick(PrivacyAction.ShowAdjustConsentScreen(consent))
        viewModel.onClick(PrivacyAction.ChangeSinglePreference(consent, ConsentKey.INTERNAL_BEHAVIOURAL, true))
        // Checks the in-memory choice before saving, so a later failure points at the save round
        // trip rather than at the toggle.
        assertEquals(true, (viewModel.state.value as SetCustomPreferences).consentChoices[ConsentKey.INTERNAL_BEHAVIOURAL])
        viewModel.onClick(PrivacyAction.SavePreferences(consent))

        // Saving runs asynchronously through the repository's scope, so the test polls its consent
        // state. EXTERNAL_BEHAVIOURAL was never touched and is expected to read DECLINED.
        waitFor { privacy.consentState.value.dataUsage.preferences[ConsentKey.INTERNAL_BEHAVIOURAL] == ConsentStatus.ACCEPTED }
        val read = privacy.consentState.value.dataUsage.preferences
        assertEquals(ConsentStatus.ACCEPTED, read[ConsentKey.INTERNAL_BEHAVIOURAL])
        assertEquals(ConsentStatus.DECLINED, read[ConsentKey.EXTERNAL_BEHAVIOURAL])
    }
}
