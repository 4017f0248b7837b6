package seller

/**
 * Opens the seller's details from the product page's seller section.
 */
fun interface SellerClickListener {
    fun onSellerClick(sellerId: String, offerId: String?, sellingOfferId: String?)
}
