/*
 * Fetches the category response and converts it into a tree of LookCategoryData.
 */
package app.categories

import app.interactor.LookService
import app.look.LookCategoryData
import com.evsazo.shop.shopdelook.summary.data.response.LookCategoryResponse

/**
 * Loads the shop-the-look category tree.
 */
class GeCategoriesInteractor(private val service: LookService) {

    suspend fun load(): List<LookCategoryData> = service.getCategories().categories.map { it.toData() }

    /**
     * Recurses into subCategories, so every level is converted. A leaf's empty list becomes an
     * empty list.
     */
    private fun LookCategoryResponse.toData(): LookCategoryData =
        LookCategoryData(id = id, name = name, subCategories = subCategories.map { it.toData() })
}
