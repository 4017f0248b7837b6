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
)

/** The user's Select membership. */
data class SelectMembership(
    val isSelectMember: Boolean,
)
