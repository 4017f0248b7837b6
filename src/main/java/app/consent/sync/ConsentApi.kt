/*
 * Retrofit interface for the return-policy consent endpoint: a POST fetches the consent page, and
 * a PUT submits consent.
 */
package app.consent.sync

import com.evsazo.shop.basket.consent.data.ConsentPageRequest
import com.evsazo.shop.basket.consent.data.ConsentPageResponse
import com.evsazo.shop.basket.consent.data.SubmitConsentRequest
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT

/**
 * Consent API service definition.
 *
 * Endpoints for fetching and submitting consent information.
 */
interface ConsentApi {
  @POST("/app/v2/basket/return-policy/consent")
  suspend fun fetchConsentPage(
    @Body request: ConsentPageRequest
  ): ConsentPageResponse

  /**
   * Same path as the fetch; only the method differs, and no body is returned.
   */
  @PUT("/app/v2/basket/return-policy/consent")
  suspend fun submitConsent(
    @Body request: SubmitConsentRequest
  )
}
