/*
 * Adds a Consent-Choices header to every outgoing request, using the privacy interactor's current
 * consent statuses, then passes the request down the chain. The status map is read anew for each
 * request, so the header reflects the interactor's value at the moment the call is made.
 */
package app.coroutines

import app.consent.ConsentKey
import app.consent.PrivacyInteractor
import app.consent.getTransactionalStatus
import app.consent.toDataSharingStatus
import app.consent.toStatus
import okhttp3.Response
import okhttp3.Interceptor

class ConsentChoicesInterceptor(
    private val privacyManager: PrivacyInteractor
) : Interceptor {

    // Adds the user's consent choices as a header to every request
    override fun intercept(chain: Interceptor.Chain): Response {
        // addHeader appends rather than replaces, so a request that already carries
        // Consent-Choices would send both values.
        val request = chain.request().newBuilder().addHeader("Consent-Choices", buildConsentHeader()).build()

        return chain.proceed(request)
    }

    /**
     * The three summary values come from extension functions on the status map; the four per-key
     * values are read directly and appear as the text null in the header when a key is absent.
     */
    private fun buildConsentHeader(): String {
        val map = privacyManager.consentStatuses
        val thirdPartyCookies = map.toDataSharingStatus()
        val browseData = map.toStatus()
        val crm = map.getTransactionalStatus()
        val internalBehavioural = map[ConsentKey.INTERNAL_BEHAVIOURAL]
        val externalBehavioural = map[ConsentKey.EXTERNAL_BEHAVIOURAL]
        val internalTransactional = map[ConsentKey.INTERNAL_TRANSACTIONAL]
        val externalTransactional = map[ConsentKey.EXTERNAL_TRANSACTIONAL]
        return "thirdPartyCookies=$thirdPartyCookies, browseData=$browseData, crm=$crm," +
                " internal-behavioural=$internalBehavioural, external-behavioural=$externalBehavioural," +
                " internal-transactional=$internalTransactional, external-transactional=$externalTransactional"
    }

    companion object
}
