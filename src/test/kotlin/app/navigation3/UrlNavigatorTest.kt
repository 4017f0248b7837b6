/*
 * Builds a UrlNavigator from real parts and checks the intent it makes for four links. The parts
 * are remote config settings and a url rule provider fed by the local backend through Retrofit,
 * plus a DeepLinkRouter with three handlers. A product link on the shop host becomes a product
 * intent, and an app-scheme link becomes a search intent. An unmatched page on the shop host falls
 * back to a WebViewActivity intent carrying the url. A link on another host returns null.
 */
package app.navigation3

import app.analytics.noTracking
import app.deeplink.ReviewEmailDeepLink
import app.deeplink.SearchDeepLink
import app.deeplink.UnknownUrlHandler
import app.di.RetrofitFactory
import app.domains.DomainWhitelist
import app.navigation6.DeepLinkContextFactory
import app.network.prisabex.DeepLinkRouter
import app.network.prisabex.RemoteUrlParserProvider
import app.network.service.ServiceModule
import backend.Backend
import com.evsazo.shop.web.ui.WebViewActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import preferences.SharedPreferencesStore
import referrer2.ReferrerCodeParser
import referrer2.ReferrerResolver
import referrer2.ReferringDomainParser
import remoteconfig.RemoteConfigRepository

/** The UrlParser turns a web, app-scheme or outside link into the screen that opens it, or into nothing. */
@RunWith(RobolectricTestRunner::class)
class UrlNavigatorTest {
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    /**
     * noTracking takes the router's and the unknown handler's reports, and nothing in this test
     * reads them.
     */
    private val tracker = noTracking

    @Test
    fun linksOpenTheirScreenTheBrowserOrNothing() {
        val context = RuntimeEnvironment.getApplication()
        // This one settings instance is shared by the navigator, the referring domain parser,
        // SupportedBolUrls and DomainWhitelist.
        val settings = RemoteConfigRepository(FirebaseRemoteConfig.getInstance())
        val retrofit = RetrofitFactory.provideMainRetrofit(Moshi.Builder().build(), OkHttpClient(), backend.baseUrl)
        // Url rules come from the backend through a Retrofit service without cache, with a
        // SharedPreferencesStore named url-rules and Dispatchers.IO handed to the provider.
        val rules = RemoteUrlParserProvider(
            ServiceModule.createService(ServiceModule.withoutCache(retrofit)), SharedPreferencesStore("url-rules", context), Dispatchers.IO)
        // Only product, search and unknown page types have handlers here.
        val router = DeepLinkRouter(
            rules,
            mapOf("productDetailPage" to ReviewEmailDeepLink(), "searchPage" to SearchDeepLink(), "unknown" to UnknownUrlHandler(tracker)),
            tracker,
        )
        val parser = UrlNavigator(
            "https://www.shop.example", settings,
            DeepLinkContextFactory(ReferrerResolver(ReferrerCodeParser(), ReferringDomainParser(settings))),
            SupportedBolUrls(settings), AppSchemeParser(), IntentUrlParser(), router, DomainWhitelist(settings),
        )

        // The !! makes a null intent fail the test. The product id p001 is the path segment after
        // p/coffee-beans.
        val product = parser.createIntentForUrl(context, "https://www.shop.example/nl/nl/p/coffee-beans/p001/")!!
        assertEquals("ACTION_GO_TO_PRODUCT" to "p001", product.action to product.getStringExtra("ARG_PRODUCT_ID"))

        // The shopapp scheme, with the same host and a search path, gives the action that opens a
        // product list from a request.
        val search = parser.createIntentForUrl(context, "shopapp://www.shop.example/nl/nl/s/?searchtext=red+shoes")!!
        assertEquals("ACTION_GO_TO_PRODUCT_LIST_USING_REQUEST", search.action)

        // No product or search handler applies to this path, yet the navigator still returns an
        // intent. That intent targets WebViewActivity and carries the original url in the url
        // extra.
        val page = parser.createIntentForUrl(context, "https://www.shop.example/nl/nl/no-such-page.html")!!
        assertEquals(WebViewActivity::class.java.name, page.component?.className)
        assertEquals("https://www.shop.example/nl/nl/no-such-page.html", page.getStringExtra("url"))

        // A host other than the shop's produces no intent at all.
        assertNull(parser.createIntentForUrl(context, "https://blocked.example/offer"))
    }
}
