package select

/**
 * What the Select membership means for the screens: whether Select deal labels and zero prices
 * show, and the user's membership.
 */
data class SelectData(
    val showSelectDealLabel: Boolean,
    val membership: SelectMembership,
    val showSelectZeroPrice: Boolean,
)

/** The user's Select membership. */
data class SelectMembership(
    val isSelectMember: Boolean,
)
