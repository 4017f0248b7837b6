/*
 * Wraps one text entry for SubscriptionInfo's list.
 */
package app.di3

data class SubscriptionUsp(
    val usp: String,
)
