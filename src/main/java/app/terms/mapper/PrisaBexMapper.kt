/*
 * Converts a PrisaBexResponse into a TermsOverview, keeping its title and mapping each group, in
 * order, to a section through TermsSectionMapper.
 */
package app.terms.mapper

import com.evsazo.shop.termsandconditions.overview.response.PrisaBexResponse
import terms.TermsOverview

internal class PrisaBexMapper(
    private val mapper: TermsSectionMapper
) {

    fun map(prisaBexResponse: PrisaBexResponse) = TermsOverview(
        title = prisaBexResponse.title,
        sections = prisaBexResponse.groups.map(mapper::map)
    )
}
