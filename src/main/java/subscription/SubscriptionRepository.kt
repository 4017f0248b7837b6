package subscription

import kotlinx.coroutines.flow.Flow

/** The customer's subscriptions and their tracking data, reloaded on each session and refresh. */
interface SubscriptionRepository {
    fun refresh()

    fun getContextData(): Map<String, String>

    fun getContextFlow(): Flow<List<Subscription>>
}
