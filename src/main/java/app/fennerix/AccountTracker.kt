/*
 * Turns account-screen actions into analytics events and hands them to the injected
 * AnalyticsTracker. trackAction maps an AccountAction to a Firebase event through the companion's
 * mapAction. The three other methods send fixed Adobe actions whose context data names the clicked
 * navigation item. No state is kept, and each call sends one AnalyticsAction.
 */
package app.fennerix

import app.analytics.AnalyticsAction
import app.analytics.AnalyticsTracker
import app.analytics.adobe.AdobeAnalyticsAction
import analytics.events.DefaultFirebaseEvent
import analytics.events.EventName
import actions.AccountAction

class AccountTracker(private val tracker: AnalyticsTracker) {

    companion object {

        @Suppress("StringLiteralDuplication")
        private fun mapAction(action: AccountAction): DefaultFirebaseEvent {
            val name = when (action) {
                AccountAction.PERSONAL_DETAILS_CLICKED -> "personal_information"
                AccountAction.ADDRESS_BOOK_CLICKED -> "adresses"
                AccountAction.NEWSLETTERS_CLICKED -> "newsletters"
                AccountAction.CHANGE_PASSWORD_CLICKED -> "passwords"
                AccountAction.PAYMENT_METHODS_CLICKED -> "giftcards"
                AccountAction.LOG_OUT_CLICKED -> "log_out"
                AccountAction.LOGOUT_CONFIRMED -> "confirm_logout"
                AccountAction.PRIVACY_SETTINGS_CLICKED -> "privacy_settings"
                AccountAction.PRIVACY_RIGHTS_CLICKED -> "privacy_rights"
                AccountAction.PRIVACY_DATA_SHARING_CHOOSE_SETTINGS_CLICKED -> "datasharing-account"
                AccountAction.PRIVACY_DATA_USAGE_CHOOSE_SETTINGS_CLICKED -> "choose_privacy_settings"
            }
            return DefaultFirebaseEvent(EventName.AccountAccountSettingsEvent, mapOf(Pair("action", name)))
        }
    }

    fun trackAction(action: AccountAction) {
        // Only the firebase part of AnalyticsAction is set here, while the methods below set only
        // the adobe part.
        tracker.track(
            AnalyticsAction(
                firebase = mapAction(action)
            )
        )
    }

    fun trackDataSharingAccount() {
        // One string serves as the Adobe action name, friendlyPageName and pageName.
        val action = "datasharing-account"
        tracker.track(
            AnalyticsAction(
                adobe = AdobeAnalyticsAction(
                    name = action,
                    contextData = mapOf(
                        "navigationClick" to "voorkeuren:Instellingen data delen",
                        "friendlyPageName" to action,
                        "pageName" to action
                    )
                )
            )
        )
    }

    fun trackDataUsage() {
        // No name is passed here, unlike trackDataSharingAccount, so AdobeAnalyticsAction uses its
        // default and only navigationClick is sent.
        tracker.track(
            AnalyticsAction(
                adobe = AdobeAnalyticsAction(
                    contextData = mapOf(
                        "navigationClick" to "voorkeuren:Instellingen datagebruik"
                    )
                )
            )
        )
    }

    fun trackPrivacyRights() {
        tracker.track(
            AnalyticsAction(
                adobe = AdobeAnalyticsAction(
                    contextData = mapOf(
                        "navigationClick" to "voorkeuren:privacy rechten gebruiken"
                    )
                )
            )
        )
    }
}
