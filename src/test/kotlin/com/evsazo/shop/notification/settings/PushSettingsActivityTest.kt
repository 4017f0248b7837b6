/*
 * Starts PushSettingsActivity against its own backend, published through the "shop.backend.url"
 * property, and checks that its container holds a PushSettingsFragment whose view was created.
 */
package com.evsazo.shop.notification.settings

import backend.Backend
import com.evsazo.shop.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The notification settings' own activity (the system's notification settings link to it) shows the push settings. */
@RunWith(RobolectricTestRunner::class)
class PushSettingsActivityTest {
    private val backend = Backend().start().also { System.setProperty("shop.backend.url", it.baseUrl) }

    @After
    fun tearDown() {
        backend.stop()
        // Clearing the property keeps this backend's URL from leaking into later tests in the same
        // JVM.
        System.clearProperty("shop.backend.url")
    }

    @Test
    fun theActivityHoldsThePushSettings() {
        val activity = Robolectric.buildActivity(PushSettingsActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.push_settings_container)
        // A non-null view shows the fragment got through view creation during setup.
        assertTrue(fragment is PushSettingsFragment && fragment.view != null)
    }
}
