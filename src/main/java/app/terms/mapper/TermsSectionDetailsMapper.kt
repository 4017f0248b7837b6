/*
 * Copies one TermsSectionDetailsResponse into TermsSectionDetails field by field; the response's
 * url becomes the relative link and absoluteUrl the absolute one.
 */
package app.terms.mapper

import com.evsazo.shop.termsandconditions.overview.response.TermsSectionDetailsResponse
import terms.TermsSectionDetails

internal class TermsSectionDetailsMapper {

    fun map(termsSectionDetailsResponse: TermsSectionDetailsResponse) =
        TermsSectionDetails(
            text = termsSectionDetailsResponse.text,
            relative = termsSectionDetailsResponse.url,
            absolute = termsSectionDetailsResponse.absoluteUrl
        )
}
