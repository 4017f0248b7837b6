/*
 * Holds one promotions category with its id, name, optional m2Id and products.
 */
package promotions.data

data class PromotionsCategoryData(
    val id: String,
    val name: String,
    val m2Id: String?,
    val products: List<PromotionsProductData>
)
