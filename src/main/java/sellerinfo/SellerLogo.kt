package sellerinfo

/** The seller's logo, loaded from its address. */
data class SellerLogo(val url: String)
