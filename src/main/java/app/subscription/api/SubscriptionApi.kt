/*
 * Declares the Retrofit call that posts an AddSubscriptionRequest body to the borrowed-items
 * endpoint.
 */
package app.subscription.api

import com.evsazo.shop.product.detail.data.subscription.AddSubscriptionRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface SubscriptionApi {
    @POST("/app/v2/subscriptions/borrowed-items")
    suspend fun addBorrowedItems(@Body request: AddSubscriptionRequest)
}
