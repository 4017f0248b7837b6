package app.seller

/**
 * A text under its title (the seller's about section).
 */
data class SellerContact(val title: String, val text: String)
