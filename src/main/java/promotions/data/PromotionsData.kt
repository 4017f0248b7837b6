/*
 * Holds a promotions result: an optional m2Id, a total count and its categories.
 */
package promotions.data

data class PromotionsData(
    val m2Id: String?,
    val totalCount: Int,
    val categories: List<PromotionsCategoryData>
)
