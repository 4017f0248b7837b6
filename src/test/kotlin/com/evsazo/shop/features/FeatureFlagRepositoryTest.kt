/*
 * Holds two tests. The first builds FeatureFlagRepository over the "FEATURE_FLAGS" preferences,
 * remote config and a logger that captures boolean keys, and toggles STOREFRONT_PAGE. With the
 * flag on, StorefrontHandler's intent carries the storefront id "coffee"; with it off, the intent
 * carries the original URL for the in-app browser and the logger holds false. The second points
 * FirebaseRemoteConfig at the backend through a system property and waits for ACTIVE_CONSENT to
 * follow a value changed on the backend.
 */
package com.evsazo.shop.features

import android.os.Looper
import app.deeplink.StorefrontHandler
import backend.Backend
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import ixtazo.ParseResult
import logging.CrashlyticsKeyLogger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.SharedPreferencesStore
import remoteconfig.RemoteConfigHolder
import remoteconfig.RemoteConfigRepository

/**
 * A feature flag decides whether its feature shows; a stored override wins over remote settings, which the
 * app's remote-config set-up fetches from the backend's remote config.
 */
@RunWith(RobolectricTestRunner::class)
class FeatureFlagRepositoryTest {
    @Test
    fun storefrontLinkOpensTheStorefrontOnlyWhileItsFlagIsOn() {
        // Holds the last value logged for each key, so the check at the end sees the most recent
        // log for the storefront flag.
        val keys = mutableMapOf<String, Boolean>()
        val flags = FeatureFlagRepository(
            SharedPreferencesStore("FEATURE_FLAGS", RuntimeEnvironment.getApplication()),
            RemoteConfigRepository(FirebaseRemoteConfig.getInstance()),
            object : CrashlyticsKeyLogger {
                override fun log(key: String, value: Boolean) { keys[key] = value }
                override fun setKey(key: String, value: String) = Unit
            },
        )
        // The parsed link has the full URL and the path; addParsedValues attaches "coffee" under
        // "slug", which the enabled intent returns as ARG_STOREFRONT_ID.
        val link = ParseResult("https://www.shop.example/nl/nl/storefront/coffee/", "/nl/nl/storefront/coffee/")
            .apply { addParsedValues("slug", listOf("coffee"), 25) }

        // A new StorefrontHandler is built after each change, so each intent reflects the flag as
        // set just before it.
        flags.setEnabled(Feature.STOREFRONT_PAGE, true)
        val on = StorefrontHandler(flags).toIntent(link)!!
        assertEquals("coffee", on.getStringExtra("ARG_STOREFRONT_ID"))

        flags.setEnabled(Feature.STOREFRONT_PAGE, false)
        val off = StorefrontHandler(flags).toIntent(link)!!
        assertNull(off.getStringExtra("ARG_STOREFRONT_ID"))
        assertEquals(link.originalUrl, off.getStringExtra("ACTION_GO_TO_INAPP_BROWSER_URL"))
        // false matches the last setEnabled call on STOREFRONT_PAGE.
        assertEquals(false, keys["FEATURE_FLAG:android_config_feature_flag_storefront_page"])
    }

    @Test
    fun aFlagFollowsTheBackendsRemoteConfig() {
        val backend = Backend().start()
        // Set before RemoteConfigHolder.getRemoteConfig() is called so the config is fetched from
        // this backend; cleared in finally so later tests do not inherit it.
        System.setProperty(FirebaseRemoteConfig.SERVER_PROPERTY, backend.baseUrl + "stand-in/remote-config")
        try {
            val flags = FeatureFlagRepository(
                SharedPreferencesStore("FEATURE_FLAGS", RuntimeEnvironment.getApplication()),
                RemoteConfigRepository(RemoteConfigHolder.getRemoteConfig()),
                object : CrashlyticsKeyLogger {
                    override fun log(key: String, value: Boolean) = Unit
                    override fun setKey(key: String, value: String) = Unit
                },
            )
            // return leaves settlesAt, not the test, once the flag equals on; after 100 rounds of
            // about 50 ms it returns without failing, and the assertion that follows reports the
            // result.
            fun settlesAt(on: Boolean) = repeat(100) {
                shadowOf(Looper.getMainLooper()).idle()
                if (flags.isEnabled(Feature.ACTIVE_CONSENT) == on) return
                Thread.sleep(50)
            }
            // The backend must start with this flag on, as the next assertion requires.
            settlesAt(true)
            assertTrue(flags.isEnabled(Feature.ACTIVE_CONSENT))

            // The set-up's update listener activates what changed on the server.
            backend.shop.remoteConfig[Feature.ACTIVE_CONSENT.remoteKey!!] = "false"
            // No fetch is triggered here; the backend change must reach the flag on its own within
            // the polling window.
            settlesAt(false)
            assertFalse(flags.isEnabled(Feature.ACTIVE_CONSENT))
        } finally {
            // Resetting the shared FirebaseRemoteConfig instance keeps this backend's values out
            // of later tests.
            System.clearProperty(FirebaseRemoteConfig.SERVER_PROPERTY)
            FirebaseRemoteConfig.getInstance().reset()
            backend.stop()
        }
    }
}
