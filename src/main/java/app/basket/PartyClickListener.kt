package app.basket

/**
 * Adds an offer to the basket again, e.g. from a failed add's retry action.
 */
fun interface PartyClickListener {
    fun addToBasket(offerId: String, quantity: Int, analyticsContext: String, hookId: String?)
}
