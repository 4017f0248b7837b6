/*
 * Step data for author details made of three field classes. Each field implements InputValidator
 * by delegating to its own inputValidator property, so callers can call validate on the field
 * itself.
 */
package review.steps

import app.analytics.adobe.AdobeAnalyticsState
import form.validation.EmptyInputValidator
import form.validation.InputValidator

data class PersonalDetailsStep(
    override val title: String,
    override val analyticsState: AdobeAnalyticsState,
    override val subtitle: String,
    val authorId: String,
    val nextButtonLabel: String,
    val nickname: Nickname,
    val age: Age,
    val city: City,
) : Step(title, analyticsState, subtitle) {
    /**
     * The nickname field carries an editable flag and a maximum character count, and accepts any
     * InputValidator.
     */
    data class Nickname(
        val value: String,
        val isEditable: Boolean,
        val helper: String,
        val label: String,
        val labelRequirementText: String,
        val inputValidator: InputValidator,
        val maxCharacterCount: Int
    ) : InputValidator by inputValidator

    /**
     * The age field carries a list of groups and requires an EmptyInputValidator specifically.
     */
    data class Age(
        val value: String,
        val hint: String,
        val label: String,
        val labelRequirementText: String,
        val groups: List<String>,
        val inputValidator: EmptyInputValidator
    ) : InputValidator by inputValidator

    /**
     * The city field has no editable flag or groups, and takes any InputValidator with a character
     * limit.
     */
    data class City(
        val value: String,
        val hint: String,
        val label: String,
        val labelRequirementText: String,
        val inputValidator: InputValidator,
        val maxCharacterCount: Int
    ) : InputValidator by inputValidator
}
