/*
 * Searches a list of LookCategoryData trees depth-first by id. findCategoryNode builds a
 * back-linked LookCategoryFindResult chain from the root down to the match. collectCategoryPath
 * turns that chain into a list ordered from the root. Each public lookup stops at the first root
 * whose tree holds the id, and returns null when none does.
 */
package app.look

fun List<LookCategoryData>.findCategory(categoryId: String): LookCategoryData? {
    forEach { category ->
        val findCategoryNode = findCategoryNode(categoryId, category, null) ?: return@forEach
        return findCategoryNode.collectCategoryPath().firstOrNull { it.id == categoryId }
    }
    return null
}

/**
 * Checks category before its children, so with duplicate ids the first match in pre-order wins.
 */
private fun findCategoryNode(
    categoryId: String, category: LookCategoryData, previous: LookCategoryFindResult?
): LookCategoryFindResult? {
    return if (category.id == categoryId) {
        LookCategoryFindResult(category, previous)
    } else {
        category.subCategories.firstNotNullOfOrNull { subCategory ->
            findCategoryNode(
                categoryId, subCategory, LookCategoryFindResult(category, previous)
            )
        }
    }
}

fun List<LookCategoryData>.findCategoryPath(categoryId: String): List<LookCategoryData>? {
    forEach { category ->
        findCategoryNode(categoryId, category, null)?.let { findResult ->
            return findResult.collectCategoryPath()
        }
    }
    return null
}

fun List<LookCategoryData>.findParentCategory(categoryId: String): LookCategoryData? {
    forEach { category ->
        findCategoryNode(categoryId, category, null)?.let { findResult ->
            return findResult.findParentInPath(categoryId)
        }
    }
    return null
}

/**
 * Recurses up to the root before adding, so for A > B > C the list is [A, B, C].
 */
private fun LookCategoryFindResult.collectCategoryPath(list: MutableList<LookCategoryData> = mutableListOf()): MutableList<LookCategoryData> {
    previous?.collectCategoryPath(list)
    list.add(category)
    return list
}

private fun LookCategoryFindResult.findParentInPath(categoryId: String): LookCategoryData? {
    val categories = collectCategoryPath()
    val indexOfFirst = categories.indexOfFirst { it.id == categoryId }
    // A match at the root gives index 0, so getOrNull(-1) returns null.
    return categories.getOrNull(indexOfFirst - 1)
}
