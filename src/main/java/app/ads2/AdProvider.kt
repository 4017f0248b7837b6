package app.ads2

import advertisement.Advertisement
import advertisement.AdvertisementRequest

/**
 * An ad network that loads the display ad of an ad position: exactly one of onAdLoaded and
 * onAdFailedToLoad is called once; onAdvertisementClicked gets the address of a clicked ad.
 */
interface AdProvider {
    fun loadAd(
        adPositionId: String,
        request: AdvertisementRequest,
        onAdLoaded: (Advertisement) -> Unit,
        onAdFailedToLoad: () -> Unit,
        onAdvertisementClicked: (String) -> Unit,
    )
}
