/*
 * Retrofit interface for the customer-service FAQ.
 */
package com.evsazo.shop.customerservice.faq.data

import retrofit2.http.GET

/**
 * The backend's customer-service FAQ.
 */
interface FaqApi {

    /**
     * Resolved relative to the base URL's path.
     */
    @GET("app/v2/customer-service/faq")
    suspend fun getFaq(): FaqResponse
}
