/*
 * Holds a category list and a callback that receives a category.
 */
package ui.state

import category.CategoryList

data class CategoriesState(
    val categoryList: CategoryList,
    val onClick: (category: category.Category) -> Unit
) : ViewState()
