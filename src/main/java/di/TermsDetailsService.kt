package di

import annotations.f_2
import annotations.t_2
import com.evsazo.shop.termsandconditions.details.data.response.TermsDetailsResponse

/**
 * Returns the raw response; TermsDetailsRepository maps it.
 */
interface TermsDetailsService {

    @f_2("app/v2/cms/legal-page-detail")
    suspend fun fetchTermsDetails(@t_2("url") url: String): TermsDetailsResponse
}
