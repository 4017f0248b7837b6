package com.evsazo.shop.launch.ui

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
    private val backend = Backend().start().also { System.setProperty(ShopEnvironmentSource.PROPERTY, it.baseUrl) }

    @After
    fun stop() = backend.stop()

    @Test
    fun firstStartOpensTheOnboarding() {
        assertEquals("com.evsazo.shop.onboarding.ui.OnboardingActivity", launch()?.component?.className)
    }

    @Test
    fun startAfterTheOnboardingOpensTheMainShell() {
        val flags = PreferenceFlagStore(SharedPreferencesStore("FLAGS", RuntimeEnvironment.getApplication()))
        flags.setFlag(OnboardingPrefs.instance.onboardingShownPref, true)
        assertEquals("com.evsazo.shop.main.ui.MainActivity", launch()?.component?.className)
    }

    /** Opens LaunchActivity from the launcher intent and waits for the activity it starts next. */
    private fun launch(): Intent? {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, LaunchActivity::class.java)
        Robolectric.buildActivity(LaunchActivity::class.java, intent).setup()
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        return null
    }
}
