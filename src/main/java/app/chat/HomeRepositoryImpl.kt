/*
 * Loads the home page for a page variant. fetchPage first takes one snapshot each of consent,
 * select, session and emergency state. requestHome then calls the API and maps the response using
 * that snapshot, and any thrown error becomes a failed Result. transport combines the same four
 * streams so that a change in any of them emits a fresh DealsState.
 */
package app.chat

import app.consent.Consent
import app.consent.PrivacyRepository
import app.deals.DealsState
import app.deals.HomeData
import emergency.EmergencyInfo
import emergency.EmergencyInteractor
import emergency.EmergencyState
import app.home.HomeComponentMapper
import app.remote.PageRequestApi
import select.SelectData as SelectState
import select.SelectInteractor
import app.session.Session
import app.session.SessionManager
import com.evsazo.shop.analytics.m2.network.request.M2PageRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first

/**
 * Implementation of [PageRequestApi] for Home
 */
class HomeRepositoryImpl(
    private val appVersionCode: Int,
    private val appVersionName: String,
    private val mapper: HomeComponentMapper,
    private val service: HomeApi,
    private val emergencyInteractor: EmergencyInteractor,
    private val privacyRepository: PrivacyRepository,
    private val selectInteractor: SelectInteractor,
    private val sessionManager: SessionManager,
) : PageRequestApi {
    override suspend fun fetchPage(
        pageVariant: String,
        request: M2PageRequest,
    ): Result<HomeData> {
        // Each first() suspends until its flow emits, and the four reads run one after another, so
        // the snapshot can mix values taken at slightly different moments.
        val homeRequestData =
            RequestData(
                consentData = privacyRepository.observeConsent().first(),
                selectState = selectInteractor.observeSelectData().first(),
                session = sessionManager.observeSession().first(),
                emergency = emergencyInteractor.observeEmergency().first(),
            )
        return requestHome(
            pageVariant,
            request,
            homeRequestData,
        )
    }

    private suspend fun requestHome(
        pageVariant: String,
        request: M2PageRequest,
        data: RequestData,
    ): Result<HomeData> {
        // Exceptions from the network call or the mapper are caught here and returned as
        // Result.failure instead of being thrown to the caller.
        return runCatching {
            val response =
                service.fetchHome(
                    request.clientData,
                    request.referrerResource,
                    request.referrer,
                    pageVariant,
                    appVersionName,
                    appVersionCode,
                )

            // The select state's deal-label flag is passed to the mapper as age-verification
            // eligibility.
            val mappedComponents =
                mapper.mapComponents(
                    response = response,
                    consentData = data.consentData,
                    session = data.session,
                    isEligibleForAgeVerification = data.selectState.showSelectDealLabel,
                )

            // emergency is null unless the state is an EmergencyInfo, and m2Id is null when the
            // response has no m2 part.
            HomeData(
                components = mappedComponents,
                emergency = data.emergency as? EmergencyInfo,
                m2Id = response.m2?.id,
            )
        }
    }

    /**
     * Emits only after all four flows have emitted at least once, then again on every later
     * emission; the values are ignored, so it serves as a refresh signal.
     */
    override val transport: Flow<DealsState>
        get() =
            combine(
                privacyRepository.observeConsent(),
                selectInteractor.observeSelectData(),
                sessionManager.observeSession(),
                emergencyInteractor.observeEmergency(),
            ) { _, _, _, _ -> DealsState() }

    private data class RequestData(
        val consentData: Consent,
        val selectState: SelectState,
        val session: Session,
        val emergency: EmergencyState,
    )
}
