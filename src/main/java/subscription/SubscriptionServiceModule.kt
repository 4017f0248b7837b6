/*
 * Builds the SubscriptionService from a given Retrofit instance; the reified create call takes the
 * interface from the declared return type.
 */
package subscription

import retrofit2.Retrofit
import retrofit2.create
import subscriptionapi.SubscriptionService

abstract class SubscriptionServiceModule {

    companion object {
        fun createSubscriptionService(retrofit: Retrofit): SubscriptionService {
            return retrofit.create()
        }
    }
}
