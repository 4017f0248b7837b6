/*
 * Converts a categories response into a category list, keeping the title and dropping tags whose
 * label is null, empty or whitespace.
 */
package app.category

import category.Category
import category.CategoryList
import com.evsazo.shop.product.detail.data.category.CategoriesResponse

fun CategoriesResponse.toCategory(): CategoryList = CategoryList(
    title = title,
    categories = tags
        .filter({ it.label.isNullOrBlank() == false })
        .map {
            Category(
                id = it.id,
                label = it.label!!
            )
        }
)
