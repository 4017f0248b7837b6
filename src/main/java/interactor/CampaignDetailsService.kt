package interactor

import client.ClientData
import com.evsazo.shop.campaign.details.data.CampaignDetailsRequest
import com.evsazo.shop.campaign.details.data.response.CampaignDetailsResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The campaign page's endpoint: the campaign and its shelves, asked for by id. Retrofit leaves out
 * a header whose value is null.
 */
interface CampaignDetailsService {
    @POST("/app/v2/cms/campaign-details")
    suspend fun getCampaignDetails(
        @Body request: CampaignDetailsRequest,
        @Header("X-M2") m2ClientData: ClientData? = null,
        @Header("X-M2-Resource") referrerResource: String? = null,
        @Header("X-Referer") referrer: String? = null,
    ): CampaignDetailsResponse
}
