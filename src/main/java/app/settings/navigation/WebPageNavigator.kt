/*
 * Implements web-page navigation by replacing the settings detail with a web view for the given
 * URL.
 */
package app.settings.navigation

import com.evsazo.shop.web.ui.WebViewFragment
import app.injection.SettingsNavigator
import webpage.WebPageNavigation

class WebPageNavigator(private val settingsContentSwitcher: SettingsNavigator) : WebPageNavigation {

    override fun openWebPage(url: String) {
        settingsContentSwitcher.replaceDetail(WebViewFragment.newInstance(url))
    }
}
