package basket

/**
 * The endorsement label shown above the basket's checkout button.
 */
data class Endorsement(
    val label: String,
)
