package subscriptionapi

import com.evsazo.shop.subscription.remote.SubscriptionsResponse

/**
 * The customer's subscriptions. No file names this endpoint's path, so it carries no HTTP
 * annotation: each call fails and SubscriptionStore falls back to its empty default response.
 */
interface SubscriptionService {
    suspend fun getSubscriptions(): SubscriptionsResponse
}
