package select

/**
 * Where the user stands with Select: no membership, a membership in the basket, or a subscription.
 */
enum class SelectState {
    NONE,
    IN_BASKET,
    SUBSCRIBED,
}
