package com.evsazo.shop.navigation.model

/**
 * One entry of the category tree: [type] and [url] are the entry's action, [children] its
 * sub-entries.
 */
data class NavigationItem(
    val id: Long,
    val title: String,
    val imageUrl: String,
    val imageHeaderUrl: String?,
    val type: String,
    val url: String,
    val children: List<NavigationItem>,
    val measurement: String?,
)
