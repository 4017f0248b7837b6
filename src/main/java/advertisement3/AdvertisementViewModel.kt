/*
 * Loads advertisements per ad position, keeps them in a state flow keyed by position id, and turns
 * ad clicks into URL events. loadAdvertisement collects the consent flow and fetches again on each
 * consent value. It destroys the old ad for the position and stores the new result, or null when
 * there is no consent, no usable ad or an error. clear destroys every stored ad and empties the
 * map and the id sets. Impressions are recorded either right after loading or once per id in
 * onImpression, depending on the impression measurement flag.
 */
package advertisement3

import advertisement.Advertisement
import advertisement.AdvertisementRepository
import advertisement.AdvertisementRequest
import advertisement.ProductListAdvertisementViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.consent.Consent
import app.consent.PrivacyRepository
import app.url.UrlEvent
import com.evsazo.shop.features.Feature
import com.evsazo.shop.features.FeatureFlags
import dispatchers.AppDispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AdvertisementViewModel(
    private val advertisementRepository: AdvertisementRepository,
    private val privacyRepository: PrivacyRepository,
    private val featureFlags: FeatureFlags,
) : ViewModel(), ProductListAdvertisementViewModel  {
    /**
     * One buffered slot with DROP_OLDEST means tryEmit never fails or suspends. An older unread
     * event is dropped for a newer one, and with no collector, events are lost.
     */
    private val events = MutableSharedFlow<UrlEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    override val urlEvents: Flow<UrlEvent>
        get() = events
    /**
     * Keys are position ids, and a null value means loading finished without an ad.
     */
    private val loadedAdvertisements = MutableStateFlow(mapOf<String, Advertisement?>())
    override val loadedAdvertisementsFlow: StateFlow<Map<String, Advertisement?>>
        get() = loadedAdvertisements

    override fun loadAdvertisement(adRequest: AdvertisementRequest) {
        // With this flag off nothing is fetched, so the position never gets a key in the map.
        if (!featureFlags.isEnabled(Feature.PRODUCT_LIST_DISPLAY_AD)) {
            return
        }

        // Each call starts its own collection, which runs until viewModelScope is cancelled.
        viewModelScope.launch(AppDispatchers.io()) {
            // mapLatest cancels a fetch still running when consent changes, so only the latest
            // consent's result is stored. Any error stores null and ends this collection.
            privacyRepository
                .consentState
                .mapLatest { consent ->
                    fetchAdvertisement(adRequest, consent)
                }
                .catch { storeAdvertisement(adRequest.adPositionId, null) }
                .collect { advertisement ->
                    destroyAdvertisement(adRequest.adPositionId)

                    // The old ad was destroyed just before, so a consent change releases it even
                    // when the new result is null.
                    if (advertisement == null) {
                        storeAdvertisement(adRequest.adPositionId, null)
                    } else {
                        storeAdvertisement(adRequest.adPositionId, advertisement)
                        // With measurement on, the impression is recorded as soon as the ad is
                        // stored, and onImpression then returns at once.
                        if (featureFlags.isEnabled(Feature.DISPLAY_AD_IMPRESSION_MEASUREMENT)) {
                            launch(AppDispatchers.default()) {
                                advertisement.recordImpression()
                            }
                        }
                    }
                }
        }
    }

    override fun clear() {
        // reset internal list
        viewedIds.clear()
        // Clearing trackedIds lets onImpression record the same ad ids again after a clear.
        trackedIds.clear()
        // destroy all loaded advertisements and drop them, so their positions are loaded again
        loadedAdvertisements.value.forEach { (_, value) ->
            value?.destroy()
        }
        loadedAdvertisements.value = emptyMap()
    }

    /**
     * Tracks an impression once per advertisement id, unless impression measurement is enabled.
     */
    override fun onImpression(advertisement: Advertisement) {
        if (featureFlags.isEnabled(Feature.DISPLAY_AD_IMPRESSION_MEASUREMENT)) return

        // The id is added on the calling thread right after launching, so a repeat call is skipped
        // even before recordImpression finishes.
        if (advertisement.id !in trackedIds) {
            viewModelScope.launch { advertisement.recordImpression() }
            trackedIds.add(advertisement.id)
        }
    }

    override fun onVisible(advertisement: Advertisement) {
        if (advertisement.id in viewedIds) return
        viewedIds.add(advertisement.id)
    }

    override fun onClick(advertisement: Advertisement) {
        // Every click is recorded. Unlike impressions, clicks are not deduplicated by id.
        viewModelScope.launch { advertisement.recordClick() }
    }

    private fun storeAdvertisement(adPositionId: String, advertisement: Advertisement?) {
        // update retries on conflict over a copied map, so concurrent loads for different
        // positions keep each other's entries.
        loadedAdvertisements.update {
            it.toMutableMap().apply {
                put(adPositionId, advertisement)
            }
        }
    }

    private fun destroyAdvertisement(adPositionId: String) {
        // This only destroys the ad. The entry stays in the map until storeAdvertisement replaces
        // it.
        loadedAdvertisements.value[adPositionId]?.destroy()
    }

    private suspend fun fetchAdvertisement(adRequest: AdvertisementRequest, consent: Consent): Advertisement? {
        // Without data-usage consent no request is made, and null is stored for the position.
        if (!consent.dataUsage.isConsentGiven()) {
            return null
        }

        // The lambda gets the target url when the ad is clicked and turns it into a UrlEvent that
        // carries the request's m2Id.
        val advertisement = advertisementRepository.fetch(adRequest) { url ->
            emitClick(AdvertisementBannerClick(url = url, m2HookId = adRequest.m2Id))
        }

        // An ad that fails isUsable is treated like no ad.
        return advertisement?.takeIf { it.isUsable() }
    }

    private fun emitClick(click: AdvertisementBannerClick) {
        events.tryEmit(UrlEvent(click.url, click.m2HookId))
    }

    /** Already tracked impression ids. */
    private val trackedIds = mutableSetOf<String>()

    /** Already viewed ids. */
    private val viewedIds = mutableSetOf<String>()
}
