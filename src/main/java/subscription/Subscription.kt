/*
 * Status for one member type; price is null when no matching offer exists.
 */
package subscription

data class Subscription(
    val type: MemberType,
    val isActive: Boolean,
    val price: String?,
    val isTrialAvailable: Boolean,
)
