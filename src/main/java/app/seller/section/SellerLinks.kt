package app.seller.section

/**
 * A seller's text link: its title and the text it opens.
 */
data class SellerLinks(
    val title: String,
    val text: String,
)
