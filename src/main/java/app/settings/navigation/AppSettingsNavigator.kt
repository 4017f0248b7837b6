package app.settings.navigation

import app.settings6.AccountSettingsNavigation
import com.evsazo.shop.accessibility.ui.AccessibilitySettingsFragment
import com.evsazo.shop.features.Feature
import com.evsazo.shop.features.FeatureFlags
import com.evsazo.shop.notification.settings.PushSettingsFragment
import com.evsazo.shop.settings.authentication.ui.AuthenticationSettingsFragment
import com.evsazo.shop.settings.country.ui.CountrySelectionFragment
import com.evsazo.shop.settings.language.ui.LanguageSelectionFragment
import com.evsazo.shop.termsandconditions.details.ui.TermsAndConditionDetailsFragment
import com.evsazo.shop.web.ui.WebViewFragment
import extras.ExtraSettingsFragment
import app.navigation4.Destination
import app.navigation4.Navigator
import app.settings.RemoteSettings
import app.injection.SettingsNavigator
import app.url.WebshopUrlCreator

class AppSettingsNavigator(
    private val settingsContentSwitcher: SettingsNavigator,
    private val marcoPolo: Navigator,
    private val remoteSettings: RemoteSettings,
    private val webshopUrlCreator: WebshopUrlCreator,
    private val featureFlags: FeatureFlags,
    private val showExtraSettings: Boolean
) : AccountSettingsNavigation {

    /**
     * Used by the legal entries when the details flag is off: reads remoteUrl as a remote-settings
     * key with default as fallback, expands the result to a full URL with webshopUrlCreator, and
     * shows it in a web view.
     */
    private fun openLegalWebPage(remoteUrl: String, default: String) {
        val remoteValue = remoteSettings.getString(remoteUrl, default)
        val url = webshopUrlCreator.buildUrl(remoteValue)
        settingsContentSwitcher.replaceDetail(WebViewFragment.newInstance(url))
    }

    override fun openPushSettings() {
        settingsContentSwitcher.replaceDetail(PushSettingsFragment())
    }

    override fun openCountrySelection() {
        settingsContentSwitcher.replaceDetail(CountrySelectionFragment.newInstance())
    }

    override fun openLanguageSelection() {
        settingsContentSwitcher.replaceDetail(LanguageSelectionFragment())
    }

    /**
     * Opens the licenses destination through marcoPolo instead of the content switcher, passing
     * null as the second argument.
     */
    override fun dispatchAppEvent() {
        marcoPolo.navigate(Destination.Licenses, null)
    }

    override fun openCookiePolicy() {
        // With the flag on, the remote value (or the default "/tc/cookiebeleid") goes to the
        // details fragment unchanged, without buildUrl. With it off, the same key and default go
        // through openLegalWebPage and end in a web view.
        if (featureFlags.isEnabled(Feature.TERMS_CONDITIONS_DETAILS)) {
            val remoteUrl = remoteSettings.getString(
                "global_config_app_tc_cookie_policy_url",
                "/tc/cookiebeleid"
            )
            val fragment = TermsAndConditionDetailsFragment.newInstance(remoteUrl)

            settingsContentSwitcher.replaceDetail(fragment)
        } else {
            openLegalWebPage("global_config_app_tc_cookie_policy_url", "/tc/cookiebeleid")
        }
    }

    override fun openExtraSettings() {
        // When showExtraSettings is false the call does nothing.
        if (showExtraSettings) {
            settingsContentSwitcher.replaceDetail(ExtraSettingsFragment.newInstance())
        }
    }

    override fun openCopyrightPolicy() {
        if (featureFlags.isEnabled(Feature.TERMS_CONDITIONS_DETAILS)) {
            val remoteUrl = remoteSettings.getString(
                "global_config_app_tc_copyright_url",
                "/tc/copyright"
            )
            val fragment = TermsAndConditionDetailsFragment.newInstance(remoteUrl)

            settingsContentSwitcher.replaceDetail(fragment)
        } else {
            openLegalWebPage("global_config_app_tc_copyright_url", "/tc/copyright")
        }
    }

    override fun openAccessibilitySettings() {
        settingsContentSwitcher.replaceDetail(AccessibilitySettingsFragment.createInstance())
    }

    override fun openAuthenticationSettings() {
        settingsContentSwitcher.replaceDetail(AuthenticationSettingsFragment.newInstance())
    }

    companion object
}
