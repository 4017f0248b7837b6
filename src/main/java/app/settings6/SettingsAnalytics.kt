/*
 * Sends one analytics event for each settings action through the injected tracker. Every method
 * builds a DefaultFirebaseEvent with the custom event name account_settings and a single action
 * parameter, so the action value is the only thing that tells these events apart. The methods keep
 * no state of their own, so they can be called in any order and as often as needed; each call
 * issues exactly one track request.
 */
package app.settings6

import analytics.events.Analytics2 as Analytics
import analytics.events.DefaultFirebaseEvent
import analytics.events.EventName

class SettingsAnalytics(private val firebaseAnalytics: Analytics) {

    fun trackAccountCookiePolicy() {
        firebaseAnalytics.track(DefaultFirebaseEvent(EventName.Custom("account_settings"), mapOf("action" to "cookie_policy")))
    }

    fun trackCountry() {
        firebaseAnalytics.track(DefaultFirebaseEvent(EventName.Custom("account_settings"), mapOf("action" to "country")))
    }

    fun trackEditPinCode() {
        firebaseAnalytics.track(DefaultFirebaseEvent(EventName.Custom("account_settings"), mapOf("action" to "edit_pin_code")))
    }

    fun trackEroticFilter() {
        firebaseAnalytics.track(DefaultFirebaseEvent(EventName.Custom("account_settings"), mapOf("action" to "erotic_filter")))
    }

    fun trackLanguage() {
        firebaseAnalytics.track(DefaultFirebaseEvent(EventName.Custom("account_settings"), mapOf("action" to "language")))
    }

    fun trackLegal() {
        firebaseAnalytics.track(DefaultFirebaseEvent(EventName.Custom("account_settings"), mapOf("action" to "legal")))
    }

    fun trackLicenses() {
        firebaseAnalytics.track(DefaultFirebaseEvent(EventName.Custom("account_settings"), mapOf("action" to "licenses")))
    }

    fun trackLoginPreference() {
        firebaseAnalytics.track(DefaultFirebaseEvent(EventName.Custom("account_settings"), mapOf("action" to "login_preference")))
    }

    fun trackNotifications() {
        firebaseAnalytics.track(DefaultFirebaseEvent(EventName.Custom("account_settings"), mapOf("action" to "notifications")))
    }

    fun trackResetLocalData() {
        // Reports this action under the value default_settings rather than a value matching the
        // method name, so filters on the receiving side must use that string.
        firebaseAnalytics.track(DefaultFirebaseEvent(EventName.Custom("account_settings"), mapOf("action" to "default_settings")))
    }

    fun trackVersion() {
        firebaseAnalytics.track(DefaultFirebaseEvent(EventName.Custom("account_settings"), mapOf("action" to "version")))
    }
}
