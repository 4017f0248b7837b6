package app.seller

/**
 * The link that explains seller ratings: its title and the text its sheet shows.
 */
data class SellerReviews(val title: String, val text: String)
