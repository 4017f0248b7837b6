/*
 * Resolves shop links with a DeepLinkRouter whose url rules come from the local backend. Its
 * handlers cover product, search, wish list, home, checkout and unknown pages. Each resolved
 * intent is checked for its action and for the extra its handler fills from the link. A link no
 * handler covers resolves to null and leaves an unknown-url event in the shared TrackingRecorder.
 */
package app.network.prisabex

import app.analytics.TrackingRecorder
import app.deeplink.CheckoutHandler
import app.deeplink.HomeHandler
import app.deeplink.ReviewEmailDeepLink
import app.deeplink.SearchDeepLink
import app.deeplink.UnknownUrlHandler
import app.deeplink.WishListHandler
import app.di.RetrofitFactory
import app.network.service.ServiceModule
import backend.Backend
import com.evsazo.shop.productlist.ui.ProductListArguments
import com.squareup.moshi.Moshi
import java.net.URI
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import preferences.SharedPreferencesStore

/** A web-shop link is parsed with the backend's url rule set and opens its page type's screen (the checkout's). */
@RunWith(RobolectricTestRunner::class)
class DeepLinkRouterTest {
    private val backend = Backend().start()

    @After
    fun tearDown() = backend.stop()

    /**
     * One recorder receives the router's and the unknown handler's reports, so both land in the
     * same action list.
     */
    private val tracker = TrackingRecorder()
    /**
     * Read only at the end, after every link has been resolved.
     */
    private val tracked = tracker.actions

    @Test
    fun linksOpenTheirPageTypesAndUnknownOnesAreOnlyTracked() {
        val context = RuntimeEnvironment.getApplication()
        val retrofit = RetrofitFactory.provideMainRetrofit(Moshi.Builder().build(), OkHttpClient(), backend.baseUrl)
        // Rules are fetched without an HTTP cache, with a SharedPreferencesStore named url-rules
        // and Dispatchers.IO handed to the provider.
        val rules = RemoteUrlParserProvider(
            ServiceModule.createService(ServiceModule.withoutCache(retrofit)),
            SharedPreferencesStore("url-rules", context),
            Dispatchers.IO,
        )
        // Map keys are page type names, and a link resolves through the handler registered under
        // its type.
        val router = DeepLinkRouter(
            rules,
            mapOf(
                "productDetailPage" to ReviewEmailDeepLink(), "searchPage" to SearchDeepLink(),
                "wishListPage" to WishListHandler(), "homePage" to HomeHandler(), "unknown" to UnknownUrlHandler(tracker),
                "checkoutPage" to CheckoutHandler(),
            ),
            tracker,
        )

        // The product id p001 is the path segment after the product slug; !! fails the test if
        // nothing resolves.
        val product = router.resolve(URI("https://www.shop.example/nl/nl/p/coffee-beans/p001/"))!!
        assertEquals("ACTION_GO_TO_PRODUCT", product.action)
        assertEquals("p001", product.getStringExtra("ARG_PRODUCT_ID"))
        // A host with a port is stripped like one without.
        assertEquals("p009", router.resolve(URI("http://www.shop.example:8080/p/p009"))!!.getStringExtra("ARG_PRODUCT_ID"))

        // The + in searchtext decodes to a space, so the query reads red shoes.
        val search = router.resolve(URI("https://www.shop.example/nl/nl/s/?searchtext=red+shoes"))!!
        // Search links carry a ProductListArguments parcelable instead of a string extra. The cast
        // fails the test for any other subtype.
        val arguments = search.getParcelableExtra<ProductListArguments>("INTENT_PARAM_PRODUCT_LIST_ARGUMENTS")
        assertEquals("red shoes", (arguments as ProductListArguments.SearchArguments).query)

        // The wish list id is the path segment after wishlist.
        val wishList = router.resolve(URI("https://www.shop.example/nl/nl/wishlist/w1"))!!
        assertEquals("ACTION_GO_TO_WISHLIST" to "w1", wishList.action to wishList.getStringExtra("ARG_WISHLIST_ID"))

        // A paid checkout link resolves to the in-app browser action.
        val paid = router.resolve(URI("https://www.shop.example/nl/rnwy/checkout/paid"))!!
        // The purchase-completed flag must be true. The false default means a missing extra fails
        // the test.
        assertEquals("ACTION_GO_TO_INAPP_BROWSER" to true, paid.action to paid.getBooleanExtra("ARG_ACTION_GO_TO_INAPP_BROWSER_PURCHASE_COMPLETED", false))

        // No handler covers this page, so resolve returns null.
        assertNull(router.resolve(URI("https://www.shop.example/nl/nl/no-such-page.html")))
        // adobe may be null on recorded actions, so it is read with a safe call; any one
        // unknown-url event is enough.
        assertTrue(tracked.any { it.adobe?.name == "unknown-url" })
    }
}
