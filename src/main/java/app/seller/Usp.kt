package app.seller

/**
 * One unique selling point of the seller.
 */
data class Usp(val text: String)
