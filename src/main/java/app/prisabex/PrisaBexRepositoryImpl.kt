/*
 * Serves TermsAndConditionsRepository by fetching the legal overview from PrisaBexService and
 * mapping it with PrisaBexMapper.
 */
package app.prisabex

import app.terms.TermsAndConditionsRepository
import app.terms.mapper.PrisaBexMapper

internal class PrisaBexRepositoryImpl(
    private val service: PrisaBexService,
    private val mapper: PrisaBexMapper
) : TermsAndConditionsRepository {

    override suspend fun fetchOverview() = mapper.map(service.getOverview())
}
