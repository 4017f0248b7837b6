/*
 * Bridges the callback-based AdProvider into a suspending fetch. The request's adPositionId and
 * the request itself go to loadAd, and onAdClick is forwarded unchanged.
 */
package app.ads2

import advertisement.Advertisement as Advertisement2
import advertisement.AdvertisementRequest
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class AdvertisementLoader(private val thirdPartyAdDataSource: AdProvider) : advertisement.AdvertisementRepository {
    override suspend fun fetch(
        adRequest: AdvertisementRequest,
        onAdClick: (String) -> Unit
    ): Advertisement2? {

        // Suspends until loadAd calls one of its callbacks: the success callback resumes with the
        // loaded ad, and the failure callback resumes with null.
        return suspendCoroutine<Advertisement2?> { continuation ->
            thirdPartyAdDataSource.loadAd(
                adRequest.adPositionId,
                adRequest,
                {
                    continuation.resume(it)
                },
                { continuation.resume(null) },
                onAdClick
            )
        }
    }
}
