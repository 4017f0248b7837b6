/*
 * Answers the customer-service view's requests by replacing the settings detail: error and
 * chat-history pages get a web view, contact gets an FAQ fragment, and a subject gets a chat
 * fragment.
 */
package app.settings.navigation

import com.evsazo.shop.cui.CuiFragment
import com.evsazo.shop.customerservice.faq.ui.FaqFragment
import com.evsazo.shop.web.ui.WebViewFragment
import customerservice.CustomerServiceView
import faq.Faq
import app.settings.RemoteSettings
import app.injection.SettingsNavigator
import app.url.WebshopUrlCreator

class SupportNavigator(
    private val settingsContentSwitcher: SettingsNavigator,
    private val remoteSettings: RemoteSettings,
    private val webShopUrlCreator: WebshopUrlCreator
) : CustomerServiceView {

    override fun showError(url: String) {
        settingsContentSwitcher.replaceDetail(WebViewFragment.newInstance(url))
    }

    override fun showContact(faq: Faq) {
        settingsContentSwitcher.replaceDetail(FaqFragment.newInstance(faq))
    }

    override fun close() {
        // Builds a full URL from the remote chat-history path, falling back to
        // "/nl/nl/account/chat", and shows that page rather than removing anything.
        val remoteUrl = webShopUrlCreator.buildUrl(
            remoteSettings.getString(
                "global_config_setting_chat_history_url",
                "/nl/nl/account/chat"
            )
        )
        settingsContentSwitcher.replaceDetail(WebViewFragment.newInstance(remoteUrl))
    }

    override fun showSubject(subject: String?) {
        // subject may be null and is passed to CuiFragment as is.
        settingsContentSwitcher.replaceDetail(CuiFragment.newInstance(subject))
    }

    companion object
}
