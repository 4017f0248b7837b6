/*
 * Routes each incoming Intent, by its action string, to a screen: fragments shown through the
 * MainTabNavigator (switching tabs where needed), destinations handed to the Navigator held in
 * marcoPolo, or separate activities started on the MainActivity. handleIntent is the single entry
 * point; each private handler reads its extras, builds the target and passes the intent's
 * navigation data along, mostly through attachIntentArguments and otherwise through addToFragment
 * or fromIntent. Feature flags, and for home one experiment, choose between native screens and
 * web-view fallbacks. Required extras are checked with requireNotNull or explicit throws, so a
 * malformed intent throws IllegalArgumentException instead of opening a half-built screen.
 */
package app.navigation9

import android.app.SearchManager
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import androidx.core.content.IntentCompat
import androidx.fragment.app.Fragment
import app.analytics.AnalyticsAction
import app.analytics.AnalyticsTracker
import app.analytics.adobe.AdobeAnalyticsAction
import app.browser.ExternalUrlOpener
import app.campaign4.CampaignArguments
import app.deals3.DealType
import app.fragment.MainTab
import logging.Logger
import app.main.HomeConfig
import app.main.MainTabNavigator
import app.messages.Notifier
import app.url.WebshopUrlCreator
import app.navigation4.Destination
import app.navigation4.Navigator
import app.navigation6.addToBundle
import app.navigation6.addToFragment
import app.navigation6.fromIntent
import app.offers2.ProductCondition
import app.settings5.Experiments
import app.settings5.Variant
import app.url.UrlRedirect
import com.evsazo.shop.auth.ui.login.AuthenticationActivity
import com.evsazo.shop.basket2.ui.BasketArguments
import com.evsazo.shop.basket2.ui.BasketFragment
import com.evsazo.shop.campaign.details.ui.CampaignDetailsFragment
import com.evsazo.shop.cui.CuiFragment
import com.evsazo.shop.download.DownloaderActivity
import com.evsazo.shop.features.Feature
import com.evsazo.shop.features.FeatureFlags
import com.evsazo.shop.home.ui.HomeFragment
import com.evsazo.shop.main.ui.MainActivity
import com.evsazo.shop.offers.ui.OffersFragment
import com.evsazo.shop.pdp.ProductDetailsFragment
import com.evsazo.shop.valdenor.ui.ValdeNorFragment
import com.evsazo.shop.productlist.simpleshop.ui.TopListFragment
import com.evsazo.shop.productlist.ui.ProductListArguments
import com.evsazo.shop.productlist.ui.ProductListFragment
import com.evsazo.shop.promotions.ui.PromotionsFragment
import com.evsazo.shop.reviews.write.ui.WriteReviewActivity
import com.evsazo.shop.settings.overview.SettingsOverviewHostFragment
import com.evsazo.shop.simple.home.SimpleHomeFragment
import com.evsazo.shop.web.ui.WebViewActivity
import com.evsazo.shop.web.ui.WebViewFragment
import com.evsazo.shop.wishlist.details.ui.WishListDetailsFragment
import com.evsazo.shop.wishlist.overview.ui.WishListOverviewFragment

/**
 * Serves as both the app-level intent router and a UrlRedirect; every collaborator is injected and
 * the class keeps no mutable fields, so each routing decision depends only on the intent and on
 * the current flags and experiment state.
 */
class IntentRouter(
    private val context: MainActivity,
    private val analyticsTracker: AnalyticsTracker,
    private val experiments: Experiments,
    private val externalUrlOpener: ExternalUrlOpener,
    private val featureFlags: FeatureFlags,
    private val mainFragmentSwitcher: MainTabNavigator,
    private val marcoPolo: Navigator,
    private val webshopUrlCreator: WebshopUrlCreator
) : app.navigation.IntentRouter, UrlRedirect {

    /**
     * Does no browser-specific work: the intent goes to handleIntent, so the screen that opens
     * depends on its action, e.g. ACTION_GO_TO_INAPP_BROWSER reaches openInAppBrowser2.
     */
    override fun openInAppBrowser(intent: Intent) {
        handleIntent(intent)
    }

    /**
     * The when has no else branch, so a null or unrecognised action is silently ignored. Several
     * actions share a handler: both search actions go to openProductSearch, ACTION_VIEW and
     * "OpenUrl" both go to openExternalApp, and the two settings actions differ only in the
     * "ACCOUNT" scroll target.
     */
    override fun handleIntent(intent: Intent) {
        val i = intent
        when (intent.action) {
            "ACTION_OPEN_HOME" -> openHome(i)
            "ACTION_GO_TO_ACCOUNT_SETTINGS" -> openAccountSettings(i, "ACCOUNT")
            "ACTION_GO_TO_SETTINGS_OVERVIEW" -> openAccountSettings(i)
            "ACTION_GO_TO_SERVICE_AND_CONTACT" -> openServiceAndContact(i)
            "ACTION_GO_TO_CHAT" -> openChat(i)
            "ACTION_GO_TO_PRODUCT" -> openProduct(i)
            "ACTION_GO_TO_PRODUCT_LIST_USING_SEARCH_QUERY" -> openProductSearch(i)
            "com.google.android.gms.actions.SEARCH_ACTION" -> openProductSearch(i)
            "ACTION_GO_TO_PRODUCT_LIST_USING_REQUEST" -> openProductList(i)
            "ACTION_GO_TO_WISHLIST" -> openWishList(i)
            "ACTION_GO_TO_WISHLIST_OVERVIEW" -> openWishListOverview(i)
            "ACTION_GO_TO_SHARED_WISHLIST" -> openSharedWishList(i)
            "ACTION_GO_TO_WRITE_REVIEW" -> openWriteReview(i)
            "ACTION_GO_TO_WRITE_REVIEW_FROM_EMAIL" -> openWriteReviewFromEmail(i)
            "ACTION_GO_TO_SEARCH" -> openSearchPage(i)
            "ACTION_GO_TO_BASKET" -> openBasket(i)
            "ACTION_GO_TO_CAMPAIGN" -> openCampaign(i)
            "ACTION_GO_TO_BRAND_CAMPAIGN" -> openBrandCampaign(i)
            "ACTION_GO_TO_SELLER_DETAIL" -> openSellerDetail(i)
            "ACTION_GO_TO_BRAND_PAGE" -> openBrandPage(i)
            "ACTION_GO_TO_INAPP_BROWSER" -> openInAppBrowser2(i)
            // The intent itself is started as-is, so the system picks the app that handles its
            // data.
            Intent.ACTION_VIEW -> openExternalApp(i)
            // A dial intent with no handler is only logged by dial, never rethrown.
            Intent.ACTION_DIAL -> dial(i)
            "ACTION_GO_TO_ORDER_OVERVIEW" -> openOrderOverview(i)
            "ACTION_GO_TO_ORDER" -> openOrder(i)
            "ACTION_GO_TO_ORDERS_RETURNABLE" -> openOrdersReturnable(i)
            "ACTION_GO_TO_ORDERS_RETURNED" -> openOrdersReturned(i)
            "ACTION_GO_TO_PRODUCT_ON_HOME" -> openProductOnHome(i)
            "ACTION_SHOW_NOTIFICATION_SETTING" -> openNotificationSettings(i)
            "OpenUrl" -> openExternalApp(i)
            "ACTION_GO_TO_TOP_PICKS_FOR_YOU" -> openTopPicks(i)
            "ACTION_GO_TO_TOP_DEALS" -> openTopDeals(i)
            "ACTION_GO_TO_NEW_FOR_YOU" -> openNewForYou(i)
            "ACTION_GO_TO_SHOP_DE_LOOK" -> openShopTheLook(i)
            "ACTION_GO_TO_STOREFRONT" -> openStorefront(i)
            "ACTION_OPEN_PRICE_OVERVIEW" -> openPriceOverview(i)
            "ACTION_OPEN_BOL_URL_IN_EXTERNAL_BROWSER" -> openExternalBrowser(i)
            "ACTION_GO_TO_PROMOTIONS" -> openPromotions(i)
            "ACTION_GO_TO_PRODUCT_FAMILY" -> openProductFamily(i)
            "ACTION_GO_TO_HOME_WITH_MESSAGE" -> showMessage(i)
            "ACTION_GO_TO_SCAN" -> openScan(i)
            "ACTION_DOWNLOAD_CONTENT" -> downloadContent(i)
            "LogOut" -> openLogin()
        }
    }

    /**
     * The simple-shop home is chosen only when the feature flag is on and the user is in variant A
     * of the home experiment; otherwise the standard HomeFragment is used, both carrying the
     * intent's arguments.
     */
    private fun openHome(intent: Intent) {
        val fragment = if (featureFlags.isEnabled(Feature.HOME_SIMPLE_SHOP) &&
            experiments.isInVariant(HomeConfig.INSTANCE.config, Variant.getVariantA())) {
            attachIntentArguments(SimpleHomeFragment.newInstance(), intent)
        } else {
            attachIntentArguments(HomeFragment(), intent)
        }

        // Inside the home tab, popBackStackIfPossible runs before the replace, so the new home
        // fragment is not placed above earlier screens of that tab.
        mainFragmentSwitcher.changeTab(MainTab.HOME) {
            popBackStackIfPossible()
            replaceFragment(fragment, "ACTION_OPEN_HOME")
        }
    }

    /**
     * URL and name are required and a missing one throws before any activity starts; the type is
     * optional and passed on as null when absent.
     */
    private fun downloadContent(intent: Intent) {
        val url = requireNotNull(intent.getStringExtra("DOWNLOAD_CONTENT_URL"))
        val name = requireNotNull(intent.getStringExtra("DOWNLOAD_CONTENT_NAME"))
        val type = intent.getStringExtra("DOWNLOAD_CONTENT_TYPE")

        val downloadIntent = DownloaderActivity.createIntent(context, url, name, type)
        context.startActivity(downloadIntent)
    }

    /**
     * A missing product id becomes an empty string rather than failing, and the tab string goes
     * through parseTab, so null or unknown text yields ProductCondition.NONE.
     */
    private fun openPriceOverview(intent: Intent) {
        val productId = intent.getStringExtra("ARG_PRICE_OVERVIEW_PRODUCT_ID") ?: ""
        val sort = intent.getStringExtra("ARG_PRICE_OVERVIEW_SORT")
        val tab = parseTab(intent.getStringExtra("ARG_PRICE_OVERVIEW_TAB"))

        val product = attachIntentArguments(ProductDetailsFragment.newInstance(productId), intent)
        val price = attachIntentArguments(OffersFragment.newInstance(productId, sort, tab), intent)
        // Both fragments receive the same intent arguments and are passed together, product
        // details first and offers second.
        mainFragmentSwitcher.addFragments(product, price)
    }

    /**
     * The chat URL may be null; it is passed to CuiFragment unchanged.
     */
    private fun openChat(intent: Intent) {
        val chatUrl = intent.getStringExtra("GO_TO_CHAT_URL")
        val cuiFragment = CuiFragment.newInstance(chatUrl)
        mainFragmentSwitcher.navigateTo(attachIntentArguments(cuiFragment, intent), "CHAT")
    }

    /**
     * When the intent carries no data URI, nothing is tracked and nothing opens; only the log line
     * is written.
     */
    private fun openExternalBrowser(intent: Intent) {
        Logger.info("Show external browser: ${intent.data}")
        intent.data?.let {
            // The exit-link value is "app-exit:" followed by the URI's string form.
            analyticsTracker.track(AnalyticsAction(AdobeAnalyticsAction("exitLink", mapOf("exitLink" to "app-exit:$it"))))
            externalUrlOpener.open(it, context)
        }
    }

    /**
     * Tracking happens before startActivity, so the exit event is recorded even when no app can
     * take the intent; with no data the value reads "app-exit:null".
     */
    private fun openExternalApp(intent: Intent) {
        Logger.info("Show external app: ${intent.data}")

        try {
            analyticsTracker.track(AnalyticsAction(AdobeAnalyticsAction("exitLink", mapOf("exitLink" to "app-exit:${intent.data}"))))
            context.startActivity(intent)

        } catch (ex: ActivityNotFoundException) {
            // A missing handler is logged with action, data and package instead of crashing the
            // router.
            Logger.warn(ex, "No activity found for intent { action: %s, data: %s, package: %s }", intent.action, intent.data, intent.getPackage())
        }
    }

    /**
     * Starts the dial intent unchanged and records no analytics, unlike the external-app route.
     */
    private fun dial(intent: Intent) {
        try {
            context.startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            Logger.warn(ex, "No Intent available to handle action $intent")
        }
    }

    /**
     * The URL extra is required on both paths; IS_FULL_SCREEN, default false, chooses a separate
     * WebViewActivity over a web-view fragment inside the main tabs.
     */
    private fun openInAppBrowser2(intent: Intent) {
        Logger.info("showBrowser source: '${intent.getStringExtra("SOURCE")}'")
        val url = requireNotNull(intent.getStringExtra("ACTION_GO_TO_INAPP_BROWSER_URL"))
        if (intent.getBooleanExtra("IS_FULL_SCREEN", false)) {
            context.startActivity(WebViewActivity.createIntent(context, url))
        } else {
            val titleStyleName = intent.getStringExtra("ARG_ACTION_GO_TO_INAPP_BROWSER_TITLE_STYLE")
            val titleStyle = try {
                // The style is matched against enum names exactly and case-sensitively; a missing
                // name or text such as "large" gives null, so the elvis below falls back to LARGE.
                WebViewFragment.Companion.TitleStyle.values().firstOrNull { it.name == titleStyleName }
            } catch (ex: IllegalArgumentException) {
                Logger.error(ex)
                null
            } ?: WebViewFragment.Companion.TitleStyle.LARGE
            val fragment = WebViewFragment.newInstance(url, titleStyle)
            mainFragmentSwitcher.navigateTo(attachIntentArguments(fragment, intent), "TAG_IN_APP_BROWSER")
        }
    }

    /**
     * With the campaign flag on, CampaignArguments may be absent and is then passed as null;
     * navigation data is added through addToFragment rather than attachIntentArguments.
     */
    private fun openCampaign(intent: Intent) {
        if (featureFlags.isEnabled(Feature.CAMPAIGN_PAGE)) {
            val arguments = IntentCompat.getParcelableExtra(intent,
                "ARG_CAMPAIGN_DETAILS", CampaignArguments::class.java)
            mainFragmentSwitcher.navigateTo(
                CampaignDetailsFragment.newInstance(arguments).addToFragment(intent.fromIntent()), "TAG_CAMPAIGN_DETAILS")
        } else {
            // With the flag off the campaign opens as an untitled web view, and the URL extra
            // becomes mandatory.
            val url = requireNotNull(intent.getStringExtra("ACTION_GO_TO_INAPP_BROWSER_URL"))
            val fragment = WebViewFragment.newInstance(url, WebViewFragment.Companion.TitleStyle.NONE)
            mainFragmentSwitcher.navigateTo(attachIntentArguments(fragment, intent), "TAG_IN_APP_BROWSER")
        }
    }

    /**
     * brandId and campaignName are checked before the flag, so both are required even when the
     * web-view fallback is taken.
     */
    private fun openBrandCampaign(intent: Intent) {
        val brandId = intent.getStringExtra("brandId") ?: throw IllegalArgumentException("brandId cannot be null")
        val campaignName = intent.getStringExtra("campaignName") ?: throw IllegalArgumentException("campaignName cannot be null")

        if (featureFlags.isEnabled(Feature.BRAND_ACTIVATION_SCREEN)) {
            marcoPolo.navigate(Destination.BrandCampaign(brandId, campaignName), intent.fromIntent())
        } else {
            val url = requireNotNull(intent.getStringExtra("ACTION_GO_TO_INAPP_BROWSER_URL"))
            val fragment = WebViewFragment.newInstance(url, WebViewFragment.Companion.TitleStyle.NONE)
            mainFragmentSwitcher.navigateTo(attachIntentArguments(fragment, intent), "TAG_IN_APP_BROWSER")
        }
    }

    /**
     * brandId is required; the Navigator receives the brand destination plus the intent's
     * navigation data.
     */
    private fun openBrandPage(intent: Intent) {
        val brandId = intent.getStringExtra("brandId") ?: throw IllegalArgumentException("brandId cannot be null")
        marcoPolo.navigate(Destination.BrandPage(brandId), intent.fromIntent())
    }

    /**
     * Either storefront flag enables the native screen; the storefront id is required only there
     * and the URL only on the web-view fallback.
     */
    private fun openStorefront(intent: Intent) {
        if (featureFlags.isEnabled(Feature.STOREFRONT_PAGE) ||
            featureFlags.isEnabled(Feature.STOREFRONT_SIMPLE_SHOP)) {
            val storefrontId = requireNotNull(intent.getStringExtra("ARG_STOREFRONT_ID"))
            marcoPolo.navigate(Destination.Storefront(storefrontId), intent.fromIntent())
        } else {
            val url = requireNotNull(intent.getStringExtra("ACTION_GO_TO_INAPP_BROWSER_URL"))
            val fragment = WebViewFragment.newInstance(url, WebViewFragment.Companion.TitleStyle.NONE)
            mainFragmentSwitcher.navigateTo(attachIntentArguments(fragment, intent), "TAG_IN_APP_BROWSER")
        }
    }

    /**
     * Both ids are nullable and passed to the destination unchanged.
     */
    private fun openShopTheLook(intent: Intent) {
        val lookId = intent.getStringExtra("LookId")
        val categoryId = intent.getStringExtra("CategoryId")

        marcoPolo.navigate(Destination.ShopDeLook(categoryId, lookId), intent.fromIntent())
    }

    /**
     * A missing ProductListArguments parcel throws; ARG_IS_DAY_DEAL, default false, is passed on
     * as isEvleRix.
     */
    private fun openProductList(intent: Intent) {
        val arguments = IntentCompat.getParcelableExtra(intent,
            "INTENT_PARAM_PRODUCT_LIST_ARGUMENTS",
                ProductListArguments::class.java)
                ?: throw IllegalArgumentException("ProductListArguments param is required when opening product list")
        val isCampaignPage = intent.getBooleanExtra("ARG_IS_DAY_DEAL", false)
        // The top-list screen is used only when the flag is on and the arguments are a
        // TopListPage; for number filters [a, b, c] it receives a and [b, c], and an empty list
        // makes first() throw.
        val fragment = if (
            featureFlags.isEnabled(Feature.SIMPLE_SHOP_TOP_10) &&
            arguments is ProductListArguments.TopListPage) {
            TopListFragment.newInstance(arguments.numberFilters.first(), arguments.numberFilters.drop(1))
                .let { attachIntentArguments(it, intent) }
        } else {
            ProductListFragment.create(arguments, isEvleRix = isCampaignPage)
                .let { attachIntentArguments(it, intent) }
        }

        mainFragmentSwitcher.navigateTo(fragment, "ACTION_GO_TO_SHOW_PRODUCTS")
    }

    private fun openProductSearch(intent: Intent) {
        // The standard SearchManager.QUERY extra is read first and ARG_SEARCH_QUERY second; when
        // both are absent createForSearch receives null.
        val query = intent.getStringExtra(SearchManager.QUERY)
                ?: intent.getStringExtra("ARG_SEARCH_QUERY")

        val fragment = ProductListFragment.createForSearch(query)
                .let { attachIntentArguments(it, intent) }

        mainFragmentSwitcher.navigateTo(fragment, "ACTION_GO_TO_SHOW_PRODUCTS")
    }

    /**
     * productId is required; a missing rating defaults to -1f and is passed to the review activity
     * unchanged.
     */
    private fun openWriteReview(intent: Intent) {
        val productId = intent.getStringExtra("ARG_PRODUCT_ID") ?: throw IllegalArgumentException("productId cannot be null")
        val rating = intent.getFloatExtra("ARG_WRITE_REVIEW_RATING", -1f)

        context.startActivity(WriteReviewActivity.createIntent(context, productId, rating))
    }

     /**
      * Product details is navigated to first and the review activity is then started over it; both
      * read ARG_PRODUCT_ID, and with no extras openProduct does nothing while openWriteReview
      * throws.
      */
     private fun openWriteReviewFromEmail(intent: Intent) {
        openProduct(intent)
        openWriteReview(intent)
     }


    /**
     * Seller id is required, offer and product ids are optional, and the fourth destination
     * argument is always null here.
     */
    private fun openSellerDetail(intent: Intent) {
        val sellerId =  requireNotNull(intent.getStringExtra("SELLER_ID"))
        val offerId =  intent.getStringExtra("OFFER_ID")
        val productId = intent.getStringExtra("PARAM_PRODUCT_ID")
        marcoPolo.navigate(Destination.Seller(sellerId, offerId, productId, null), intent.fromIntent())
    }


    private fun openSearchPage(intent: Intent) =
        marcoPolo.navigate(Destination.Search, intent.fromIntent())

    /**
     * Switches to the wish-list tab and pops its back stack before replacing with the overview.
     */
    private fun openWishListOverview(intent: Intent) {
        val wishListOverviewFragment = attachIntentArguments(WishListOverviewFragment.newInstance(), intent)

        mainFragmentSwitcher.changeTab(MainTab.WISH_LIST) {
            popBackStackIfPossible()
            replaceFragment(wishListOverviewFragment, "WISHLIST_OVERVIEW")
        }
    }

    /**
     * Unlike the overview, the details screen is added with navigateTo after the pop rather than
     * replacing.
     */
    private fun openWishList(intent: Intent) {
        val wishListId = requireNotNull(intent.getStringExtra("ARG_WISHLIST_ID"))
        val wishListFragment = attachIntentArguments(WishListDetailsFragment.newInstance(wishListId, isShared = false), intent)

        mainFragmentSwitcher.changeTab(MainTab.WISH_LIST) {
            popBackStackIfPossible()
            navigateTo(wishListFragment, "WISHLIST")
        }
    }

    /**
     * Identical to openWishList except that isShared is true.
     */
    private fun openSharedWishList(intent: Intent) {
        val wishListId = requireNotNull(intent.getStringExtra("ARG_WISHLIST_ID"))
        val wishListFragment = attachIntentArguments(WishListDetailsFragment.newInstance(wishListId, isShared = true), intent)

        mainFragmentSwitcher.changeTab(MainTab.WISH_LIST) {
            popBackStackIfPossible()
            navigateTo(wishListFragment, "WISHLIST")
        }
    }

    private fun openOrderOverview(intent: Intent) =
            marcoPolo.navigate(Destination.OrderOverview, intent.fromIntent())

    /**
     * The order id is placed into a relative account path, e.g. "123" gives
     * ".../details.html?placedOrderId=123", which buildUrl turns into a full webshop URL.
     */
    private fun openOrder(intent: Intent) {
        val orderId = intent.getStringExtra("ARG_ACTION_GO_TO_ORDER_ID")
        val ordersUrl = "/nl/account/bestellingen/details.html?placedOrderId=$orderId"
        val webshopUrl = webshopUrlCreator.buildUrl(ordersUrl)
        val fragment = attachIntentArguments(WebViewFragment.newInstance(webshopUrl), intent)

        // Opened on the home tab without popping its back stack.
        mainFragmentSwitcher.changeTab(MainTab.HOME) {
            navigateTo(fragment, "TAG_ORDERS")
        }
    }

    /**
     * A null fragment, meaning the intent had no extras, results in no navigation at all.
     */
    private fun openProduct(intent: Intent) {
        createProductDetailFragment(intent)?.let { productDetailFragment ->
            mainFragmentSwitcher.navigateTo(productDetailFragment, "ACTION_GO_TO_SHOW_PRODUCT")
        }
    }

     /**
      * The home tab is switched to even when no fragment could be built; only the replace is
      * skipped.
      */
     private fun openProductOnHome(intent: Intent) {
         val productDetailFragment = createProductDetailFragment(intent)
         mainFragmentSwitcher.changeTab(MainTab.HOME) {
             if (productDetailFragment != null) {
                 replaceFragment(productDetailFragment, "ACTION_GO_TO_SHOW_PRODUCT")
             }
         }
     }

    /**
     * The family id is required and opens product details in family mode.
     */
    private fun openProductFamily(intent: Intent) {
        val familyId = requireNotNull(intent.getStringExtra("ARG_FAMILY_ID"))
        val fragment = attachIntentArguments(ProductDetailsFragment.newInstanceForFamily(familyId), intent)
        mainFragmentSwitcher.navigateTo(fragment, "ACTION_GO_TO_PRODUCT_FAMILY")
    }

    private fun openOrdersReturnable(intent: Intent) =
            marcoPolo.navigate(Destination.OrdersReturnable, intent.fromIntent())

    private fun openOrdersReturned(intent: Intent) =
            marcoPolo.navigate(Destination.OrdersReturned, intent.fromIntent())

    /**
     * The three deal routes differ only in DealType; each attaches navigation data via
     * addToFragment and navigates without a tag.
     */
    private fun openTopDeals(intent: Intent) {
        val fragment = ValdeNorFragment.newInstance(DealType.PersonalDeals)
        mainFragmentSwitcher.navigateTo(fragment.addToFragment(intent.fromIntent()))
    }

    private fun openNewForYou(intent: Intent) {
        val fragment = ValdeNorFragment.newInstance(DealType.NewForYou)
        mainFragmentSwitcher.navigateTo(fragment.addToFragment(intent.fromIntent()))
    }

    private fun openTopPicks(intent: Intent) {
        val fragment = ValdeNorFragment.newInstance(DealType.TopPicksForYou)
        mainFragmentSwitcher.navigateTo(fragment.addToFragment(intent.fromIntent()))
    }

    /**
     * Opens settings focused on notifications; unlike openAccountSettings, the back stack is not
     * popped first.
     */
    private fun openNotificationSettings(intent: Intent) {
        val fragment = attachIntentArguments(
            SettingsOverviewHostFragment.newInstance(openSubSetting = "NOTIFICATION_SETTINGS"), intent)
        mainFragmentSwitcher.changeTab(MainTab.SETTINGS) {
            replaceFragment(fragment, "PUSH_SETTINGS")
        }
    }

    private fun openPromotions(intent: Intent) {
            mainFragmentSwitcher.navigateTo(
                attachIntentArguments(PromotionsFragment(), intent), "ACTION_GO_TO_PROMOTIONS")
    }

    /**
     * Basket arguments may be absent and are passed as null; the basket tab is popped before the
     * replace.
     */
    private fun openBasket(intent: Intent) {
        val arguments = IntentCompat.getParcelableExtra(intent, "basket_arguments", BasketArguments::class.java)
        val fragment = attachIntentArguments(BasketFragment.newInstance(arguments), intent)
        mainFragmentSwitcher.changeTab(MainTab.BASKET) {
            popBackStackIfPossible()
            replaceFragment(fragment, "ACTION_GO_TO_BASKET")
        }
    }

    /**
     * scrollTo is null for the overview and "ACCOUNT" for account settings; the browser URL extra
     * is optional.
     */
    private fun openAccountSettings(intent: Intent, scrollTo: String? = null) {
        val url =  intent.getStringExtra("ARG_GO_TO_ACCOUNT_BROWSER_URL")
        val fragment = attachIntentArguments(SettingsOverviewHostFragment.newInstance(url, scrollTo), intent)
        mainFragmentSwitcher.changeTab(MainTab.SETTINGS) {
            popBackStackIfPossible()
            replaceFragment(fragment, "ACTION_GO_TO_SETTINGS_OVERVIEW")
        }
    }

    private fun openServiceAndContact(intent: Intent) {
        // The customer-service flag chooses between opening the service URL in the settings host
        // and opening its native sub-setting; the URL may be null.
        val fragment = attachIntentArguments(if (featureFlags.isEnabled(Feature.CUSTOMER_SERVICE_WEBVIEW)) {
            val url = intent.getStringExtra("GO_TO_SERVICE_AND_CONTACT_URL")
             SettingsOverviewHostFragment.newInstance(openBrowser = url)
        } else {
            SettingsOverviewHostFragment.newInstance(openSubSetting = "SERVICE_AND_CONTACT")
        }, intent)

        // Replaces on the settings tab without popping the back stack first.
        mainFragmentSwitcher.changeTab(MainTab.SETTINGS) {
            replaceFragment(fragment, "ACTION_GO_TO_SERVICE_AND_CONTACT")
        }

    }

    /**
     * Takes no intent; it starts the authentication activity's logout intent.
     */
    private fun openLogin() = context.startActivity(AuthenticationActivity.createLogoutIntent(context))

    /**
     * The message extra is required; the text is shown over the current screen without any
     * navigation.
     */
    private fun showMessage(intent: Intent) =
            Notifier.showInfo(context, requireNotNull(intent.getStringExtra("ARG_MESSAGE")))

    /**
     * Opens the barcode scanner destination with the intent's navigation data.
     */
    private fun openScan(intent: Intent) {
        marcoPolo.navigate(Destination.BarcodeScanner, intent.fromIntent())
    }

    /**
     * Any bundle the fragment's factory already set is kept, the intent's navigation data is
     * merged into it, and the same fragment is returned so calls can chain; all extras are logged
     * first.
     */
    private fun attachIntentArguments(fragment: Fragment, intent: Intent): Fragment {
        Logger.info("Adding arguments from intent: ${intent.extras}")
        val arguments = fragment.arguments ?: Bundle()
        arguments.addToBundle(intent.fromIntent())
        fragment.arguments = arguments
        return fragment
    }

    /**
     * With no extras at all, an error is logged and null returned; a missing product id falls back
     * to an empty string.
     */
    private fun createProductDetailFragment(intent: Intent): Fragment? {
        if (intent.extras == null) {
            Logger.error(Throwable("Tried to show products without extras"))
            return null
        }
        val productId = intent.getStringExtra("ARG_PRODUCT_ID") ?: ""

        return attachIntentArguments(ProductDetailsFragment.newInstance(productId), intent)
    }

    companion object {
        /**
         * Maps exact tab strings: "ARG_PRICE_OVERVIEW_TAB_NEW" gives NEW, the 2ND_HAND string
         * gives SECONDHAND, and null or any other text gives NONE.
         */
        fun parseTab(tab: String?): ProductCondition {
            return when (tab) {
                "ARG_PRICE_OVERVIEW_TAB_2ND_HAND" -> ProductCondition.SECONDHAND
                "ARG_PRICE_OVERVIEW_TAB_NEW" -> ProductCondition.NEW
                else -> ProductCondition.NONE
            }
        }
    }
}
