/*
 * Opens terms-related screens in the settings detail area via replaceDetail and records some of
 * these choices as analytics events. Remote settings supply each document's path with a default,
 * and webShopUrlCreator expands it to a full URL for web views. For the privacy policy, the
 * TERMS_CONDITIONS_DETAILS flag chooses between a details fragment and a web view with the
 * REFRESH_CONSENT close action.
 */
package app.settings.navigation

import analytics.events.Analytics2
import analytics.events.DefaultFirebaseEvent
import analytics.events.EventName
import com.evsazo.shop.features.Feature
import com.evsazo.shop.features.FeatureFlags
import com.evsazo.shop.termsandconditions.details.ui.TermsAndConditionDetailsFragment
import com.evsazo.shop.termsandconditions.overview.ui.TermsAndConditionsFragment
import com.evsazo.shop.web.ui.WebViewFragment
import app.settings.RemoteSettings
import app.injection.SettingsNavigator
import terms.TermsNavigation
import app.url.WebshopUrlCreator

class TermsNavigator(
    private val settingsContentSwitcher: SettingsNavigator,
    private val firebaseAnalytics: Analytics2,
    private val remoteSettings: RemoteSettings,
    private val webShopUrlCreator: WebshopUrlCreator,
    private val featureFlags: FeatureFlags
) : TermsNavigation {

    /**
     * Every event uses the same name, account_terms_conditions; only the action value, such as
     * privacy or safety, tells them apart.
     */
    private fun trackAction(action: String) {
        firebaseAnalytics.track(
            DefaultFirebaseEvent(
                name = EventName.AccountName("account_terms_conditions"),
                values = mapOf("action" to action)
            )
        )
    }

    override fun openTermsAndConditions() {
        settingsContentSwitcher.replaceDetail(TermsAndConditionsFragment.newInstance())
    }

    override fun openPrivacyPolicy() {
        // Only the flag-off branch is tracked; with the flag on, the raw remote value goes to the
        // details fragment without buildUrl.
        if (featureFlags.isEnabled(Feature.TERMS_CONDITIONS_DETAILS)) {
            val remoteUrl = remoteSettings.getString(
                "global_config_app_tc_privacy_policy_url",
                "/tc/privacybeleid"
            )
            val fragment = TermsAndConditionDetailsFragment.newInstance(remoteUrl)

            settingsContentSwitcher.replaceDetail(fragment)
        } else {
            trackAction(action = "privacy")
            val remoteUrl = getRemoteUrl(
                "global_config_app_tc_privacy_policy_url",
                "/tc/privacybeleid"
            )
            // The web view gets the REFRESH_CONSENT close action, which the safe-order page here
            // does not set.
            val fragment = WebViewFragment.newInstance(
                remoteUrl,
                WebViewFragment.CloseAction.REFRESH_CONSENT
            )
            settingsContentSwitcher.replaceDetail(fragment)
        }
    }

    override fun openSafeOrderTerms() {
        trackAction(action = "safety")
        val remoteUrl = getRemoteAbsoluteUrl(
            "global_config_terms_safe_order_url",
            "/nl/klantenservice/sb/5657512099446784/bestellen"
        )
        settingsContentSwitcher.replaceDetail(WebViewFragment.newInstance(remoteUrl))
    }

    /**
     * Both helpers read the remote value for remoteKey, falling back to defaultValue, and return
     * it expanded by webShopUrlCreator.buildUrl.
     */
    fun getRemoteUrl(remoteKey: String, defaultValue: String): String {
        val remoteUrl = remoteSettings.getString(remoteKey, defaultValue)
        return webShopUrlCreator.buildUrl(remoteUrl)
    }

    fun getRemoteAbsoluteUrl(remoteKey: String, defaultValue: String): String {
        val remoteUrl = remoteSettings.getString(remoteKey, defaultValue)
        return webShopUrlCreator.buildUrl(remoteUrl)
    }

    companion object
}
