/*
 * Fetches storefront details by id through the Retrofit service. It sends the M2 request's client
 * data, referrer resource and referrer as headers, then maps the raw response to the domain
 * StorefrontDetails.
 */
package app.storefront

import app.mapper.StorefrontMapper
import app.storefront3.StorefrontDetails
import app.repository.StorefrontDetailsRepository
import com.evsazo.shop.analytics.m2.network.request.M2PageRequest

class StorefrontDetailsRepositoryImpl(
    private val storefrontDetailsService: StorefrontDetailsService,
    private val mapper: StorefrontMapper
) : StorefrontDetailsRepository {
    override suspend fun fetchStorefrontDetails(m2: M2PageRequest, id: String): StorefrontDetails {
        val response = storefrontDetailsService.getStorefrontDetails(m2.clientData, m2.referrerResource, m2.referrer, id)
        return mapper.map(response)
    }
}
