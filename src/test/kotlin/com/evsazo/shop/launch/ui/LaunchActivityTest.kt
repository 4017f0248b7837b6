/*
 * Checks which activity LaunchActivity starts next under Robolectric, against a local Backend
 * whose base URL is published through the ShopEnvironmentSource system property. Each test first
 * sets its preconditions: the onboarding flag in the "FLAGS" preferences, a search intent, or
 * failing session requests toggled through the backend's control endpoint. Then launch resolves
 * and builds the activity, and nextStarted pumps the main looper until an Intent is recorded. The
 * backend is a per-instance field started at construction and stopped in @After, so each test runs
 * against its own server.
 */
package com.evsazo.shop.launch.ui

import android.app.SearchManager
import android.content.Intent
import android.os.Looper
import backend.Backend
import environment.ShopEnvironmentSource
import java.time.Duration
import onboarding.OnboardingPrefs
import onboarding.PreferenceFlagStore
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

/** The launcher as the start command opens it: App with its app component, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LaunchActivityTest {
    /**
     * The property is set in the field initializer, so it is in place before any test method
     * builds an activity.
     */
    private val backend = Backend().start().also { System.setProperty(ShopEnvironmentSource.PROPERTY, it.baseUrl) }

    /**
     * JUnit creates a new instance for each test, so every test starts and stops its own backend
     * here.
     */
    @After
    fun stop() = backend.stop()

    @Test
    fun firstStartOpensTheOnboarding() {
        // With no onboarding flag written, the launcher is expected to forward to onboarding; if
        // nothing starts within ten seconds, launch returns null and the class name compares as
        // null.
        assertEquals("com.evsazo.shop.onboarding.ui.OnboardingActivity", launch()?.component?.className)
    }

    @Test
    fun startAfterTheOnboardingOpensTheMainShell() {
        // Setting the onboarding-shown flag before launch is the only difference from the first
        // test, and it moves the expected destination to MainActivity.
        val flags = PreferenceFlagStore(SharedPreferencesStore("FLAGS", RuntimeEnvironment.getApplication()))
        flags.setFlag(OnboardingPrefs.instance.onboardingShownPref, true)
        assertEquals("com.evsazo.shop.main.ui.MainActivity", launch()?.component?.className)
    }

    @Test
    fun anAssistantSearchOpensTheMainShellWithItsQuery() {
        val flags = PreferenceFlagStore(SharedPreferencesStore("FLAGS", RuntimeEnvironment.getApplication()))
        flags.setFlag(OnboardingPrefs.instance.onboardingShownPref, true)
        // launch resolves this intent through the manifest and asserts it reaches LaunchActivity;
        // the query extra must survive into the next activity's intent.
        val search = Intent("com.google.android.gms.actions.SEARCH_ACTION").putExtra(SearchManager.QUERY, "headphones")
            .setPackage(RuntimeEnvironment.getApplication().packageName)
        val next = launch(search)
        assertEquals("com.evsazo.shop.main.ui.MainActivity", next?.component?.className)
        assertEquals("headphones", next?.getStringExtra(SearchManager.QUERY))
    }

    @Test
    fun aFailedSessionRefreshShowsTheErrorSheetWhoseRetryLaunchesAgain() {
        // The failure is switched on before the activity is built, so the very first session
        // refresh fails.
        failSessions(true)
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        val subtitle = activity.findViewById<android.widget.TextView>(app.offers.res.OfferIds.subtitle_view)!!
        // The error sheet appears asynchronously, so this polls for up to ten seconds; each round
        // advances the main looper by 50 ms and sleeps 20 ms so work on other threads can post
        // back.
        val end = System.currentTimeMillis() + 10_000
        while (!subtitle.text.startsWith("Version") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        // The loop can also end on timeout, so this assert is what fails when the sheet never
        // showed its version text.
        assertEquals(true, subtitle.text.startsWith("Version 1.0 (1)"))
        // Failures are switched off before Retry so the second launch succeeds and routes on to
        // onboarding.
        failSessions(false)
        activity.findViewById<android.view.View>(app.offers.res.OfferIds.retry_button)!!.performClick()
        assertEquals("com.evsazo.shop.onboarding.ui.OnboardingActivity", nextStarted()?.component?.className)
    }

    private fun failSessions(active: Boolean) {
        // The URL is built by plain concatenation with no slash, so it relies on baseUrl ending in
        // one; active turns failing on or off for the sessions path.
        val put = java.net.URL(backend.baseUrl + "stand-in/fail?path=/app/accounts/v1/sessions&active=$active").openConnection() as java.net.HttpURLConnection
        put.requestMethod = "PUT"
        // Asserting 204 makes a rejected toggle fail here instead of as a confusing routing
        // failure later.
        assertEquals(204, put.responseCode)
    }

    /** Opens the activity the manifest gives [intent] (the launcher's by default) and waits for the activity it starts next. */
    private fun launch(intent: Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)): Intent? {
        val app = RuntimeEnvironment.getApplication()
        // setPackage limits resolution to this app; checkNotNull fails with the intent in its
        // message when no activity matches.
        val info = checkNotNull(app.packageManager.resolveActivity(intent.setPackage(app.packageName), 0)) { "No activity takes $intent" }
        assertEquals(LaunchActivity::class.java.name, info.activityInfo.name)
        // setClass makes the same intent, extras included, explicit for LaunchActivity; setup
        // drives it through create, start and resume.
        Robolectric.buildActivity(LaunchActivity::class.java, intent.setClass(app, LaunchActivity::class.java)).setup()
        return nextStarted()
    }

    /** Waits up to ten seconds for the activity the launcher starts next. */
    private fun nextStarted(): Intent? {
        val app = RuntimeEnvironment.getApplication()
        // Returns the first recorded started activity, which Robolectric removes from its queue,
        // and returns null after ten seconds.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        return null
    }
}
