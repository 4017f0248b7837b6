/*
 * Stamps each outgoing request with headers for the installation, client build, country, session
 * and the user's current privacy consent, then passes it on down the chain. The installation id is
 * fetched by blocking the calling thread on a suspending loader. Consent is read as a snapshot of
 * the repository's flow at request time. The private companion turns a Consent into one
 * pipe-separated string of key#value fields.
 */
package app.priratro.client

import app.consent.Consent
import app.consent.ConsentKey
import app.consent.ConsentStatus
import app.consent.PrivacyRepository
import app.coroutines2.SuspendingLoader
import app.session.SessionManager
import app.settings2.UserSettings
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the app-specific headers required by the backend.
 */
class AppHeadersInterceptor(
    private val installationIdProvider: SuspendingLoader<String>,
    private val sessionManager: SessionManager,
    private val userSettings: UserSettings,
    private val privacyRepository: PrivacyRepository,
    versionName: String,
    versionCode: Int
) : Interceptor {

    /**
     * Built once at construction; for example, version "1.2" and code 5 give "android;1.2;5".
     */
    private val clientInfo = "android;$versionName;$versionCode"

    override fun intercept(chain: Interceptor.Chain): Response {
        // intercept is synchronous, so runBlocking holds the network thread until the loader
        // returns an id.
        val installationId = runBlocking { installationIdProvider.load() }
        // The flow's value is read at call time, so a consent change takes effect from the next
        // request on.
        val consent = privacyRepository.consentFlow().value
        // header() replaces any existing value with the same name. The installation id is sent
        // both as the client id and as the browsing-session id, and a missing session id becomes
        // an empty value.
        val request = chain.request()
            .newBuilder()
            .header("Bol-App-SDUI-Version", "0.36.2")
            .header("Bol-App-Client-Id", installationId)
            .header("Bol-App-Client-Info", clientInfo)
            .header("Bol-App-Browsing-Session-Id", installationId)
            .header("Bol-App-Country", userSettings.countryCode.uppercase())
            .header("Bol-App-Session-Id", sessionManager.sessionId() ?: "")
            .header("Bol-App-Consent-Choices", ClientInfoFormatter.format(consent))
            .build()
        return chain.proceed(request)
    }

    private companion object ClientInfoFormatter {
        /**
         * A nullable version is interpolated as the text "null". For example, with usage neither
         * granted nor denied at version 3, no data sharing and no stored preferences, the result
         * is
         * "source#OFC|version#3|int-tran#null|ext-tran#null|int-beh#null|ext-beh#null|data-sharing-version#null|data-sharing#null".
         */
        private fun format(consent: Consent): String =
            "source#OFC|version#${consent.dataUsageVersion}|int-tran#${consent.internalTransactionalPreference}|ext-tran#${consent.externalTransactionalPreference}|" +
                    "int-beh#${consent.internalBehaviouralPreference}|ext-beh#${consent.externalBehaviouralPreference}|" +
                    "data-sharing-version#${consent.dataSharingVersion}|data-sharing#${consent.dataSharingPreference}"

        /**
         * A version is reported only while data usage is neither wholly denied nor wholly granted.
         */
        private val Consent.dataUsageVersion get() = if (dataUsageDenied || dataUsageGranted) null else dataUsage.version
        private val Consent.dataSharingVersion get() = dataSharing?.version

        /**
         * Each preference with no stored key falls back to UNKNOWN, which becomes "null".
         */
        private val Consent.internalTransactionalPreference: String
            get() = dataUsage.preferences.getOrDefault(
                ConsentKey.INTERNAL_TRANSACTIONAL,
                ConsentStatus.UNKNOWN
            ).consentValue

        private val Consent.externalTransactionalPreference: String
            get() = dataUsage.preferences.getOrDefault(
                ConsentKey.EXTERNAL_TRANSACTIONAL,
                ConsentStatus.UNKNOWN
            ).consentValue

        private val Consent.internalBehaviouralPreference: String
            get() = dataUsage.preferences.getOrDefault(
                ConsentKey.INTERNAL_BEHAVIOURAL,
                ConsentStatus.UNKNOWN
            ).consentValue

        private val Consent.externalBehaviouralPreference: String
            get() = dataUsage.preferences.getOrDefault(
                ConsentKey.EXTERNAL_BEHAVIOURAL,
                ConsentStatus.UNKNOWN
            ).consentValue

        /**
         * A missing dataSharing object and a missing key both resolve to UNKNOWN.
         */
        private val Consent.dataSharingPreference: String
            get() = (dataSharing?.preferences?.get(ConsentKey.DATA_SHARING) ?: ConsentStatus.UNKNOWN).consentValue

        /**
         * when is used as an expression, so it must be exhaustive, and any new status has to be
         * mapped here before this compiles.
         */
        private val ConsentStatus.consentValue
            get() = when (this) {
                ConsentStatus.UNKNOWN -> "null"
                ConsentStatus.ACCEPTED -> "true"
                ConsentStatus.DECLINED -> "false"
            }
    }
}
