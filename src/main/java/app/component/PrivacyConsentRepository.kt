/*
 * Keeps a Consent state that is fetched from a consent API and refetched whenever the session
 * changes or a refresh is requested. Session updates and refresh signals are merged into one
 * trigger stream, and each trigger performs a fetch whose result (or a placeholder on failure)
 * becomes the next value of consentState. start() and a successful saveConsent both push a refresh
 * signal through consentRequests. Before the first fetch finishes, the state holds a placeholder
 * in which every ConsentKey is UNKNOWN.
 */
package app.component

import analytics.factory.ConsentApi
import app.consent.Consent
import app.consent.ConsentKey
import app.consent.PrivacyRepository
import app.session.Session
import app.session.SessionManager
import com.evsazo.shop.privacy.data.remote.ConsentChoiceResponse
import com.evsazo.shop.privacy.data.remote.ConsentPreferenceRequest
import com.evsazo.shop.privacy.data.remote.ConsentPreferenceResponse
import com.evsazo.shop.privacy.data.remote.ConsentRequest
import com.evsazo.shop.privacy.data.remote.ConsentResponse
import com.evsazo.shop.privacy.data.remote.ConsentScreenResponse
import com.evsazo.shop.privacy.data.remote.DataInfo
import dispatchers.AppDispatchers
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.runBlocking
import logging.Logger
import retrofit2.HttpException

/**
 * Retrieves the privacy consent state from this app's backend API.
 */
class PrivacyConsentRepository(
    private val applicationScope: CoroutineScope,
    private val sessionManager: SessionManager,
    private val privacyService: ConsentApi,
) : PrivacyRepository {

    companion object {
        /**
         * Builds a placeholder with every ConsentKey set to UNKNOWN in both DataInfo blocks, blank
         * screen texts and the given id, then converts it through toConsentData. The initial state
         * uses -99 and failed fetches use -66, so the two cases carry different ids.
         */
        fun defaultConsent(id: Int): Consent = ConsentResponse(
            "",
            "",
            DataInfo(
                id,
                ConsentKey.entries.map {
                    ConsentPreferenceResponse(it.apiName, ConsentChoiceResponse.UNKNOWN)
                },
                null,
                ConsentScreenResponse("", "", "", null, ""),
                false,
                null,
            ),
            DataInfo(
                id,
                ConsentKey.entries.map {
                    ConsentPreferenceResponse(it.apiName, ConsentChoiceResponse.UNKNOWN)
                },
                null,
                ConsentScreenResponse("", "", "", null, ""),
                false,
                null,
            ),
        ).toConsentData()
    }

    /**
     * With one extra buffer slot and DROP_OLDEST, emit never suspends, and several requests made
     * before the collector catches up collapse into a single refetch.
     */
    private val consentRequests = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * combine waits until both sources have emitted, so onStart supplies a first request value and
     * the first session triggers a fetch on its own. The session value itself is dropped, and only
     * the timing of emissions matters. fetchConsentData runs under the main-dispatcher flowOn,
     * while the upstream runs on io.
     */
    private fun createConsentState(): Flow<Consent> = sessionManager.observeSession()
        .combine(consentRequests.onStart { emit(Unit) }) { session, _ -> session }
        .flowOn(AppDispatchers.io)
        .asConsentState()
        .flowOn(AppDispatchers.main)

    /**
     * Eagerly starts collecting when the repository is built.
     */
    override val consentState: StateFlow<Consent> = createConsentState().stateIn(
        applicationScope,
        SharingStarted.Eagerly,
        defaultConsent(id = -99),
    )

    // Fetches fresh consent data for every session update or consent refresh request
    private fun Flow<Session>.asConsentState() = object : Flow<Consent> {
        // The fetch happens inside the upstream collect, so triggers are handled one after another
        // rather than overlapping.
        override suspend fun collect(collector: FlowCollector<Consent>) {
            this@asConsentState.collect { _ ->
                collector.emit(fetchConsentData())
            }
        }
    }

    /**
     * Only HttpException and IOException become the -66 placeholder. Any other exception
     * propagates out of the consent flow.
     */
    private suspend fun fetchConsentData() = try {
        privacyService.fetchConsent().toConsentData()
    } catch (httpError: HttpException) {
        Logger.error(httpError, "Unexpected response when getting privacy consent data")
        defaultConsent(id = -66)
    } catch (networkError: IOException) {
        Logger.error(networkError, "Error requesting privacy consent data")
        defaultConsent(id = -66)
    }

    override fun start() {
        // Blocks the caller only briefly, because emit on this buffered flow does not suspend.
        runBlocking {
            consentRequests.emit(Unit)
        }
    }

    override suspend fun saveConsent(
        version: Int,
        language: String,
        country: String,
        preferences: Map<ConsentKey, Boolean>,
        isDataSharing: Boolean,
    ) = postConsent(
        request = ConsentRequest(
            version = version,
            language = language,
            country = country,
            preferences = preferences.map { (key, value) -> ConsentPreferenceRequest(key.apiName, value) },
        ),
        isDataSharing = isDataSharing,
    )

    /**
     * isDataSharing selects which endpoint receives the same request.
     */
    private suspend fun postConsent(request: ConsentRequest, isDataSharing: Boolean) {
        try {
            if (isDataSharing) privacyService.postDataSharingConsent(request)
            else privacyService.postDataUsageConsent(request)
            // A refresh is requested only after the post succeeds, so the state reloads from the
            // server. Failures are logged and swallowed, and the caller sees no error.
            consentRequests.emit(Unit)
        } catch (networkError: IOException) {
            Logger.error(networkError, "Failed to post consent")
        } catch (httpError: HttpException) {
            Logger.error(httpError, "Failed to post consent")
        }
    }
}
