package select

/**
 * What the Select membership means for the screens: whether Select deal labels and zero prices
 * show, the user's membership, where the user stands with Select, the membership's price and
 * whether a trial is offered.
 */
data class SelectData(
    val showSelectDealLabel: Boolean,
    val membership: SelectMembership,
    val showSelectZeroPrice: Boolean,
    val state: SelectState = SelectState.NONE,
    val price: String = "",
    val isTrialAvailable: Boolean = false,
) {
    /** Select is in the basket already. */
    val isInBasket: Boolean get() = state == SelectState.IN_BASKET

    /** The add button's alternative label goes with a trial offer. */
    val useAlternativeLabel: Boolean get() = isTrialAvailable

    /** What the selection label shows: the membership's price. */
    val displayValue: String get() = price
}

/** The user's Select membership. */
data class SelectMembership(
    val isSelectMember: Boolean,
)
