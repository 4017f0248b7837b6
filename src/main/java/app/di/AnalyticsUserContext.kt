/*
 * Builds one semicolon-separated analytics header from the user's country, locale, session state,
 * app version, device name and build number. Each part is a getter that is read again on every
 * buildHeaderValue call, so a change in settings or session shows up in the next header without
 * rebuilding this object.
 */
package app.di

import app.analytics.AnalyticsLocaleProvider
import app.device.DeviceInfo
import app.session.SessionManager
import app.settings2.UserSettings

class AnalyticsUserContext(
    private val userSettings: UserSettings,
    private val analyticsLocaleProvider: AnalyticsLocaleProvider,
    private val sessionManager: SessionManager,
    private val versionCode: Int,
    private val buildNumber: Int,
    private val device: DeviceInfo,
) {
    private val countryCode get() = userSettings.countryCode.uppercase()

    private val locale: String
        get() {
            val locale = analyticsLocaleProvider.locale
            val builder = StringBuilder(locale?.language ?: "")

            // The country is appended only when it is present: language "nl" with country "be"
            // gives "nl_BE", and a null locale gives "".
            if (locale != null && !(locale.country.isNullOrEmpty())) {
                builder.append("_").append(locale.country.uppercase())
            }
            return builder.toString()
        }

    private val sessionState: String
        get() = when {
            sessionManager.isLoggedIn() -> "logged in"
            sessionManager.isRecognized() -> "recognized"
            else -> {
                // Reading the state has a side effect: an anonymous user's session is touched each
                // time a header is built.
                sessionManager.touchAnonymousSession()
                "anonymous"
            }
        }

    private val deviceName get() = device.deviceName

    fun buildHeaderValue() =
        "$countryCode;$locale;androidapp;$sessionState;$versionCode;$deviceName;$buildNumber"
}
