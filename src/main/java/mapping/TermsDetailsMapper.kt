package mapping

import com.evsazo.shop.termsandconditions.details.data.response.TermsDetailsResponse
import termsandconditions.details.model.TermsDetails

/**
 * Maps a legal page response; its articles become the sections, in order.
 */
class TermsDetailsMapper {

    fun map(response: TermsDetailsResponse) = TermsDetails(
        title = response.title,
        subtitle = response.intro,
        absoluteUrl = response.absoluteUrl,
        sections = response.articles.map { TermsDetails.Section(heading = it.title, body = it.contentHtml) },
    )
}
