/*
 * Loads display ads for each ad position and publishes them as UI state. requestAds cancels any
 * earlier job for the position, marks it Initial and, when the home display ad feature is on,
 * collects the privacy consent flow; each consent value triggers a fetch, and the result is
 * converted into a BannerItem and stored as Shown, or the position is marked Hidden. All positions
 * share one StateFlow map keyed by position id. Click and first-load events go out on a separate
 * event flow, and in-memory id sets suppress repeated load and impression reports until
 * clearTracking or clearAds resets them.
 */
package advertisement2

import androidx.compose.ui.graphics.toArgb
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import advertisement.Advertisement as Advertisement2
import advertisement.AdvertisementRepository
import advertisement.AdvertisementRequest
import app.compose.tooling.BannerImage
import app.compose.tooling.ColorState
import app.compose.tooling.TextState
import app.compose.tooling.TextStyleState
import app.consent.Consent
import app.consent.PrivacyRepository
import app.theme.Palette as Colors
import app.tooling.parseColorOrNull
import analytics.m2.M2Analytics
import com.evsazo.shop.features.Feature
import com.evsazo.shop.features.FeatureFlags
import bannermodel.BannerItem
import dsa.ui.DsaButtonData
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import dispatchers.AppDispatchers
import logging.Logger

class AdvertisementViewModel(
    private val advertisementRepository: AdvertisementRepository,
    private val privacyRepository: PrivacyRepository,
    private val featureFlags: FeatureFlags
) : ViewModel() {

    /**
     * A slow collector holds at most one pending event, and the oldest is dropped when a new one
     * arrives, so emit never suspends; with no replay, events emitted while nothing collects are
     * lost.
     */
    private val adEvents = MutableSharedFlow<AdvertisementState>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Invoked from the repository's click callback, so it launches a coroutine instead of
     * suspending the caller.
     */
    private fun emitAdEvent(adPositionId: String, url: String) {
        viewModelScope.launch {
            adEvents.emit(AdvertisementState.AdvertisementClick(adPositionId, url))
        }
    }

    /**
     * Only a Shown entry holds an advertisement to destroy; Initial, Hidden or absent ids are
     * ignored.
     */
    private fun destroyAd(adId: String) {
        (adState.value.map[adId] as? AdvertisementUiState.Shown)
            ?.advertisement?.destroy()
    }

    /**
     * Builds a new map rather than changing the current one, so the StateFlow sees a new value and
     * existing readers keep their old snapshot.
     */
    private suspend fun storeAd(adId: String, stored: AdvertisementUiState) {
        adState.emit(adState.value.copy(map = adState.value.map.toMutableMap().apply { put(adId, stored) }))
    }

    /**
     * Ad ids already passed to recordImpression through trackImpression.
     */
    private val impressionIds = mutableSetOf<String>()

    /**
     * Ad ids already announced through notifyAdLoaded.
     */
    private val loadedIds = mutableSetOf<String>()

    /**
     * Without data-usage consent nothing is fetched and the position ends up Hidden; a fetched ad
     * that is not usable is also turned into null.
     */
    private suspend fun AdvertisementRequest.loadAd(consentData: Consent): Advertisement2? {
        if (!consentData.dataUsage.isConsentGiven()) return null
        return advertisementRepository
            .fetch(this) { url -> emitAdEvent(adPositionId, url) }
            .takeIf { it?.isUsable() == true }
    }

    /**
     * Logs a render only when the flag is on and the ad carries an m2Id.
     */
    private fun renderHomeDisplayAd(advertisement: Advertisement2) {
        if (!featureFlags.isEnabled(Feature.M2_RENDER_HOME_DISPLAY_AD)) return
        advertisement.m2Id?.let { studyCode ->
            M2Analytics.logRender(studyCode, "BANNER", advertisement.analyticsParams)
        }
    }

    /**
     * Same copy-and-publish as storeAd, but non-suspending; tryEmit on a MutableStateFlow always
     * succeeds.
     */
    private fun updateAdState(adId: String, stored: AdvertisementUiState) {
        adState.tryEmit(adState.value.copy(map = adState.value.map.toMutableMap().apply { put(adId, stored) }))
    }

    /**
     * Ads are destroyed while the old map is still reachable; replacing the state first would lose
     * the references.
     */
    fun clearAds() {
        adState.value.map.forEach { (adId, _) ->
            destroyAd(adId)
        }
        adState.value = AdvertisementStates(emptyMap())
        clearTracking()
    }

    private val adState = MutableStateFlow(AdvertisementStates(emptyMap()))

    /**
     * One running load job per position id.
     */
    private val adJobs = mutableMapOf<String, Job>()

    fun getAdState(): StateFlow<AdvertisementStates> = adState

    fun requestAds(advertisementContext: AdvertisementRequest, dsaBannerImage: DsaButtonData.BannerImage?) {
        // Cancelling the previous job keeps two collectors from writing the same position.
        adJobs.remove(advertisementContext.adPositionId)?.cancel()
        // Initial is published before the flag check, so the position is reset even when it ends
        // up Hidden.
        updateAdState(advertisementContext.adPositionId, AdvertisementUiState.Initial)
        if (!featureFlags.isEnabled(Feature.HOME_DISPLAY_AD)) {
            updateAdState(advertisementContext.adPositionId, AdvertisementUiState.Hidden)
            return
        }
        // The collection runs until the job is cancelled or the view model is cleared, so every
        // new consent value fetches again and replaces the ad shown before.
        adJobs[advertisementContext.adPositionId] = viewModelScope.launch(AppDispatchers.main) {
            privacyRepository.consentState
                .map {
                    advertisementContext.loadAd(it)
                }
                .catch {
                    updateAdState(advertisementContext.adPositionId, AdvertisementUiState.Hidden)
                }
                .collect { advertisement: Advertisement2? ->
                    destroyAd(advertisementContext.adPositionId)
                    // The previous ad for this position has just been destroyed; a null
                    // conversion, such as an ad without an image, is handled like a missing ad.
                    val adUiModel: BannerItem? = advertisement?.toAdUiModel(dsaBannerImage)
                    when {
                        advertisement == null || adUiModel == null -> {
                            updateAdState(advertisementContext.adPositionId, AdvertisementUiState.Hidden)
                        }

                        else -> {
                            storeAd(
                                advertisementContext.adPositionId,
                                AdvertisementUiState.Shown(
                                    advertisement = advertisement,
                                    data = adUiModel
                                )
                            )
                            // Runs after storeAd, so the render is logged only once the ad is in
                            // the state map.
                            renderHomeDisplayAd(advertisement)
                            if (featureFlags.isEnabled(Feature.DISPLAY_AD_IMPRESSION_MEASUREMENT)) {
                                // Impression is recorded on load here; this child job is cancelled
                                // together with the position's job.
                                launch(AppDispatchers.io) {
                                    advertisement.recordImpression()
                                }
                            }
                        }
                    }
                }
        }
    }

    /**
     * Title, subtitle and disclaimer get fixed black-on-light and white-on-dark colours; the
     * background string is parsed once per theme with the same result, and DSA data is attached
     * only when that feature is enabled.
     */
    fun Advertisement2.toAdUiModel(dsaBannerImage: DsaButtonData.BannerImage?): BannerItem? {
        return try {
            val title =
                title?.let { title ->
                    TextState(
                        text = title,
                        style =
                        TextStyleState(
                            color =
                            ColorState(
                                light = Colors.black,
                                dark = Colors.white
                            )
                        )
                    )
                }
            val subtitle =
                subtitle?.let { subtitle ->
                    TextState(
                        text = subtitle,
                        style =
                        TextStyleState(
                            color =
                            ColorState(
                                light = Colors.black,
                                dark = Colors.white
                            )
                        )
                    )
                }
            val adColor =
                backgroundColor?.let { colorString ->
                    ColorState(
                        light = colorString.parseColorOrNull(),
                        dark = colorString.parseColorOrNull()
                    )
                }

            val disclaimer =
                disclaimer?.let { text ->
                    TextState(
                        text = text,
                        style =
                        TextStyleState(
                            color =
                            ColorState(
                                light = Colors.black,
                                dark = Colors.white
                            )
                        )
                    )
                }
            // Throwing sends a missing image to the catch below, so the whole banner becomes null.
            val bannerImage =
                image
                    ?.let { drawable -> BannerImage.DrawableBannerImage(drawable) }
                    ?: throw IllegalArgumentException("image not available")
            BannerItem(
                title = title,
                subtitle = subtitle,
                backgroundColor = adColor,
                image = bannerImage,
                caption = disclaimer,
                isShake = false,
                pinStyle = null,
                dsa = dsaBannerImage.takeIf { featureFlags.isEnabled(Feature.DISPLAY_AD_DSA) }
            )
        } catch (exception: IllegalArgumentException) {
            // Any IllegalArgumentException raised in the try block lands here, not only the
            // missing image.
            Logger.warn("Image of advertisement is not available: $exception")
            null
        }
    }

    /**
     * After this, ids seen before can again trigger a load event or an impression.
     */
    fun clearTracking() {
        loadedIds.clear()
        impressionIds.clear()
    }

    fun getAdEvents(): Flow<AdvertisementState> = adEvents

    // With impression measurement enabled, impressions are tracked when the ad is loaded instead.
    fun trackImpression(advertisement: Advertisement2) {
        // The id is added synchronously after the launch, so a second call with the same id skips
        // even if the recording has not finished.
        if (!featureFlags.isEnabled(Feature.DISPLAY_AD_IMPRESSION_MEASUREMENT) && !impressionIds.contains(advertisement.id)) {
            viewModelScope.launch {
                advertisement.recordImpression()
            }
            impressionIds.add(advertisement.id)
        }
    }

    /**
     * Only the first call per ad id emits an AdobeAnalyticsState event; later calls are ignored
     * until clearTracking.
     */
    fun notifyAdLoaded(advertisement: Advertisement2) {
        if (!loadedIds.contains(advertisement.id)) {
            loadedIds.add(advertisement.id)
            viewModelScope.launch { adEvents.emit(AdvertisementState.AdobeAnalyticsState(advertisement.id)) }
        }
    }

    fun onAdDismissed(advertisement: Advertisement2) {
        // A dismissal is reported through recordClick on the ad, launched without waiting for the
        // result.
        viewModelScope.launch { advertisement.recordClick() }
    }
}
