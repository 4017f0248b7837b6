package app.filter.ui

import app.events.FilterUiModel

/**
 * Keeps the values whose title contains the query, ignoring case; a blank query keeps them all.
 */
internal fun filterBySearchQuery(
    content: FilterUiModel.FilterContent.Basic,
    query: String,
): FilterUiModel.FilterContent.Basic =
    if (query.isBlank()) {
        content
    } else {
        content.copy(items = content.items.filter { it.title.contains(query.trim(), ignoreCase = true) })
    }

/**
 * Shows the specification text given for a value's id as that value's subtitle.
 */
internal fun applySpecs(
    content: FilterUiModel.FilterContent.Basic,
    specs: Map<String, String>,
): FilterUiModel.FilterContent.Basic =
    content.copy(items = content.items.map { item ->
        specs[item.id]?.let { item.copy(subtitle = it, showSubtitle = true) } ?: item
    })
