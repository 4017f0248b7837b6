/*
 * Models a Usp block shown either as a carousel of items or as a single item. Both forms share
 * m2Id, title and an optional view callback.
 */
package ui.state

sealed class UspState : ViewState() {
    abstract val m2Id: String?
    abstract val title: String
    /**
     * Usp is not itself a UspState subtype; only Carousel and Single are, and each wraps Usp data,
     * which carries its own optional click.
     */
    abstract val onView: (() -> Unit)?

    data class Usp(
        val m2Id: String?,
        val imageUrl: String?,
        val title: String,
        val description: String,
        val onClick: (() -> Unit)?,
    )

    data class Carousel(
        override val m2Id: String?,
        override val title: String,
        override val onView: (() -> Unit)?,
        val usps: List<Usp>
    ) : UspState()

    data class Single(
        override val m2Id: String?,
        override val title: String,
        override val onView: (() -> Unit)?,
        val usp: Usp
    ) : UspState()
}
