package app.ads2

import advertisement.Advertisement2
import advertisement.AdvertisementRequest
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class AdvertisementLoader(private val thirdPartyAdDataSource: ThirdPartyAdDataSource) : advertisement.Advertisement {
    override suspend fun loadAdvertisement(
        adRequest: AdvertisementRequest,
        onAdClick: (Advertisement2) -> Unit
    ): Advertisement2? {

        // Suspends until the data source calls back. A failure resumes with null rather than
        // throwing. Each callback may fire at most once in total, because a second resume throws.
        return suspendCoroutine<Advertisement2?> { continuation ->
            thirdPartyAdDataSource.load(
                adRequest.adUnitId,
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
