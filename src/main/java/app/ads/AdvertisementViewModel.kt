/*
 * Keeps banner ad state for home screen positions as a StateFlow map of AdState keyed by position
 * id, and sends repository URL callbacks out as (position id, url) pairs. loadHomeAd marks a
 * position Loading, then fetches again each time the consent state emits. Before storing the new
 * result or Failed, it destroys any Loaded ad at that position. Feature flags decide whether home
 * ads load at all, whether a dismissed ad returns to Loading, and which path records impressions.
 * The two id sets stop impression and viewed tracking from repeating until clearTracking empties
 * them.
 */
package app.ads

import advertisement.Advertisement
import advertisement.AdvertisementRepository
import advertisement.AdvertisementRequest
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.consent.Consent
import app.consent.PrivacyRepository
import dispatchers.AppDispatchers
import app.deals.HomeAdvertisementComponent
import app.home2.HomeAnalyticsTracker
import com.evsazo.shop.features.Feature
import com.evsazo.shop.features.FeatureFlags
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class AdvertisementViewModel(
    private val advertisementRepository: AdvertisementRepository,
    private val analytics: HomeAnalyticsTracker,
    private val privacyRepository: PrivacyRepository,
    private val featureFlags: FeatureFlags
) : ViewModel() {

    private val impressionIds = mutableSetOf<String>()
    private val viewedIds = mutableSetOf<String>()
    private val _adState = MutableStateFlow(AdsState(emptyMap()))
    /**
     * A buffer of one with DROP_OLDEST means emit never suspends; if collectors lag, the older
     * pending event is discarded for the newest.
     */
    private val _adEvents = MutableSharedFlow<Pair<String, String>>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val adState: StateFlow<AdsState> get() = _adState
    val events: Flow<Pair<String, String>> get() = _adEvents

    private fun emitAdEvent(adPositionId: String, url: String) {
        viewModelScope.launch {
            _adEvents.emit(adPositionId to url)
        }
    }

    private fun destroyAd(adPositionId: String) {
        // Only Loaded entries hold an Advertisement to destroy; Loading, Failed or a missing key
        // do nothing.
        when (val ad = _adState.value.adsByPositionId[adPositionId]) {
            is AdState.Loaded -> ad.advertisement.destroy()
            else -> Unit
        }
    }

    /**
     * The map is copied because the state flow compares values by equality, so an in-place change
     * to the same map would not be emitted.
     */
    private suspend fun storeAd(adPositionId: String, ad: AdState) {
        _adState.emit(
            _adState.value.copy(
                adsByPositionId = _adState.value.adsByPositionId.toMutableMap().apply {
                    put(adPositionId, ad)
                }
            )
        )
    }

    private suspend fun fetchAdvertisement(
        advertisementContext: HomeAdvertisementComponent,
        consent: Consent
    ): Advertisement? {
        // Without consent no request is made and the collector marks the position Failed; an ad
        // failing isUsable is treated the same as null.
        return when (consent.dataUsage.isConsentGiven()) {
            false -> null
            // The callback forwards each URL the repository reports for this ad to events, tagged
            // with the ad position id.
            true -> advertisementRepository.fetch(
                advertisementContext.toAdRequest()
            ) { url ->
                emitAdEvent(advertisementContext.adPositionId, url)
            }
        }?.takeIf { it.isUsable() }
    }

    private fun HomeAdvertisementComponent.toAdRequest() =
        AdvertisementRequest(adPositionId, adUnitHierarchy, adTargetingValues, m2Id)

    private fun putAdState(adPositionId: String, ad: AdState) {
        _adState.value = _adState.value.copy(
            adsByPositionId = _adState.value.adsByPositionId.toMutableMap().apply {
                put(adPositionId, ad)
            }
        )
    }

    fun onAdDismissed(advertisement: Advertisement) {
        destroyAd(advertisement.id)
        // With lazy loading on, the position goes back to Loading after dismissal; otherwise its
        // map entry is left as it was.
        if (featureFlags.isEnabled(Feature.DISPLAY_AD_LAZY_LOADING)) {
            putAdState(advertisement.id, AdState.Loading)
        }
    }

    fun loadHomeAd(advertisementContext: HomeAdvertisementComponent) {
        // The position gets an entry before the flag check; with the flag off it ends as Failed at
        // once.
        putAdState(advertisementContext.adPositionId, AdState.Loading)
        if (!featureFlags.isEnabled(Feature.HOME_DISPLAY_AD)) {
            putAdState(advertisementContext.adPositionId, AdState.Failed)
            return
        }
        viewModelScope.launch(AppDispatchers.main) {
            // Each consent emission triggers a new fetch, so a consent change replaces the ad at
            // this position.
            privacyRepository.consentState
                .map { consent ->
                    fetchAdvertisement(advertisementContext, consent = consent)
                }
                .catch {
                    // An exception from fetching marks the position Failed and ends the flow, so
                    // later consent changes are no longer observed.
                    putAdState(
                        adPositionId = advertisementContext.adPositionId,
                        ad = AdState.Failed
                    )
                }
                .collect { advertisement ->
                    val adPositionId = advertisementContext.adPositionId
                    // The previous Loaded ad at this position is destroyed before it is
                    // overwritten or replaced by Failed.
                    destroyAd(adPositionId)
                    if (advertisement == null) {
                        putAdState(adPositionId, AdState.Failed)
                        return@collect
                    }
                    storeAd(adPositionId, ad = AdState.Loaded(advertisement))
                    analytics.trackBannerAdvertisement(advertisementContext)
                    // With impression measurement on, the impression is recorded here once per
                    // load on the io dispatcher, and trackImpression does nothing.
                    if (featureFlags.isEnabled(Feature.DISPLAY_AD_IMPRESSION_MEASUREMENT)) {
                        launch(AppDispatchers.io) {
                            advertisement.recordImpression()
                        }
                    }
                }
        }
    }

    fun clearTracking() {
        impressionIds.clear()
        viewedIds.clear()
    }

    fun trackImpression(advertisement: Advertisement) {
        // Records only when impression measurement is off, at most once per ad id until
        // clearTracking; the id is added on the calling thread, so an immediate repeat call is
        // skipped.
        if (!featureFlags.isEnabled(Feature.DISPLAY_AD_IMPRESSION_MEASUREMENT)) {
            if (!impressionIds.contains(advertisement.id)) {
                viewModelScope.launch {
                    advertisement.recordImpression()
                }
                impressionIds.add(advertisement.id)
            }
        }
    }

    fun trackClick(advertisement: Advertisement) {
        // The viewed event fires once per ad id until clearTracking.
        if (!viewedIds.contains(advertisement.id)) {
            analytics.trackHomeViewed()
            viewedIds.add(advertisement.id)
        }
    }

    fun trackAdShown(advertisement: Advertisement) {
        // The promo event is sent on every call without deduplication, then the ad is released in
        // a coroutine.
        analytics.trackHomePromo()
        viewModelScope.launch {
            advertisement.release()
        }
    }

}
