/*
 * Declares the suspend POST endpoint that sends the analytics request as the body and returns the
 * parsed response; Retrofit generates its implementation.
 */
package app.analytics3

import com.evsazo.shop.analytics.firebase.data.ProductsAnalyticsRequest
import com.evsazo.shop.analytics.firebase.data.ProductsAnalyticsResponse
import retrofit2.http.Body
import retrofit2.http.POST

public interface ProductAnalyticsService {
    @POST("/app/v2/analytics/product")
    public suspend fun sendProductAnalytics(@Body request: ProductsAnalyticsRequest): ProductsAnalyticsResponse
}
