/*
 * Creates the Retrofit implementation of SubscriptionApi from a configured Retrofit instance.
 */
package app.subscription.api

import retrofit2.Retrofit

object SubscriptionApiFactory {
    fun createSubscriptionApi(retrofit: Retrofit): SubscriptionApi = retrofit.create(SubscriptionApi::class.java)
}
