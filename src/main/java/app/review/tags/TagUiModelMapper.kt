/*
 * Maps a Tag to a TagUiModel; enabled keeps its default, true.
 */
package app.review.tags

import review.steps.Tag

fun Tag.toTagUiModel(selected: Boolean) = TagUiModel(
    name = name,
    predefinedByStore = predefined,
    selected = selected
)
