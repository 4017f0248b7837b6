/*
 * Sends each action name through the intent router of a live MainActivity and records where it
 * lands. The backend's base url is put in a system property before any activity is built. For each
 * case the router is called, the main looper is idled and the destination is read. If an activity
 * was started, the destination is that activity's short class name, or its action when it has no
 * component. Otherwise it is the simple class name of the fragment in the main container of the
 * top fragment. A second test launches the activity from an intent link and expects the home
 * message to show.
 */
package app.navigation9

import android.app.SearchManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.messages.ViewIds
import app.navigation.MainContainerIds
import backend.Backend
import com.evsazo.shop.main.ui.MainActivity
import com.evsazo.shop.productlist.ui.ProductListArguments
import environment.ShopEnvironmentSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The main shell's intent router opens each action's destination (the current tab's screen, another
 * activity or app, a message on home), and an action missing its required extra fails as the router requires.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class IntentRouterTest {
    /**
     * The property is set while the field is initialised, so each activity built in a test is
     * created after the property names the local backend.
     */
    private val backend = Backend().start().also { System.setProperty(ShopEnvironmentSource.PROPERTY, it.baseUrl) }

    @After
    fun stop() = backend.stop()

    @Test
    fun actionsOpenTheirDestinations() {
        // setup() runs the activity through its launch lifecycle, so the router and the main
        // container exist before any intent is sent.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // One router and one activity serve every case, so the cases run in sequence against the
        // same fragment state.
        val router = activity.intentRouter
        // Builds an intent from an action and string extras. Cases that need a parcelable extra or
        // a data uri construct their Intent directly.
        fun action(name: String, vararg extras: Pair<String, String>) =
            Intent(name).apply { extras.forEach { (key, value) -> putExtra(key, value) } }
        // A shared extra for the cases that open web content: campaign, brand campaign, in-app
        // browser and storefront.
        val url = "ACTION_GO_TO_INAPP_BROWSER_URL" to "https://www.shop.example/nl/nl/"
        // Pairs each intent with its expected destination: a fragment's simple name, an activity's
        // simple name, or an action when the started activity has no component. Several actions
        // share one screen. The settings host serves the account, service, order-list and
        // notification actions. The web view serves the campaign, order and storefront actions.
        val cases = listOf(
            action("ACTION_OPEN_HOME") to "HomeFragment",
            action("ACTION_GO_TO_ACCOUNT_SETTINGS") to "SettingsOverviewHostFragment",
            action("ACTION_GO_TO_SETTINGS_OVERVIEW") to "SettingsOverviewHostFragment",
            action("ACTION_GO_TO_SERVICE_AND_CONTACT") to "SettingsOverviewHostFragment",
            action("ACTION_GO_TO_CHAT") to "CuiFragment",
            action("ACTION_GO_TO_PRODUCT", "ARG_PRODUCT_ID" to "p001") to "ProductDetailsFragment",
            action("ACTION_GO_TO_PRODUCT_LIST_USING_SEARCH_QUERY", "ARG_SEARCH_QUERY" to "game") to "ProductListFragment",
            action("com.google.android.gms.actions.SEARCH_ACTION", SearchManager.QUERY to "game") to "ProductListFragment",
            Intent("ACTION_GO_TO_PRODUCT_LIST_USING_REQUEST")
                .putExtra("INTENT_PARAM_PRODUCT_LIST_ARGUMENTS", ProductListArguments.SearchArguments("game", null)) to "ProductListFragment",
            action("ACTION_GO_TO_WISHLIST", "ARG_WISHLIST_ID" to "w1") to "WishListDetailsFragment",
            action("ACTION_GO_TO_WISHLIST_OVERVIEW") to "WishListOverviewFragment",
            action("ACTION_GO_TO_SHARED_WISHLIST", "ARG_WISHLIST_ID" to "w1") to "WishListDetailsFragment",
            action("ACTION_GO_TO_WRITE_REVIEW", "ARG_PRODUCT_ID" to "p001") to "WriteReviewActivity",
            action("ACTION_GO_TO_WRITE_REVIEW_FROM_EMAIL", "ARG_PRODUCT_ID" to "p001") to "WriteReviewActivity",
            action("ACTION_GO_TO_SEARCH") to "SearchFragment",
            action("ACTION_GO_TO_BASKET") to "BasketFragment",
            action("ACTION_GO_TO_CAMPAIGN", url) to "WebViewFragment",
            action("ACTION_GO_TO_BRAND_CAMPAIGN", "brandId" to "b1", "campaignName" to "spring", url) to "WebViewFragment",
            action("ACTION_GO_TO_SELLER_DETAIL", "SELLER_ID" to "s1") to "SellerDetailsFragment",
            action("ACTION_GO_TO_BRAND_PAGE", "brandId" to "b1") to "BrandPageFragment",
            action("ACTION_GO_TO_INAPP_BROWSER", url) to "WebViewFragment",
            Intent(Intent.ACTION_VIEW, Uri.parse("https://other.example/")) to Intent.ACTION_VIEW,
            Intent(Intent.ACTION_DIAL, Uri.parse("tel:0301234567")) to Intent.ACTION_DIAL,
            action("ACTION_GO_TO_ORDER_OVERVIEW") to "SettingsOverviewHostFragment",
            action("ACTION_GO_TO_ORDER", "ARG_ACTION_GO_TO_ORDER_ID" to "o1") to "WebViewFragment",
            action("ACTION_GO_TO_ORDERS_RETURNABLE") to "SettingsOverviewHostFragment",
            action("ACTION_GO_TO_ORDERS_RETURNED") to "SettingsOverviewHostFragment",
            action("ACTION_GO_TO_PRODUCT_ON_HOME", "ARG_PRODUCT_ID" to "p001") to "ProductDetailsFragment",
            action("ACTION_SHOW_NOTIFICATION_SETTING") to "SettingsOverviewHostFragment",
            Intent("OpenUrl", Uri.parse("https://other.example/")) to "OpenUrl",
            action("ACTION_GO_TO_TOP_PICKS_FOR_YOU") to "ValdeNorFragment",
            action("ACTION_GO_TO_TOP_DEALS") to "ValdeNorFragment",
            action("ACTION_GO_TO_NEW_FOR_YOU") to "ValdeNorFragment",
            action("ACTION_GO_TO_SHOP_DE_LOOK", "CategoryId" to "c1") to "LookSummaryFragment",
            action("ACTION_GO_TO_STOREFRONT", "ARG_STOREFRONT_ID" to "coffee", url) to "WebViewFragment",
            action("ACTION_OPEN_PRICE_OVERVIEW", "ARG_PRICE_OVERVIEW_PRODUCT_ID" to "p001") to "OffersFragment",
            Intent("ACTION_OPEN_BOL_URL_IN_EXTERNAL_BROWSER", Uri.parse("https://other.example/")) to Intent.ACTION_VIEW,
            action("ACTION_GO_TO_PROMOTIONS") to "PromotionsFragment",
            action("ACTION_GO_TO_PRODUCT_FAMILY", "ARG_FAMILY_ID" to "f1") to "ProductDetailsFragment",
            action("ACTION_GO_TO_SCAN") to "SearchFragment",
            action("ACTION_DOWNLOAD_CONTENT", "DOWNLOAD_CONTENT_URL" to "https://www.shop.example/a.pdf",
                "DOWNLOAD_CONTENT_NAME" to "a.pdf") to "DownloaderActivity",
            action("LogOut") to "AuthenticationActivity",
        )
        // Each destination is read right after its own intent. nextStartedActivity also takes the
        // activity it reports off Robolectric's queue, so a start from an earlier case is not
        // reported again.
        val opened = cases.map { (intent, _) ->
            router.openInAppBrowser(intent)
            // Idling runs work the router posted to the main thread before the destination is
            // read.
            shadowOf(Looper.getMainLooper()).idle()
            // A started activity takes precedence over the fragment check. The destination is its
            // component class after the last dot, or its action when it has no component, as for
            // the VIEW, DIAL and OpenUrl intents.
            intent.action to (shadowOf(activity).nextStartedActivity?.let { it.component?.className?.substringAfterLast('.') ?: it.action }
                ?: activity.topFragment?.findFragmentById(MainContainerIds.mainContainerId)?.javaClass?.simpleName)
        }
        // Comparing action and destination pairs shows which action went wrong, not only at which
        // position.
        assertEquals(cases.map { (intent, screen) -> intent.action to screen }, opened)

        // This action shows its message as a custom toast with ViewIds.actionLabel instead of
        // changing screen, so it is checked outside the table.
        router.openInAppBrowser(action("ACTION_GO_TO_HOME_WITH_MESSAGE", "ARG_MESSAGE" to "Welcome back"))
        assertTrue(ShadowToast.showedCustomToast("Welcome back", ViewIds.actionLabel))

        // The write-review action without ARG_PRODUCT_ID must throw IllegalArgumentException
        // directly from openInAppBrowser.
        assertThrows(IllegalArgumentException::class.java) { router.openInAppBrowser(Intent("ACTION_GO_TO_WRITE_REVIEW")) }
    }

    @Test
    fun anIntentLinkOpensItsAction() {
        // The intent: link names the action and a string extra, marked by the S. prefix, whose
        // value has a percent-encoded space.
        val link = "intent://home#Intent;action=ACTION_GO_TO_HOME_WITH_MESSAGE;S.ARG_MESSAGE=Welcome%20back;end"
        // The link is the activity's launch intent, so no router call is made here. Idling the
        // looper lets posted work show the toast.
        Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowToast.showedCustomToast("Welcome back", ViewIds.actionLabel))
    }
}
