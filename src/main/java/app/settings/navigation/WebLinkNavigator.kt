/*
 * Routes web links into the settings detail area by replacing it with a web view. Consent pages
 * differ only by passing the REFRESH_CONSENT close action.
 */
package app.settings.navigation

import com.evsazo.shop.web.ui.WebViewFragment
import app.fennerix.Router
import app.injection.SettingsNavigator

class WebLinkNavigator(private val settingsContentSwitcher: SettingsNavigator) : Router {

    override fun openWebPage(url: String) {
        settingsContentSwitcher.replaceDetail(WebViewFragment.newInstance(url))
    }

    override fun openConsentWebPage(url: String) {
        settingsContentSwitcher.replaceDetail(
            WebViewFragment.newInstance(
                url,
                WebViewFragment.CloseAction.REFRESH_CONSENT
            )
        )
    }
}
