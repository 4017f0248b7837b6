/*
 * Builds the advertisement UI state for a product page from the product's attached ad and two
 * feature flags. If lazy loading is on and no ad is attached yet, it returns a lazy-loading state
 * that carries the product and the load callback, so the UI can ask for the ad later. Otherwise it
 * converts the attached ad to view data and wraps it with the click, in-view, impression and
 * DSA-link callbacks.
 */
package pdp.advertisement

import com.evsazo.shop.features.Feature
import com.evsazo.shop.features.FeatureFlags
import app.ads.viewdata.toViewData
import productdetail.ProductDetails
import ui.state.AdvertisementState

class PdpAdvertisementFactory(
    private val featureFlags: FeatureFlags,
) {

    private fun isLazyLoadingEnabled() = featureFlags.isEnabled(Feature.DISPLAY_AD_LAZY_LOADING)

    fun createAdvertisement(
        productDetails: ProductDetails,
        onLazyLoad: (ProductDetails) -> Unit,
        onAdvertisementClicked: () -> Unit,
        onAdvertisementView: () -> Unit,
        onAdvertisementImpression: () -> Unit,
        onDsaLinkClicked: (String) -> Unit,
    ): AdvertisementState? {
        return when {
            // When lazy loading is off, a missing ad falls through to the else branch and yields
            // null.
            isLazyLoadingEnabled() && productDetails.advertisement == null -> {
                AdvertisementState.LazyLoading(
                    AdvertisementState.LazyLoading.OnLoad(
                        productDetails,
                        onLazyLoad,
                    ),
                )
            }

            else -> {
                // A null ad or null view data also yields null, and the DSA label flag is read
                // again on every call.
                productDetails
                    .advertisement
                    ?.toViewData(
                        isDsaLabelEnabled = featureFlags.isEnabled(Feature.DISPLAY_AD_DSA),
                    )?.let { viewData ->
                        AdvertisementState.Content(
                            viewData,
                            onClick = onAdvertisementClicked,
                            onInView = onAdvertisementView,
                            onImpression = onAdvertisementImpression,
                            onDsaLinkClicked = onDsaLinkClicked,
                        )
                    }
            }
        }
    }
}
