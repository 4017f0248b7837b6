/*
 * Fetches terms details for a URL from the service and returns the mapper's result; service errors
 * propagate to the caller.
 */
package di

import domain.TermsDetailsDataSource
import mapping.TermsDetailsMapper

class TermsDetailsRepository(
    private val service: TermsDetailsService,
    private val mapper: TermsDetailsMapper,
) : TermsDetailsDataSource {

    override suspend fun fetchTermsDetails(url: String) = mapper.map(service.fetchTermsDetails(url))
}
