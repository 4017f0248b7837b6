/*
 * Runs scripted sessions through AppRunner and checks which product each ad's tap opened, then
 * unit-tests the banner state factory and two advertisement view models. The scripted tests turn
 * remote flags on through step strings, drive the app by taps, scrolls and waits, and read the
 * product each session viewed first from the runner's backend. The unit tests share `privacy`,
 * which always reports full consent, and `ads`, which answers every request with one ad whose
 * click hands a fixed product link to the caller's callback.
 */
package advertisement3

import advertisement.Advertisement
import advertisement.AdvertisementComponent
import advertisement.AdvertisementRepository
import advertisement.AdvertisementRequest
import advertisement.toAdvertisementRequest
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import app.advertisement.AdvertisementBanner
import app.consent.Consent
import app.consent.ConsentDataInfo
import app.consent.ConsentKey
import app.consent.ConsentScreenLabels
import app.consent.ConsentStatus
import app.consent.PrivacyRepository
import app.home.TestFeatureFlags
import com.evsazo.shop.features.Feature
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import start.AppRunner

/**
 * With their flags on, the home, a product list, the product page and a server-driven page (the brand campaign)
 * show a display ad, and each ad's tap opens its target.
 */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ProductListAdvertisementTest {
    @Test
    fun theListAndProductPageAdsShowAndOpenTheirTargets() {
        // Steps run one by one, in list order, through step.
        AppRunner.run("list-ad") {
            // Turns on the list and product page ad flags, searches for coffee and taps the ad
            // titled "Grind it fresh".
            listOf("put:stand-in/remote-config?key=android_config_feature_flag_product_list_display_ad&value=true",
                "put:stand-in/remote-config?key=android_config_feature_flag_pdp_display_ad&value=true",
                "firstrun",
                "tap:Search", "wait:2000", "type:coffee", "wait:3000", "submit", "wait:3000",
                "scroll:Grind it fresh", "tap:Grind it fresh", "wait:3000").forEach(::step)
            // Passes when some session's first viewed product is p011; a session with no views
            // gives null and does not match.
            assertTrue(backend.shop.sessions.values.any { it.viewed.firstOrNull() == "p011" })

            // The second ad is tapped from the page the first tap opened.
            listOf("scroll:Room for every photo", "tap:Room for every photo", "wait:3000").forEach(::step)
            // Checked the same way, this time for p005.
            assertTrue(backend.shop.sessions.values.any { it.viewed.firstOrNull() == "p005" })
        }
    }

    @Test
    fun theHomeAdShowsAndOpensItsTarget() {
        AppRunner.run("home-ad") {
            // Only the home ad flag is on before the first run; the ad is found by its text.
            listOf("put:stand-in/remote-config?key=android_config_feature_flag_home_display_ad&value=true", "firstrun",
                "scroll:Wireless sound, now 20% off", "wait:2000", "tap:Wireless sound, now 20% off", "wait:3000").forEach(::step)
            // The home ad's tap must lead a session to open p001 first.
            assertTrue(backend.shop.sessions.values.any { it.viewed.firstOrNull() == "p001" })
        }
    }

    @Test
    fun theBrandCampaignPagesAdShowsAndOpensItsTarget() {
        AppRunner.run("simple-shop-ad") {
            // Turns on the home ad flag and a brand activation flag, opens the "Arcway week" entry
            // and taps the ad titled "Brew like a barista" on the page it opens.
            listOf("put:stand-in/remote-config?key=android_config_feature_flag_home_display_ad&value=true",
                "put:stand-in/remote-config?key=ff_android_6691_brands_activation_screen&value=true", "firstrun", "wait:2000",
                "scroll:Arcway week", "tap:Arcway week", "wait:3000", "scroll:Brew like a barista", "wait:2000", "tap:Brew like a barista", "wait:3000").forEach(::step)
            // The brand page ad's tap must lead a session to open p009 first.
            assertTrue(backend.shop.sessions.values.any { it.viewed.firstOrNull() == "p009" })
        }
    }

    @Test
    fun anUnloadedBannersStateStaysEqualWhenAnotherPositionLoads() {
        // Lazy loading is on, so a banner without a loaded ad resolves to a waiting state.
        val factory = AdBannerStateFactory(TestFeatureFlags().apply { setEnabled(Feature.DISPLAY_AD_LAZY_LOADING, true) })
        // Position list-2 has no entry in either map used below.
        val banner = AdvertisementBanner(AdvertisementComponent("list-2", "/shop/list", emptyMap(), null, null))
        // One onLoad instance goes to both calls, so the comparison does not turn on two different
        // lambdas.
        val onLoad: (AdvertisementRequest) -> Unit = {}
        // An equal state keeps the banner's load effect from running again.
        assertEquals(factory.resolveState(banner, emptyMap(), onLoad), factory.resolveState(banner, mapOf("list-1" to null), onLoad))
    }

    /**
     * A consent with both internal and external behavioural tracking accepted.
     */
    private val accepted = Consent("nl", "NL", ConsentDataInfo(3, false,
        mapOf(ConsentKey.INTERNAL_BEHAVIOURAL to ConsentStatus.ACCEPTED, ConsentKey.EXTERNAL_BEHAVIOURAL to ConsentStatus.ACCEPTED),
        ConsentScreenLabels("", "", "", null, ""), null, null), null)
    /**
     * Consent never changes here: the state always holds accepted, and start and saving do
     * nothing.
     */
    private val privacy = object : PrivacyRepository {
        override val consentState: StateFlow<Consent> = MutableStateFlow(accepted)
        override fun start() = Unit
        override suspend fun saveConsent(version: Int, language: String, country: String, preferences: Map<ConsentKey, Boolean>, isDataSharing: Boolean) = Unit
    }

    /** Ads titled "Grind it fresh" whose click sends their url to the repository's click callback. */
    private val ads = object : AdvertisementRepository {
        // Each fetch builds a new ad whose id is the requested position id and keeps that fetch's
        // click callback.
        override suspend fun fetch(request: AdvertisementRequest, onClick: (url: String) -> Unit) = object : Advertisement {
            override val id = request.adPositionId
            override val image = ColorDrawable(0)
            override val title = "Grind it fresh"
            override val subtitle: String? = null
            override val disclaimer: String? = null
            override val backgroundColor: String? = null
            override val m2Id: String? = null
            // Impressions, destroy and release do nothing, so only a click has an effect.
            override fun recordImpression() = Unit
            // Every click hands the same fixed product link to the fetch's callback.
            override fun recordClick() = onClick("shopapp://www.shop.example/nl/nl/p/x/p011/")
            override fun destroy() = Unit
            override fun release() = Unit
        }
    }

    @Test
    fun aClearedListLoadsItsBannersAgain() {
        // Both the list ad flag and lazy loading are on, so the view model loads and the factory
        // can resolve a lazy state.
        val flags = TestFeatureFlags().apply {
            setEnabled(Feature.PRODUCT_LIST_DISPLAY_AD, true)
            setEnabled(Feature.DISPLAY_AD_LAZY_LOADING, true)
        }
        val viewModel = AdvertisementViewModel(ads, privacy, flags)
        val banner = AdvertisementBanner(AdvertisementComponent("list-1", "/shop/list", emptyMap(), null, null))
        // Asks for the ad of the banner's own placement, position list-1.
        viewModel.loadAdvertisement(banner.placement.toAdvertisementRequest())
        // Blocks until the loaded map has an entry; after 5000 ms withTimeout throws and the test
        // fails.
        runBlocking { withTimeout(5000) { viewModel.loadedAdvertisementsFlow.first { it.isNotEmpty() } } }
        viewModel.clear()
        // The destroyed ad is not shown again; the banner asks for a new one.
        val state = AdBannerStateFactory(flags).resolveState(banner, viewModel.loadedAdvertisementsFlow.value) {}
        assertTrue(state is AdBannerState.AdBannerLazyLoading)
    }

    @Test
    fun aSecondClickOnTheSameServerDrivenAdOpensItsTargetAgain() = runComposeUiTest {
        // Only the home ad flag is on; this view model is the one from the advertisement2 package,
        // not the list's.
        val flags = TestFeatureFlags().apply { setEnabled(Feature.HOME_DISPLAY_AD, true) }
        val viewModel = advertisement2.AdvertisementViewModel(ads, privacy, flags)
        val request = AdvertisementRequest("brand-1", "/shop/brand", emptyMap(), null)
        // Requests the brand-1 ad before any UI exists; idling the main looper lets the work it
        // posted finish.
        viewModel.requestAds(request, null)
        shadowOf(Looper.getMainLooper()).idle()
        val opened = mutableListOf<String>()
        // Each url the composable hands to its open callback is added to opened.
        setContent { advertisement2.Advertisement(request, { opened += it }, {}, null, viewModel = viewModel) }
        // The ad's load notice is sent before the clicks.
        waitForIdle()
        // Idling both Compose and the main looper between steps lets each click's handling finish
        // before the next one.
        shadowOf(Looper.getMainLooper()).idle()
        onNodeWithText("Grind it fresh").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        waitForIdle()
        onNodeWithText("Grind it fresh").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        waitForIdle()
        // Two urls mean the second click on the same ad opened its target again.
        assertEquals(2, opened.size)
    }
}
