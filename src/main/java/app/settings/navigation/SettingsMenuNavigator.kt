/*
 * Carries out the settings menu's navigation requests. In-area screens are built as fragments and
 * passed to the content switcher's showDetail, while login and NATIVE actions go to app-wide
 * destinations through marcoPolo. Web pages use WebViewFragment with URLs from webShopUrlCreator,
 * fed by a remote setting for help and by fixed paths for invoices and customer service. The
 * select page takes its URL from mySelectWebPage instead. handleAction turns server-sent actions
 * into either an intent via urlParser and urlRedirect or a marcoPolo destination.
 */
package app.settings.navigation

import actions.AppAction
import androidx.fragment.app.Fragment
import com.evsazo.shop.account.settings.ui.AccountSettingsFragment
import com.evsazo.shop.cui.CuiFragment
import com.evsazo.shop.customerservice.ui.CustomerServiceFragment
import com.evsazo.shop.features.Feature
import com.evsazo.shop.features.FeatureFlags
import com.evsazo.shop.orders.ui.OrderOverviewFragment
import com.evsazo.shop.producthistory.ui.ProductHistoryFragment
import com.evsazo.shop.settings.conditions.ui.ConditionsFragment
import com.evsazo.shop.settings.ui.SettingsFragment
import com.evsazo.shop.web.ui.WebViewFragment
import app.deals3.DealType
import app.navigation4.Destination
import app.navigation4.Navigator
import app.settings.RemoteSettings
import selectweb.SelectWebPage
import app.settings3.SettingsNavigation
import app.injection.SettingsNavigator
import app.url.UrlParser
import app.url.UrlRedirect
import app.url.WebshopUrlCreator

class SettingsMenuNavigator(
    private val settingsContentSwitcher: SettingsNavigator,
    private val marcoPolo: Navigator,
    private val mySelectWebPage: SelectWebPage,
    private val remoteSettings: RemoteSettings,
    private val webShopUrlCreator: WebshopUrlCreator,
    private val featureFlags: FeatureFlags,
    private val urlParser: UrlParser,
    private val urlRedirect: UrlRedirect
) : SettingsNavigation {

    override fun openConditions() {
        settingsContentSwitcher.showDetail(ConditionsFragment())
    }

    /**
     * Sends the user to the login destination through marcoPolo, passing null as the second
     * argument.
     */
    override fun dispatchMainEvent() {
        marcoPolo.navigate(Destination.Login, null)
    }

    override fun openHelp() {
        // The remote value for global_config_faq_url, or the given default path, is expanded to a
        // full URL and shown with the SMALL title style.
        val remoteUrl = remoteSettings.getString(
            "global_config_faq_url",
            "/nl/klantenservice/a/5731409050206208/shop-app"
        )
        val url = webShopUrlCreator.buildUrl(remoteUrl)
        val webViewFragment =
            WebViewFragment.newInstance(url, WebViewFragment.Companion.TitleStyle.SMALL)
        settingsContentSwitcher.showDetail(webViewFragment)
    }

    override fun openAccountSettings() {
        settingsContentSwitcher.showDetail(AccountSettingsFragment())
    }

    override fun handleAction(fragment: Fragment, action: AppAction.NavigationAction) {
        // URL actions treat key as the URL. NATIVE actions match key against three fixed strings,
        // and any other key or any other action type leads to no navigation.
        when (action.type) {
            AppAction.ActionType.URL -> {
                // requireContext throws if the fragment is not attached; when createIntentForUrl
                // returns null, no redirect happens.
                urlParser.createIntentForUrl(fragment.requireContext(), action.key)
                    ?.also(urlRedirect::handleIntent)
            }
            // Native actions are identified by their key
            AppAction.ActionType.NATIVE -> when (action.key) {
                "WHAT_IS_SELECT" -> {
                    marcoPolo.navigate(Destination.SelectInfo(), null)
                }
                "SELECT_DEALS_FOR_YOU" -> {
                    marcoPolo.navigate(Destination.ValdeNor(DealType.SelectDealsForYou), null)
                }
                "SELECT_CALCULATOR" -> {
                    marcoPolo.navigate(Destination.SelectCalculator, null)
                }
            }
            else -> Unit
        }
    }

    override fun openOrders() {
        settingsContentSwitcher.showDetail(OrderOverviewFragment.Factory.newInstance())
    }

    override fun openProductHistory() {
        settingsContentSwitcher.showDetail(ProductHistoryFragment())
    }

    override fun openInvoices() {
        // Invoices use a fixed path, not a remote setting, so changing it needs a code change
        // here.
        val url = webShopUrlCreator.buildUrl("/nl/account/facturen.html")
        val webViewFragment =
            WebViewFragment.newInstance(url, WebViewFragment.Companion.TitleStyle.SMALL)
        settingsContentSwitcher.showDetail(webViewFragment)
    }

    override fun openSelectPage() {
        // The web view shares the app's session cookies: WebViewFragment has no storeSession mode.
        settingsContentSwitcher.showDetail(
            WebViewFragment.newInstance(
                mySelectWebPage.url,
            )
        )
    }

    override fun openCustomerService() {
        // With the flag on, the webshop customer-service page opens in a web view; with it off,
        // the native CustomerServiceFragment is shown.
        if (featureFlags.isEnabled(Feature.CUSTOMER_SERVICE_WEBVIEW)) {
            val url = webShopUrlCreator.buildUrl("/nl/nl/klantenservice/index.html")
            settingsContentSwitcher.showDetail(WebViewFragment.newInstance(url))
        } else {
            settingsContentSwitcher.showDetail(CustomerServiceFragment())
        }
    }

    override fun openSupportChat() {
        // Order matters: the customer-service screen picked by openCustomerService goes to
        // showDetail first, and only then is the chat fragment passed to replaceDetail.
        openCustomerService()
        settingsContentSwitcher.replaceDetail(CuiFragment.newInstance())
    }

    override fun openSettings() {
        settingsContentSwitcher.showDetail(SettingsFragment())
    }

    companion object
}
