package app.seller

/**
 * What the seller answers for: a title and its HTML description.
 */
data class SellerResponsibilities(val title: String, val description: String)
