/*
 * Builds a DeepLinkRouter over the url rules served by the local backend, with only brand campaign
 * and brand page handlers, and resolves two brand links through it. The campaign handler gets a
 * flag set with BRAND_ACTIVATION_SCREEN on. Each resulting intent is checked for its action and
 * for the brandId and campaignName extras taken from the link path.
 */
package app.network.prisabex

import app.analytics.TrackingRecorder
import app.deeplink.BrandCampaignHandler
import app.deeplink.BrandPageHandler
import app.di.RetrofitFactory
import app.home.TestFeatureFlags
import app.network.service.ServiceModule
import backend.Backend
import com.evsazo.shop.features.Feature
import com.squareup.moshi.Moshi
import java.net.URI
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import preferences.SharedPreferencesStore

/** A brand campaign link opens the brand's campaign page; the brand's own link still opens its brand page. */
@RunWith(RobolectricTestRunner::class)
class BrandCampaignLinkTest {
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    @Test
    fun brandCampaignLinkOpensTheCampaignPage() {
        val context = RuntimeEnvironment.getApplication()
        val retrofit = RetrofitFactory.provideMainRetrofit(Moshi.Builder().build(), OkHttpClient(), backend.baseUrl)
        // Rules are fetched without an HTTP cache, with a SharedPreferencesStore named url-rules
        // and Dispatchers.IO handed to the provider.
        val rules = RemoteUrlParserProvider(
            ServiceModule.createService(ServiceModule.withoutCache(retrofit)), SharedPreferencesStore("url-rules", context), Dispatchers.IO,
        )
        // TestFeatureFlags starts with every feature off, so this is the only enabled feature.
        val flags = TestFeatureFlags().apply { setEnabled(Feature.BRAND_ACTIVATION_SCREEN, true) }
        // Only the brandCampaignPage and brandPage page types have handlers, and their tracking
        // goes to a recorder that is never read.
        val router = DeepLinkRouter(rules, mapOf("brandCampaignPage" to BrandCampaignHandler(flags), "brandPage" to BrandPageHandler()), TrackingRecorder())

        // The segment after brand gives the brand id arcway, and the segment after campaign gives
        // the campaign name arcway-week. The !! fails the test if nothing resolves.
        val campaign = router.resolve(URI("https://www.shop.example/nl/nl/brand/arcway/campaign/arcway-week/"))!!
        assertEquals(listOf("ACTION_GO_TO_BRAND_CAMPAIGN", "arcway", "arcway-week"),
            listOf(campaign.action, campaign.getStringExtra("brandId"), campaign.getStringExtra("campaignName")))
        // The same brand without a campaign segment resolves through the brand page handler.
        assertEquals("ACTION_GO_TO_BRAND_PAGE", router.resolve(URI("https://www.shop.example/nl/nl/brand/arcway/"))!!.action)
    }
}
