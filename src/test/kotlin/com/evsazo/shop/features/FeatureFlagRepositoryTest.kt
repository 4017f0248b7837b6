package com.evsazo.shop.features

import app.deeplink.StorefrontHandler
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import ixtazo.ParseResult
import logging.CrashlyticsKeyLogger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import preferences.SharedPreferencesStore
import remoteconfig.RemoteConfigRepository

/** Job 119: a feature flag decides whether its feature shows; a stored override wins over remote settings. */
@RunWith(RobolectricTestRunner::class)
class FeatureFlagRepositoryTest {
    @Test
    fun storefrontLinkOpensTheStorefrontOnlyWhileItsFlagIsOn() {
        val keys = mutableMapOf<String, Boolean>()
        val flags = FeatureFlagRepository(
            SharedPreferencesStore("FEATURE_FLAGS", RuntimeEnvironment.getApplication()),
            RemoteConfigRepository(FirebaseRemoteConfig.getInstance()),
            object : CrashlyticsKeyLogger {
                override fun log(key: String, value: Boolean) { keys[key] = value }
                override fun setKey(key: String, value: String) = Unit
            },
        )
        val link = ParseResult("https://www.shop.example/nl/nl/storefront/coffee/", "/nl/nl/storefront/coffee/")
            .apply { addParsedValues("slug", listOf("coffee"), 25) }

        flags.setEnabled(Feature.STOREFRONT_PAGE, true)
        val on = StorefrontHandler(flags).toIntent(link)!!
        assertEquals("coffee", on.getStringExtra("ARG_STOREFRONT_ID"))

        flags.setEnabled(Feature.STOREFRONT_PAGE, false)
        val off = StorefrontHandler(flags).toIntent(link)!!
        assertNull(off.getStringExtra("ARG_STOREFRONT_ID"))
        assertEquals(link.originalUrl, off.getStringExtra("ACTION_GO_TO_INAPP_BROWSER_URL"))
        assertEquals(false, keys["FEATURE_FLAG:android_config_feature_flag_storefront_page"])
    }
}
