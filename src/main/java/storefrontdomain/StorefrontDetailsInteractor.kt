package storefrontdomain

import app.repository.StorefrontDetailsRepository
import app.storefront3.StorefrontDetails
import com.evsazo.shop.analytics.m2.network.request.M2PageRequest

/**
 * Loads the storefront page with the M2 page request of the screen showing it; without a page
 * request the load fails.
 */
class StorefrontDetailsInteractor(
    private val repository: StorefrontDetailsRepository,
) {
    suspend fun getStorefrontDetails(request: M2PageRequest?, storefrontDetailsId: String): StorefrontDetails =
        repository.fetchStorefrontDetails(checkNotNull(request), storefrontDetailsId)
}
