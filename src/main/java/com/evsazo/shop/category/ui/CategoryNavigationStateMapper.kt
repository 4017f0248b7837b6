/*
 * Turns a fetched category navigation into screen state, using the first PARENT item for the title
 * and header image and one section per CHILD item. Each section lists that child's own children as
 * clickable entries, and any relative URL among them gets the web shop host prepended.
 */
package com.evsazo.shop.category.ui

import navigation.NavigationEntry
import navigation.Section
import navigation.TitleItem
import com.evsazo.shop.navigation.model.CategoryNavigation
import com.evsazo.shop.navigation.model.NavigationItem

class CategoryNavigationStateMapper(
    private val webShopHost: String
) {

    // Relative URLs are resolved against the web shop host.
    private fun mapItem(source: NavigationItem, onChildClick: (NavigationItem) -> Unit): NavigationEntry =
        NavigationEntry(
            if (source.url.startsWith("/")) source.copy(url = "$webShopHost${source.url}") else source.copy(),
            onClick = onChildClick,
        )

    /**
     * If no item has type PARENT, the result is Error whatever else is present, and items of any
     * type other than PARENT or CHILD are dropped. For example, host H and a grandchild url "/a"
     * give "H/a", while a url not starting with "/" is left unchanged.
     */
    fun map(
        source: CategoryNavigation,
        onChildClick: (NavigationItem) -> Unit
    ): CategoryNavigationState =
        source.items.find { it.type == "PARENT" }
            ?.let { parentItem ->
                CategoryNavigationState.Content(
                    title = parentItem.title,
                    imageHeaderUrl = parentItem.imageHeaderUrl,
                    items = source.items.filter { it.type == "CHILD" }.map { child ->
                        Section(
                            headerItem = TitleItem(child.title),
                            contentItems = child.children.map { mapItem(it, onChildClick) }
                        )
                    }
                )
            }
            ?: CategoryNavigationState.Error
}
