/*
 * Builds OnboardingViewModel from fakes: a privacy repository that records saved consents,
 * in-memory language and country settings, proxies that throw on unexpected calls, and a real
 * preference flag store. The viewModel helper's three booleans choose which steps exist through
 * the JsonAdapterOptions answers, and collectActions records the navigation events as they are
 * emitted. Tests send events directly and use settle only where work completes off the test
 * thread.
 */
package com.evsazo.shop.onboarding.ui

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import app.analytics.noTracking
import basket.BasketUpdateAnalytics
import basket.BasketUpdateItem
import app.basket2.CheckoutEventListener
import app.basket2.CountryUpdateFacade
import app.consent.Consent
import app.consent.ConsentDataInfo
import app.consent.ConsentKey
import app.consent.ConsentScreenLabels
import app.consent.ConsentStatus
import app.consent.PrivacyRepository
import app.inbox.CountrySelector
import app.inbox.InboxCategory
import app.language.Language
import app.language.LanguageSelectionInteractor
import app.language.LanguageSettings
import app.network.options.JsonAdapterOptions
import app.onboarding3.OnboardingStep
import app.onboarding3.OnboardingTracker
import app.player.UserSessionViewModel
import app.session.SessionStore
import app.settings2.UserSettings
import com.evsazo.shop.onboarding.ui.BasicFilter.ConsentEvent
import com.evsazo.shop.onboarding.ui.BasicFilter.NavigationEvent
import com.evsazo.shop.user.country.Country
import consent.OnboardingConsentViewModel
import countryswitch.CountrySwitchInteractor
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
import onboarding.OnboardingPrefs
import onboarding.PreferenceFlagStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import preferences.SharedPreferencesStore

@RunWith(RobolectricTestRunner::class)
class OnboardingViewModelTest {
    private val labels = ConsentScreenLabels("", "", "", null, "")
    /**
     * Version 3 with both behavioural keys declined, so accepting all must turn both to true.
     */
    private val shownConsent = Consent(
        "nl", "NL",
        ConsentDataInfo(3, true, mapOf(ConsentKey.INTERNAL_BEHAVIOURAL to ConsentStatus.DECLINED, ConsentKey.EXTERNAL_BEHAVIOURAL to ConsentStatus.DECLINED), labels, null, null),
        null,
    )
    /**
     * Each saveConsent call appends its map, so both the number and order of saves can be
     * asserted.
     */
    private val savedConsents = mutableListOf<Map<ConsentKey, Boolean>>()
    private val privacy = object : PrivacyRepository {
        override val consentState: StateFlow<Consent> = MutableStateFlow(shownConsent)
        override fun start() = Unit
        override suspend fun saveConsent(version: Int, language: String, country: String, preferences: Map<ConsentKey, Boolean>, isDataSharing: Boolean) {
            savedConsents += preferences
        }
    }
    /**
     * A real SharedPreferences file in the Robolectric application; the first test reads the
     * onboarding-shown flag back from it.
     */
    private val flags = PreferenceFlagStore(
        SharedPreferencesStore(RuntimeEnvironment.getApplication().getSharedPreferences("flags", 0)),
    )
    /**
     * setLanguage writes this field, so a test can read which language was picked.
     */
    private var language = Language.DUTCH
    private val languageSettings = object : LanguageSettings {
        override fun setLanguage(value: Language) { language = value }
        override fun languageFlow() = emptyFlow<Language>()
        override fun getLanguage() = language
        override fun markImplicitlySet() = Unit
        override fun markExplicitlySet() = Unit
        // Always reports the language as not yet set.
        override fun getLanguageSetState() = LanguageSettings.LanguageSetState.UNSET
    }
    private var country = Country.NL
    /**
     * Only getCountry and setCountry are answered, setCountry storing its argument; any other call
     * throws.
     */
    private val userSettings = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserSettings::class.java)) { _, method, args ->
        when (method.name) {
            "getCountry" -> country
            "setCountry" -> { country = args[0] as Country; Unit }
            else -> throw UnsupportedOperationException(method.name)
        }
    } as UserSettings
    private val basket = object : CheckoutEventListener {
        override suspend fun trackEvent(item: BasketUpdateItem, analytics: BasketUpdateAnalytics) = Unit
        override suspend fun storeCountry(country: Country) = Unit
    }
    /**
     * Reports no country selected and ignores the allowed countries; anything else throws.
     */
    private val inbox = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CountrySelector::class.java)) { _, method, _ ->
        when (method.name) {
            "isCountrySelected" -> false
            "setAllowedCountries" -> Unit
            else -> throw UnsupportedOperationException(method.name)
        }
    } as CountrySelector
    /**
     * The session flow only ever holds null; any other SessionStore call throws.
     */
    private val noSession = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SessionStore::class.java)) { _, method, _ ->
        if (method.name == "getSessionFlow") MutableStateFlow(null) else throw UnsupportedOperationException(method.name)
    } as SessionStore
    private val tracker = noTracking

    /**
     * language maps to isIndent, consent to isNonNull and login to isNullSafe, while isLenient is
     * always true; for example, all true starts on Language, and all false starts on
     * Notifications.
     */
    private fun viewModel(language: Boolean, consent: Boolean, login: Boolean): OnboardingViewModel {
        val options = object : JsonAdapterOptions {
            override fun isLenient() = true
            override fun isNullSafe() = login
            override fun isNonNull() = consent
            override fun isIndent() = language
        }
        return OnboardingViewModel(
            OnboardingConsentViewModel(privacy),
            app.screens.presenter.OnboardingViewModel(
                CountrySwitchInteractor(CountryUpdateFacade(basket), userSettings),
                LanguageSelectionInteractor(languageSettings), languageSettings, userSettings,
            ),
            UserSessionViewModel(inbox, noSession),
            flags,
            OnboardingTracker(tracker),
            options,
        )
    }

    private fun OnboardingViewModel.collectActions(): List<NavigationEvent> {
        val actions = mutableListOf<NavigationEvent>()
        // Dispatchers.Unconfined starts collecting at once on the calling thread, so the list is
        // subscribed before the test sends its first event; the job is never cancelled.
        CoroutineScope(Dispatchers.Unconfined).launch { actions().collect { actions += it } }
        return actions
    }

    /**
     * The do-while drains the looper at least once even when done is already true, and it gives up
     * after five seconds without failing, leaving the next asserts to report it.
     */
    private fun settle(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        } while (!done() && System.currentTimeMillis() < end)
    }

    @Test
    fun firstRunStepsAdvanceOnTapsAndTheLastEndsOnboarding() {
        val viewModel = viewModel(language = true, consent = true, login = true)
        val actions = viewModel.collectActions()
        // The flag is set right after construction, before any event is sent.
        assertTrue(flags.isFlagEnabled(OnboardingPrefs.instance.onboardingShownPref))
        assertEquals(OnboardingStep.Language, viewModel.state.currentStep)

        viewModel.onEvent(ConsentEvent.LanguageContinue)
        assertEquals(OnboardingStep.Consent, viewModel.state.currentStep)
        // Accepting all moves to Login at once, but the save runs asynchronously, so settle waits
        // for it.
        viewModel.onEvent(ConsentEvent.AcceptAllConsent(shownConsent, true))
        assertEquals(OnboardingStep.Login, viewModel.state.currentStep)
        settle { savedConsents.isNotEmpty() }
        assertEquals(listOf(mapOf(ConsentKey.INTERNAL_BEHAVIOURAL to true, ConsentKey.EXTERNAL_BEHAVIOURAL to true)), savedConsents)

        // Skipping the last step emits CompleteOnboarding, and it is the only action, so the
        // earlier steps emitted none.
        viewModel.onEvent(ConsentEvent.SkipStep)
        assertEquals(listOf(NavigationEvent.CompleteOnboarding), actions)
    }

    @Test
    fun languageRowOffersTheLanguagesAndAPickRecreatesTheScreen() {
        val viewModel = viewModel(language = true, consent = false, login = false)
        val actions = viewModel.collectActions()

        viewModel.onEvent(ConsentEvent.LanguageSelection)
        // The selection event offers every Language value with the current one, DUTCH.
        assertEquals(NavigationEvent.ShowLanguageSelection(Language.values().toList(), Language.DUTCH), actions.single())

        // The pick is stored and then RecreateActivity is emitted asynchronously, so settle waits
        // for a second action.
        viewModel.bindDetails(Language.FLEMISH)
        settle { actions.size > 1 }
        assertEquals(Language.FLEMISH, language)
        assertEquals(NavigationEvent.RecreateActivity, actions.last())
    }

    @Test
    fun allowingNotificationsAsksForThePermissionAndAGrantEndsOnboarding() {
        val viewModel = viewModel(language = false, consent = false, login = false)
        val actions = viewModel.collectActions()
        // With all three flags false, Notifications is the first step shown.
        assertEquals(OnboardingStep.Notifications, viewModel.state.currentStep)

        viewModel.onEvent(ConsentEvent.EnableNotifications)
        assertEquals(NavigationEvent.AskNotificationPermission(showOptInsSettings = false), actions.single())
        // setMuted(true) is the reply that follows the permission request here, and
        // CompleteOnboarding must be the last action afterwards.
        viewModel.setMuted(true)
        assertEquals(NavigationEvent.CompleteOnboarding, actions.last())
    }
}
