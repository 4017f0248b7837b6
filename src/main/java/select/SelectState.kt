package select

/**
 * Where the user stands with Select: no membership, a membership in the basket, or a subscription.
 */
enum class SelectState {
    NONE,
    IN_BASKET,
    SUBSCRIBED;

    /** Select is chosen: in the basket or subscribed. */
    val isSelected: Boolean
        get() = this != NONE
}
