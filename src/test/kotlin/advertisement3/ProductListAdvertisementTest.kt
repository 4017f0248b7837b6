package advertisement3

import advertisement.AdvertisementComponent
import advertisement.AdvertisementRequest
import app.advertisement.AdvertisementBanner
import app.home.TestFeatureFlags
import com.evsazo.shop.features.Feature
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import start.AppRunner

/**
 * With their flags on, the home, a product list, the product page and a server-driven page (the brand campaign)
 * show a display ad, and each ad's tap opens its target.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ProductListAdvertisementTest {
    @Test
    fun theListAndProductPageAdsShowAndOpenTheirTargets() {
        AppRunner.run("list-ad") {
            listOf("put:stand-in/remote-config?key=android_config_feature_flag_product_list_display_ad&value=true",
                "put:stand-in/remote-config?key=android_config_feature_flag_pdp_display_ad&value=true",
                "firstrun",
                "tap:Search", "wait:2000", "type:coffee", "wait:3000", "submit", "wait:3000",
                "scroll:Grind it fresh", "tap:Grind it fresh", "wait:3000").forEach(::step)
            assertTrue(backend.shop.sessions.values.any { it.viewed.firstOrNull() == "p011" })

            listOf("scroll:Room for every photo", "tap:Room for every photo", "wait:3000").forEach(::step)
            assertTrue(backend.shop.sessions.values.any { it.viewed.firstOrNull() == "p005" })
        }
    }

    @Test
    fun theHomeAdShowsAndOpensItsTarget() {
        AppRunner.run("home-ad") {
            listOf("put:stand-in/remote-config?key=android_config_feature_flag_home_display_ad&value=true", "firstrun",
                "scroll:Wireless sound, now 20% off", "wait:2000", "tap:Wireless sound, now 20% off", "wait:3000").forEach(::step)
            assertTrue(backend.shop.sessions.values.any { it.viewed.firstOrNull() == "p001" })
        }
    }

    @Test
    fun theBrandCampaignPagesAdShowsAndOpensItsTarget() {
        AppRunner.run("simple-shop-ad") {
            listOf("put:stand-in/remote-config?key=android_config_feature_flag_home_display_ad&value=true",
                "put:stand-in/remote-config?key=ff_android_6691_brands_activation_screen&value=true", "firstrun", "wait:2000",
                "scroll:Arcway week", "tap:Arcway week", "wait:3000", "scroll:Brew like a barista", "wait:2000", "tap:Brew like a barista", "wait:3000").forEach(::step)
            assertTrue(backend.shop.sessions.values.any { it.viewed.firstOrNull() == "p009" })
        }
    }

    @Test
    fun anUnloadedBannersStateStaysEqualWhenAnotherPositionLoads() {
        val factory = AdBannerStateFactory(TestFeatureFlags().apply { setEnabled(Feature.DISPLAY_AD_LAZY_LOADING, true) })
        val banner = AdvertisementBanner(AdvertisementComponent("list-2", "/shop/list", emptyMap(), null, null))
        val onLoad: (AdvertisementRequest) -> Unit = {}
        // An equal state keeps the banner's load effect from running again.
        assertEquals(factory.resolveState(banner, emptyMap(), onLoad), factory.resolveState(banner, mapOf("list-1" to null), onLoad))
    }
}
