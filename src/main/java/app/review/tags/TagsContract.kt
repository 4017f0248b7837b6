package app.review.tags

import review.steps.TagStep

/**
 * What the tag steps call when a tag is chosen or added.
 */
interface TagsContract {
    fun onTagSelected(tag: TagUiModel, type: TagStep.TagType)
}
