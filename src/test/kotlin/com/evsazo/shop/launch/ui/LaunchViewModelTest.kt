/*
 * Builds LaunchViewModel directly from hand-written fakes and checks that a first start with no
 * current session refreshes it exactly once, chooses StartOnboarding and delivers it to an
 * observer on the main thread. The refresh suspends on a CompletableDeferred until the test
 * completes it, so the observer is attached before any destination can be posted. After that the
 * test drains the main looper until the LiveData holds a value or five seconds pass.
 */
package com.evsazo.shop.launch.ui

import ak.CookieManagerProvider
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.consent.Consent
import app.consent.ConsentDataInfo
import app.consent.ConsentKey
import app.consent.ConsentScreenLabels
import app.consent.PrivacyRepository
import app.network.options.JsonAdapterOptions
import app.service.Service
import app.service.ServiceFactory
import app.service.ViewState
import app.session.SessionManager
import app.settings5.Experiment
import app.settings5.Experiments
import app.settings5.Variant
import auth.SessionRefresher
import java.lang.reflect.Proxy
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LaunchViewModelTest {

    @Test
    fun firstStartWithoutSessionRefreshesItAndRoutesToOnboarding() {
        var refreshes = 0
        val refreshed = CompletableDeferred<Unit>()
        // The proxy answers only currentSession, with null; every other SessionManager call
        // throws, so any unexpected use fails the test.
        val noSession = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SessionManager::class.java)) { _, method, _ ->
            if (method.name == "currentSession") null else throw UnsupportedOperationException(method.name)
        } as SessionManager
        val refresher = object : SessionRefresher {
            override fun refreshSession() = Unit
            // The counter is bumped only after the await returns, so refreshes counts completed
            // refreshes; the final assert of 1 rules out a second refresh.
            override suspend fun refreshSessionAsync(): Result<Unit> = Result.success(refreshed.await()).also { refreshes++ }
        }
        val experiments = object : Experiments {
            // No experiments and no active variant, so no experiment branch can change the route.
            override val experiments: SharedFlow<Set<Experiment>> = MutableStateFlow(emptySet())
            override suspend fun refresh() = Unit
            override fun isVariantActive(experiment: Experiment, variant: Variant) = false
            override fun toggleExperiment(experimentKey: String, variantName: String) = Unit
        }
        val labels = ConsentScreenLabels("", "", "", null, "")
        val consent = Consent("nl", "NL", ConsentDataInfo(3, false, emptyMap(), labels, null, null), null)
        val privacy = object : PrivacyRepository {
            override val consentState: StateFlow<Consent> = MutableStateFlow(consent)
            override fun start() = Unit
            // Consent state is fixed and saving does nothing, so the privacy step cannot affect
            // the outcome.
            override suspend fun saveConsent(version: Int, language: String, country: String, preferences: Map<ConsentKey, Boolean>, isDataSharing: Boolean) = Unit
        }
        // These four answers are the options the view model is built with; with them the expected
        // destination is onboarding.
        val onboardingNotShown = object : JsonAdapterOptions {
            override fun isLenient() = true
            override fun isNullSafe() = true
            override fun isNonNull() = false
            override fun isIndent() = false
        }
        // Every service the factory creates does nothing and refuses listeners.
        val tracers = ServiceFactory {
            object : Service {
                override fun start() = Unit
                override fun stop() = Unit
                override fun addListener(state: ViewState) = false
            }
        }

        val viewModel = LaunchViewModel(
            CookieManagerProvider(), onboardingNotShown, noSession, refresher, experiments, privacy,
            "1.0", 1, SavedStateHandle(), tracers,
        )

        // The launch decides on a background dispatcher; its activity hears the destination on the main thread.
        var heardOnMain = false
        // Records whether the most recent delivery ran on the main looper's thread.
        viewModel.destination.observeForever { heardOnMain = Looper.getMainLooper().isCurrentThread }
        // Completing only after observing means the destination is decided while the observer is
        // already registered.
        refreshed.complete(Unit)
        val deadline = System.currentTimeMillis() + 5_000
        while (viewModel.destination.value == null && System.currentTimeMillis() < deadline) {
            // idle runs the tasks posted to the main thread; the sleep gives the background
            // dispatcher time to post them.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(LaunchEvent.StartOnboarding, viewModel.destination.value)
        assertEquals(true, heardOnMain)
        assertEquals(1, refreshes)
    }
}
