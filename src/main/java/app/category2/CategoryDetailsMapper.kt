/*
 * Turns a category tree into a flat list of display rows, with siblings first, then the parent,
 * then the children. Only the parent row is marked selected and bold, and only child rows are
 * marked as children.
 */
@file:JvmName("CategoryDetailsMapper")

package app.category2

import app.category.CategoryNode
import app.category.CategoryTree

private fun mapParent(categoryNode: CategoryTree): CategoryDetailsViewData? {
    // A missing parent gives null here, and toDetailsList filters it out.
    return categoryNode.parent?.let { node ->
        toDetails(node, false, true)
    }
}

private fun mapChildren(categoryNode: CategoryTree) = categoryNode.children.map { node ->
    toDetails(node, true, false)
}

private fun mapSiblings(categoryNode: CategoryTree) = categoryNode.siblings.map { node ->
    toDetails(node, false, false)
}

/**
 * isSelected fills both the selected and bold fields, so the two always match.
 */
private fun toDetails(
    node: CategoryNode,
    isChild: Boolean,
    isSelected: Boolean
) = CategoryDetailsViewData(node.id, node.title, isChild, isSelected, isSelected)

internal fun CategoryTree.toDetailsList(): List<CategoryDetailsViewData> {
    // Concatenation order sets display order: two siblings, a parent and three children give six
    // rows, or five without a parent.
    return (mapSiblings(this) + mapParent(this) + mapChildren(this)).filterNotNull()
}
