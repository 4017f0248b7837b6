/*
 * Wraps a category list and its click callback in a CategoriesState, or returns null when there is
 * no list.
 */
package pdp.categories

import category.Category
import category.CategoryList
import ui.state.CategoriesState

class CategoriesStateFactory {
    fun create(
        categoryList: CategoryList?,
        onClick: (Category) -> Unit,
    ): CategoriesState? {
        return if (categoryList != null) {
            CategoriesState(categoryList, onClick)
        } else {
            null
        }
    }
}
