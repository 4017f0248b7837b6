/*
 * Builds the flat map of context parameters for Adobe tracking. build() combines fixed app values
 * with live values from the session, consent, locale, theme, experiment and visitor sources. For
 * recognized users it also adds subscription data, which cannot override the fixed keys. Entries
 * whose values are null or blank are dropped. Nothing is cached here, so each build() call queries
 * the collaborators again.
 */
package app.analytics.adobe

import app.analytics.DayNightThemeAnalytics
import app.analytics.AnalyticsLocaleProvider
import app.consent.ConsentStatus
import app.consent.PrivacyInteractor
import app.consent.getTransactionalStatus
import app.consent.toDataSharingStatus
import app.consent.toStatus
import app.experiment2.ExperimentBucketStore
import app.language.LanguageSettings
import app.session.SessionManager
import app.settings2.UserSettings
import java.util.Locale
import subscription.SubscriptionRepository

class TrackingParams(
    private val versionName: String,
    private val adobeAnalytics: AdobeAnalytics,
    private val analyticsLocaleProvider: AnalyticsLocaleProvider,
    private val dayNightThemeAnalyticsProvider: DayNightThemeAnalytics,
    private val experimentAnalytics: ExperimentBucketStore,
    private val languageProvider: LanguageSettings,
    private val privacyInteractor: PrivacyInteractor,
    private val sessionManager: SessionManager,
    private val subscriptionRepository: SubscriptionRepository,
    private val userSetting: UserSettings
) {
    /**
     * Reads the consent statuses once and encodes three categories as pipe-separated pairs, e.g.
     * "thirdPartyCookies:yes|crm:no|browseData:unknown".
     */
    private fun cookieConsent(): String {
        val consentMap = privacyInteractor.consentStatuses
        val cookieConsent = consentMap.toDataSharingStatus().run(::consentToString)
        val crmConsent = consentMap.getTransactionalStatus().run(::consentToString)
        val browseData = consentMap.toStatus().run(::consentToString)

        return "thirdPartyCookies:$cookieConsent" +
            "|crm:$crmConsent" +
            "|browseData:$browseData"
    }

    /**
     * With a null locale, country "de" and language "de", this gives
     * "unknown:unknown:DE:de_storefront_media_androidapp:". Locale.ROOT keeps the upper-casing
     * independent of the device locale.
     */
    private fun landVsSwitch() =
        "unknown:${analyticsLocaleProvider.locale ?: "unknown"}" +
            ":${userSetting.country.code.uppercase(Locale.ROOT)}" +
            ":${languageProvider.getLanguage().code}" +
            "_storefront_media_androidapp:"

    // Subscription parameters are only sent for recognized users
    private fun subscriptionParams(): Map<String, String?> =
        subscriptionRepository.getContextData()
            .takeIf { sessionManager.isRecognized() }
            ?: emptyMap()


    /**
     * Logged in is checked first, so a user who is both logged in and recognized reports "logged
     * in".
     */
    private fun visitorLoginStatus(): String =
        when {
            sessionManager.isLoggedIn() -> "logged in"
            sessionManager.isRecognized() -> "recognized"
            else -> "not logged in"
        }

    private fun consentToString(status: ConsentStatus): String = when (status) {
        ConsentStatus.UNKNOWN -> "unknown"
        ConsentStatus.ACCEPTED -> "yes"
        ConsentStatus.DECLINED -> "no"
    }

    fun build(): Map<String, String> {
        val predefinedParameters = mapOf(
            "ab_test_app" to experimentAnalytics.getBucketIds(),
            "customerKey" to sessionManager.getCustomerNumber(),
            "appVersion" to versionName,
            "appOS" to "Android",
            "appName" to "Storefront",
            "cookieConsent" to cookieConsent(),
            "darkMode" to dayNightThemeAnalyticsProvider.darkMode(),
            "environment" to "androidapp",
            "landVsSwitch" to landVsSwitch(),
            "vid" to adobeAnalytics.visitorId,
            "visitorID" to adobeAnalytics.visitorId,
            "visitorLoginStatus" to visitorLoginStatus()
        )
        // Predefined keys win: matching subscription keys are removed first, because + alone would
        // let the right-hand map override them.
        val subscriptionParameters = subscriptionParams().filterKeys { !predefinedParameters.containsKey(it) }
        // The cast holds because filterValues has already removed every null value.
        @Suppress("UNCHECKED_CAST")
        return (predefinedParameters + subscriptionParameters)
            .filterValues { !it.isNullOrBlank() } as Map<String, String>
    }
}
