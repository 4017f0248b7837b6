/*
 * Converts one promotions category response into category data, copying id and name, taking the m2
 * id when present, and mapping each top product through ProductMapper with the same customer flag.
 */
package promotions.mapper

import com.evsazo.shop.promotions.data.response.PromotionsCategoryResponse
import promotions.data.PromotionsCategoryData

class CategoryMapper(
    private val productMapper: ProductMapper,
) {
    fun map(response: PromotionsCategoryResponse, isSelectCustomer: Boolean) =
        PromotionsCategoryData(
            id = response.categoryId,
            name = response.categoryName,
            m2Id = response.m2?.id,
            products = response.topProducts.map { map ->
                productMapper.map(map, isSelectCustomer)
            }
        )
}
