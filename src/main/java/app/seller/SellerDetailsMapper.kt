/*
 * Copies each of the four ids from SellerDetailsParameters into a SellerDetailsId, matched by
 * name.
 */
package app.seller

fun SellerDetailsParameters.toDetailsId() = SellerDetailsId(
    sellerId = this.sellerId,
    offerId = this.offerId,
    sellingOfferId = this.sellingOfferId,
    productId = this.productId
)
