/*
 * Turns an InputTextResponse into an InputTextStep for the review title or review description
 * screen. The response type drives both the analytics page key and the step type through two
 * exhaustive whens, so a new TypeResponse value needs a branch in both, or the code no longer
 * compiles. Validation rules become a RegexValidator.
 */
package app.severity

import app.analytics.adobe.AdobeAnalyticsState
import app.analytics.adobe.pageParams
import com.evsazo.shop.reviews.write.data.response.InputTextResponse
import form.validation.RegexValidator
import review.steps.InputTextStep
import reviews.mapping.toMarkdown
import reviews.mapping.toRegexValidations

class InputTextStepMapper {

    /**
     * Called twice in mapInputText, once for the Adobe state name and once for pageParams, so both
     * always carry the same key.
     */
    private fun getTypeKey(type: InputTextResponse.TypeResponse): String = when (type) {
        InputTextResponse.TypeResponse.REVIEW_TITLE -> "reviewflow:reviewTitle"
        InputTextResponse.TypeResponse.REVIEW_DESCRIPTION -> "reviewflow:reviewDescription"
    }

    private fun toInputTextType(type: InputTextResponse.TypeResponse): InputTextStep.StepType = when (type) {
        InputTextResponse.TypeResponse.REVIEW_TITLE -> InputTextStep.StepType.REVIEW_TITLE
        InputTextResponse.TypeResponse.REVIEW_DESCRIPTION -> InputTextStep.StepType.REVIEW_DESCRIPTION
    }

    fun mapInputText(stepContent: InputTextResponse): InputTextStep {
        return InputTextStep(
            title = stepContent.title,
            analyticsState = AdobeAnalyticsState(getTypeKey(stepContent.type), pageParams(getTypeKey(stepContent.type))),
            subtitle = stepContent.subtitle,
            type = toInputTextType(stepContent.type),
            nextButtonLabel = stepContent.nextButtonLabel,
            helper = stepContent.inputHelper,
            inputHint = stepContent.inputHint,
            inputValidator = RegexValidator(stepContent.validations.toRegexValidations()),
            tipsButtonLabel = stepContent.tipsButtonLabel,
            tips = stepContent.tips?.let { it.toMarkdown() },
            maxCharacterCount = stepContent.maxCharacterCount,
            legalWarning = stepContent.legalWarning
        )
    }
}
