/*
 * Chooses the AdBannerState a banner shows, from the map of loaded advertisements and two feature
 * flags. resolveState first checks whether the banner's position id is a key in the map. If it is,
 * createState turns the stored value into content or hidden. If not, the lazy loading flag picks
 * between a state that can start loading and a hidden one. A key mapped to null therefore means a
 * finished load with no ad, which differs from a missing key.
 */
package advertisement3

import advertisement.Advertisement
import advertisement.AdvertisementRequest
import advertisement.toAdvertisementRequest
import app.advertisement.AdvertisementBanner
import com.evsazo.shop.features.Feature
import com.evsazo.shop.features.FeatureFlags

/**
 * Factory responsible for determining and building [AdBannerState].
 *
 */
class AdBannerStateFactory(
    private val featureFlags: FeatureFlags
) {

    private fun isLazyLoadingEnabled() =
        featureFlags.isEnabled(Feature.DISPLAY_AD_LAZY_LOADING)

    private fun createState(
        loadedAdvertisements: Map<String, Advertisement?>,
        adPositionId: String
    ): AdBannerState {
        // A null here covers both a key stored with null and a missing key, and both give Hidden.
        val advertisement = loadedAdvertisements[adPositionId]
        return if (advertisement != null) {
            // The DSA flag is read each time a content state is built, so a flag change only
            // affects states built after it.
            AdBannerState.AdBannerContent(
                adPositionId = adPositionId,
                advertisement = advertisement,
                isDsaLabelEnabled = featureFlags.isEnabled(Feature.DISPLAY_AD_DSA)
            )
        } else {
            AdBannerState.AdBannerHidden(adPositionId)
        }
    }

    /**
     * Resolves the state for an ad banner. When lazy loading is enabled, a banner that has not been
     * loaded yet gets a state that can trigger its loading.
     *
     */
    fun resolveState(
        advertisementBanner: AdvertisementBanner,
        loadedAdvertisements: Map<String, Advertisement?>,
        onLoadAdvertisement: (AdvertisementRequest) -> Unit
    ): AdBannerState {
        // This tests the keys, not the value: a position stored with null counts as loaded and is
        // hidden, not loaded again.
        return if (advertisementBanner.placement.adPositionId in loadedAdvertisements) {
            createState(loadedAdvertisements, advertisementBanner.placement.adPositionId)
        } else if (isLazyLoadingEnabled()) {
            // The request is built now, but nothing loads until the state's onLoad is invoked,
            // which passes it to onLoadAdvertisement.
            val adRequest = advertisementBanner.placement.toAdvertisementRequest()
            AdBannerState.AdBannerLazyLoading(
                advertisementBanner.placement.adPositionId,
                AdBannerState.AdBannerLazyLoading.AdBannerOnLoad(adRequest, onLoadAdvertisement)
            )
        } else {
            // Without lazy loading, an unloaded position stays hidden and nothing here starts its
            // load.
            AdBannerState.AdBannerHidden(advertisementBanner.placement.adPositionId)
        }
    }
}
