package subscriptionapi

import com.evsazo.shop.subscription.remote.SubscriptionsResponse
import retrofit2.http.GET

/**
 * The customer's subscriptions (Select, the e-book subscription) and the offers open to the
 * customer, beside the subscriptions' other calls under /app/v2/subscriptions.
 */
interface SubscriptionService {
    @GET("/app/v2/subscriptions")
    suspend fun getSubscriptions(): SubscriptionsResponse
}
