/*
 * Declares the Retrofit GET call for legal page details, sending the page URL as the url query
 * parameter.
 */
package di

import retrofit2.http.GET
import retrofit2.http.Query
import com.evsazo.shop.termsandconditions.details.data.response.TermsDetailsResponse

interface TermsDetailsService {

    @GET("app/v2/cms/legal-page-detail")
    suspend fun fetchTermsDetails(@Query("url") url: String): TermsDetailsResponse
}
