/*
 * Screen states for category navigation: loading, content with title, optional header image and
 * sections, or error.
 */
package com.evsazo.shop.category.ui

import navigation.Section

sealed class CategoryNavigationState {
    data object Loading : CategoryNavigationState()
    data class Content(
        val title: String,
        val imageHeaderUrl: String?,
        val items: List<Section>
    ) : CategoryNavigationState()
    data object Error: CategoryNavigationState()
}
