/*
 * Loads one Google custom-format ad per call and reports the outcome through the caller's
 * callbacks. loadAd builds a loader for the unit id made from the environment prefix and the
 * request's hierarchy. It registers the template's format id, then starts loading with the
 * request's targeting values. A loaded ad is wrapped as a GoogleAdvertisement, a click passes the
 * ad's URL text on, and a load failure calls the failure callback.
 */
package ads2

import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import advertisement.Advertisement as Advertisement2
import advertisement.AdvertisementRequest
import android.content.Context
import app.ads2.AdProvider
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import logging.Logger

class GoogleAdProvider(
    private val context: Context,
    private val environment: AdEnvironment,
) : AdProvider {

    override fun loadAd(
        adPositionId: String,
        request: AdvertisementRequest,
        onAdLoaded: (Advertisement2) -> Unit,
        onAdFailedToLoad: () -> Unit,
        onAdvertisementClicked: (String) -> Unit,
    ) {
        val adLoader = com.google.android.gms.ads.AdLoader.Builder(context, adUnitId(request)).apply {
            // Only ads of the template's format id reach these handlers; the click handler ignores
            // its asset name argument.
            forCustomFormatAd(
                LibraryInfos.info.id,
                { ad -> notifyAdLoaded(onAdLoaded, adPositionId, request, ad) },
                { ad, _ -> notifyAdClicked(onAdvertisementClicked, ad) },
            )

            withAdListener(AdFailureListener(onAdFailedToLoad))
        }.build()

        adLoader.loadAd(
            request.adTargetingValues.toMultimap(),
        )
    }

    /**
     * Plain concatenation with no separator: prefix "/123/" and hierarchy "home/top" give
     * "/123/home/top".
     */
    private fun adUnitId(request: AdvertisementRequest) = "${environment.adUnitPrefix}${request.adUnitHierarchy}"

    private fun notifyAdLoaded(
        onAdLoaded: (Advertisement2) -> Unit,
        adPositionId: String,
        request: AdvertisementRequest,
        ad: NativeCustomFormatAd,
    ) {
        onAdLoaded(GoogleAdvertisement(adPositionId, ad, LibraryInfos.info, request.m2Id))
    }

    private fun notifyAdClicked(
        onAdvertisementClicked: (String) -> Unit,
        ad: NativeCustomFormatAd,
    ) {
        // With no text under the URL key the click callback is never called; only a warning is
        // logged.
        ad.getText(LibraryInfos.info.urlKey)?.let {
            onAdvertisementClicked(it.toString())
        } ?: Logger.instance.warn("No URL set for $ad")
    }

    class AdFailureListener(private val callback: () -> Unit) : AdListener() {
        override fun onAdFailedToLoad(error: LoadAdError) = callback()
    }
}
