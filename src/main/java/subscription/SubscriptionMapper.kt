/*
 * Converts a remote subscriptions response into exactly one Subscription per MemberType entry, in
 * enum order, pairing each type with its first matching subscription and first matching offer.
 */
package subscription

import com.evsazo.shop.subscription.remote.RemoteSubscriptionType
import com.evsazo.shop.subscription.remote.SubscriptionsResponse

fun SubscriptionsResponse.toSubscriptions(): List<Subscription> = MemberType.entries
    .map { type ->
        val subscription = subscriptions.firstOrNull { subscription ->
            subscription.type?.let(::toSubscriptionType) == type
        }
        // Entries whose type is null never match, and a missing match gives inactive, no price and
        // no trial.
        val offer = offers.firstOrNull { offer ->
            offer.type?.let(::toSubscriptionType) == type
        }

        Subscription(
            type = type,
            isActive = subscription?.active ?: false,
            price = offer?.price,
            isTrialAvailable = offer?.freePeriodAvailable ?: false,
        )
    }

/**
 * Every remote type maps to one MemberType.
 */
private fun toSubscriptionType(type: RemoteSubscriptionType): MemberType = when (type) {
    RemoteSubscriptionType.KOBO_PLUS -> MemberType.KOBO_PLUS
    RemoteSubscriptionType.SELECT -> MemberType.SELECT
}
