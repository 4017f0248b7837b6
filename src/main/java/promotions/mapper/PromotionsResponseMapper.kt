/*
 * Maps the top-level promotions response into promotions data. It copies the category total count
 * as received and maps only the categories that have top products.
 */
package promotions.mapper

import com.evsazo.shop.promotions.data.response.PromotionsCategoryResponse
import com.evsazo.shop.promotions.data.response.PromotionsResponse
import promotions.data.PromotionsCategoryData
import promotions.data.PromotionsData

class PromotionsResponseMapper(
    private val categoryMapper: CategoryMapper,
) {
    private fun mapCategoriesWithProducts(
        categories: List<PromotionsCategoryResponse>,
        isSelectCustomer: Boolean,
    ) : List<PromotionsCategoryData> {
        // Categories with an empty topProducts list are dropped before mapping. For example, 5
        // categories with 2 empty ones give 3 entries, while totalCount stays as received.
        return categories
            .filter { category -> category.topProducts.isNotEmpty() }
            .map { categoryMapper.map(it, isSelectCustomer) }
    }

    fun map(response: PromotionsResponse, isSelectCustomer: Boolean) =
        PromotionsData(
            m2Id = response.m2?.id,
            totalCount = response.categoriesTotalCount,
            categories = mapCategoriesWithProducts(response.categories, isSelectCustomer)
        )
}
