package sellerinfo

/** One selling point of the seller, shown as a line of text. */
data class SellerUspItem(val text: String)
