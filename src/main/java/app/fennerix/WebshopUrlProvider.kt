/*
 * Resolves the webshop URL to open for an account action. resolveUrl maps the action to a remote
 * settings key with a fallback path, then reads that setting through RemoteSettings. It passes the
 * result to WebshopUrlCreator.buildUrl. Nothing is cached, so each call reads the setting again.
 */
package app.fennerix

import app.url.WebshopUrlCreator
import app.settings.RemoteSettings
import actions.AccountAction

internal class WebshopUrlProvider(private val remoteSettings: RemoteSettings,
                                  private val webshopUrlCreator: WebshopUrlCreator) {

    internal companion object {

        /**
         * Actions without a branch, such as LOG_OUT_CLICKED and LOGOUT_CONFIRMED, reach else and
         * throw IllegalStateException through error(), so callers must pass only actions that open
         * a page.
         */
        private fun mapConfigEntry(action: AccountAction): RemoteConfigEntry {
            return when (action) {
                AccountAction.PERSONAL_DETAILS_CLICKED -> RemoteConfigEntry(
                    "global_config_setting_account_edit_url",
                    "/nl/rnwy/account/accountedit")
                AccountAction.ADDRESS_BOOK_CLICKED -> RemoteConfigEntry(
                    "global_config_setting_account_address_url",
                    "/nl/rnwy/account/adressen")
                AccountAction.NEWSLETTERS_CLICKED -> RemoteConfigEntry(
                    "global_config_setting_account_newsletter_url",
                    "/nl/rnwy/account/newsletters")
                AccountAction.CHANGE_PASSWORD_CLICKED -> RemoteConfigEntry(
                    "global_config_setting_account_password_change_url",
                    "/nl/rnwy/account/changepassword")
                AccountAction.PAYMENT_METHODS_CLICKED -> RemoteConfigEntry(
                    "global_config_setting_account_payment_method_url",
                    "/nl/account/betaalmethoden.html")
                AccountAction.PRIVACY_DATA_USAGE_CHOOSE_SETTINGS_CLICKED -> RemoteConfigEntry(
                    "global_config_setting_account_privacy_preferences_url",
                    "/nl/rnwy/consent/only-consent-modal")
                AccountAction.PRIVACY_DATA_SHARING_CHOOSE_SETTINGS_CLICKED -> RemoteConfigEntry(
                    "global_config_setting_account_privacy_data_sharing_preferences_url",
                    "/nl/rnwy/consent/only-data-sharing-modal")
                // The privacy settings and privacy rights entries use different keys but the same
                // default path, so both open the same page unless their remote settings differ.
                AccountAction.PRIVACY_SETTINGS_CLICKED -> RemoteConfigEntry(
                    "global_config_setting_account_privacy_settings_url",
                    "/nl/rnwy/account/privacy")
                AccountAction.PRIVACY_RIGHTS_CLICKED -> RemoteConfigEntry(
                    "global_config_setting_account_privacy_right_url",
                    "/nl/rnwy/account/privacy")
                else -> error("No URL defined for action: $action")
            }
        }
    }

    /**
     * Pairs a remote settings key with the path used when that key yields no value of its own.
     */
    data class RemoteConfigEntry(val key: String, val defaultValue: String)

    /**
     * For example, ADDRESS_BOOK_CLICKED reads global_config_setting_account_address_url with
     * "/nl/rnwy/account/adressen" as the default, and buildUrl receives whichever string that
     * lookup returns. Unmapped actions throw before any setting is read.
     */
    fun resolveUrl(action: AccountAction): String {
        val entry = mapConfigEntry(action)
        val url = remoteSettings.getString(entry.key, entry.defaultValue)
        return webshopUrlCreator.buildUrl(url)
    }
}
