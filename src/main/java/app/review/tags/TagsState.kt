package app.review.tags

import review.steps.TagStep.AddDialog
import review.steps.TagStep.TagType
import review.steps.TagStep.TagType.REVIEW_SUGGESTIONS_CONS
import review.steps.TagStep.TagType.REVIEW_SUGGESTIONS_PROS

/**
 * UI State for displaying Tags (Pros/Cons).
 *
 * @param analyticsPageName Páge name of the Tags Steps.
 * @param analyticsPageLabel Páge label of the Tags Steps.
 * @param addDialog Object containing all the data needed to present an dialog for adding a tag
 * @param addButtonEnabled Indicates if the add tag button is enabled or not.
 * @param addButtonLabel Text to be shown on a button for adding a custom tag
 * @param nextButtonEnabled Indicates if the next button is enabled or not.
 * @param nextButtonLabel Text to be shown on the next button for moving to the next step.
 * @param skipButtonLabel Text to be shown on the skip button
 * @param subtitle Text shown on the subtitle of the tags step.
 * @param maxTagsSelection Max ammount of tags that can be selected at once.
 * @param stepType Indicates if the tags state is of type [REVIEW_SUGGESTIONS_PROS] or [REVIEW_SUGGESTIONS_CONS]
 * @param tags List of the current tags.
 */
data class TagsState(
    val analyticsPageName: String,
    val analyticsPageLabel: String,
    val addDialog: AddDialog,
    val addButtonEnabled: Boolean = true,
    val addButtonLabel: String,
    val nextButtonEnabled: Boolean = false,
    val nextButtonLabel: String,
    val skipButtonLabel: String,
    val subtitle: String,
    val maxTagsSelection: Int,
    val stepType: TagType,
    val tags: List<TagUiModel>
) {

    companion object {
        /**
         * Starting state: every text is blank, there are no tags and the selection limit is zero.
         * The defaults leave the add button enabled and the next button disabled.
         */
        val PROS_STATE: TagsState = TagsState(
            analyticsPageName = "",
            analyticsPageLabel = "",
            addDialog = AddDialog("", "", "", "", listOf()),
            addButtonLabel = "",
            nextButtonLabel = "",
            skipButtonLabel = "",
            subtitle = "",
            maxTagsSelection = 0,
            stepType = REVIEW_SUGGESTIONS_PROS,
            tags = listOf()
        )

        /**
         * Declared after PROS_STATE because companion properties are set in order; placed earlier,
         * the copy would read PROS_STATE before it exists. Only stepType differs.
         */
        val CONS_STATE: TagsState = PROS_STATE.copy(
            stepType = REVIEW_SUGGESTIONS_CONS
        )
    }
}
