/*
 * Declares the suspending GET of the legal overview, which Retrofit implements.
 */
package app.prisabex

import com.evsazo.shop.termsandconditions.overview.response.PrisaBexResponse
import retrofit2.http.GET

interface PrisaBexService {
    @GET("/app/v2/cms/legal-overview")
    suspend fun getOverview(): PrisaBexResponse
}
