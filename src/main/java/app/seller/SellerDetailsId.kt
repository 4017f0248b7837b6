/*
 * Identifies a seller by a required sellerId plus three optional ids that may be null.
 */
package app.seller

data class SellerDetailsId(
    val sellerId: String,
    val offerId: String?,
    val sellingOfferId: String?,
    val productId: String?
)
