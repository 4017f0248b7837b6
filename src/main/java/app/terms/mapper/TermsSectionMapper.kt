/*
 * Builds a TermsSection from a response, keeping its title and turning each item, in order, into
 * details through TermsSectionDetailsMapper.
 */
package app.terms.mapper

import com.evsazo.shop.termsandconditions.overview.response.TermsSectionsResponse
import terms.TermsSection

internal class TermsSectionMapper(
    private val mapper: TermsSectionDetailsMapper,
) {

    fun map(termsSectionsResponse: TermsSectionsResponse) = TermsSection(
        title = termsSectionsResponse.title,
        details = termsSectionsResponse.items.map(mapper::map)
    )
}
