/*
 * Step data for one free-text field that also acts as an InputValidator by passing each value to
 * its regex validator; tips, the character limit and the legal warning may be null.
 */
package review.steps

import app.analytics.adobe.AdobeAnalyticsState
import form.validation.InputValidator
import form.validation.RegexValidator

data class InputTextStep(
    override val title: String,
    override val analyticsState: AdobeAnalyticsState,
    override val subtitle: String,
    val type: StepType,
    val nextButtonLabel: String,
    val helper: String,
    val inputHint: String,
    val inputValidator: RegexValidator,
    val tipsButtonLabel: String?,
    val tips: Tips?,
    val maxCharacterCount: Int?,
    val legalWarning: String?,
) : Step(title, analyticsState, subtitle), InputValidator {
    override fun validate(value: String): String? = inputValidator.validate(value)

    /**
     * Names which review field, title or description, this text step collects.
     */
    enum class StepType {
        REVIEW_TITLE,
        REVIEW_DESCRIPTION
    }
}
