package subscription

/** The memberships a customer can hold; one Subscription per type, in this order. */
enum class MemberType { KOBO_PLUS, SELECT }
