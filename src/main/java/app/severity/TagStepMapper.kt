/*
 * Builds a TagStep from a tag-step response whose type is either pros or cons suggestions. The
 * type drives three private when-mappings: the analytics flow name, the short label used in the
 * reviewSuggestions analytics entry, and the TagType. Every suggested string becomes a predefined
 * Tag. The add dialog is copied, with its validations converted to regex validations.
 */
package app.severity

import app.analytics.adobe.AdobeAnalyticsState
import app.analytics.adobe.pageParams
import com.evsazo.shop.reviews.write.data.response.TagResponse
import review.steps.Tag
import review.steps.TagStep
import reviews.mapping.toRegexValidations

class TagStepMapper {
    /**
     * contextData is pageParams plus a "reviewSuggestions" entry of the form "label:count". For
     * example, a cons response with three suggestions gives "cons:3". With map plus, the
     * right-hand entry wins if pageParams already holds that key.
     */
    fun toTagStep(stepContent: TagResponse) = TagStep(
            title = stepContent.title,
            analyticsState = AdobeAnalyticsState(
                    state = stepContent.type.flowName(),
                    contextData = pageParams(stepContent.type.flowName()) +
                            mapOf("reviewSuggestions" to "${stepContent.type.typeLabel()}:${stepContent.predefinedTags.size}")
            ),
            subtitle = stepContent.subtitle,
            type = stepContent.type.toTagType(),
            nextButtonLabel = stepContent.nextButtonLabel,
            skipButtonLabel = stepContent.skipButtonLabel,
            addButtonLabel = stepContent.addButtonLabel,
            predefinedTags = stepContent.predefinedTags.toPredefinedTags(),
            add = stepContent.add.toAddDialog(),
            maxTagsSelection = stepContent.maxTagsSelection
    )

    /**
     * This when has no else branch, so it covers both type values exhaustively; adding a new
     * response type stops compilation here and in the other two mappings until it is handled.
     */
    private fun TagResponse.TypeResponse.typeLabel(): String = when (this) {
        TagResponse.TypeResponse.REVIEW_SUGGESTIONS_PROS -> "pros"
        TagResponse.TypeResponse.REVIEW_SUGGESTIONS_CONS -> "cons"
    }

    private fun TagResponse.TypeResponse.toTagType(): TagStep.TagType = when (this) {
        TagResponse.TypeResponse.REVIEW_SUGGESTIONS_PROS -> TagStep.TagType.REVIEW_SUGGESTIONS_PROS
        TagResponse.TypeResponse.REVIEW_SUGGESTIONS_CONS -> TagStep.TagType.REVIEW_SUGGESTIONS_CONS
    }

    /**
     * Every tag the server suggests is marked predefined.
     */
    private fun List<String>.toPredefinedTags(): List<Tag> = map { Tag(it, predefined = true) }

    /**
     * Only validations is transformed; the title, subtitle and input labels pass through
     * unchanged.
     */
    private fun TagResponse.AddDialogResponse.toAddDialog(): TagStep.AddDialog = TagStep.AddDialog(
            title = title,
            subtitle = subtitle,
            inputLabel = inputLabel,
            inputActionLabel = inputActionLabel,
            validations = validations.toRegexValidations()
    )

    /**
     * The same name feeds both the analytics state and pageParams in toTagStep.
     */
    private fun TagResponse.TypeResponse.flowName(): String = when (this) {
        TagResponse.TypeResponse.REVIEW_SUGGESTIONS_PROS -> "reviewflow:reviewSuggestionsPros"
        TagResponse.TypeResponse.REVIEW_SUGGESTIONS_CONS -> "reviewflow:reviewSuggestionsCons"
    }
}
