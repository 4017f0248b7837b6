/*
 * Opens legal documents in the settings detail area: plain URLs get a web view, and terms get a
 * details fragment given both URL and title. Both go through showDetail, not replaceDetail.
 */
package app.settings.navigation

import com.evsazo.shop.termsandconditions.details.ui.TermsAndConditionDetailsFragment
import com.evsazo.shop.web.ui.WebViewFragment
import legal.LegalNavigation
import app.injection.SettingsNavigator

class LegalDocumentNavigator(private val settingsContentSwitcher: SettingsNavigator) : LegalNavigation {

    override fun openWebPage(url: String) {
        settingsContentSwitcher.showDetail(WebViewFragment.newInstance(url))
    }

    override fun openTermsDetails(url: String, title: String) {
        settingsContentSwitcher.showDetail(TermsAndConditionDetailsFragment.newInstance(url, title))
    }
}
