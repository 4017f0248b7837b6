/*
 * Turns a PersonalDetailsResponse into a PersonalDetailsStep that holds nickname, age and city
 * fields. mapPersonalDetails passes the response's shared mandatory and optional labels to each
 * field mapper. Each field mapper then picks one of those labels from its field's own mandatory
 * flag. Missing field values become empty strings. The nickname's editability depends on its value
 * and on the WRITE_REVIEW_EDITABLE_NICKNAME flag, and it also decides whether the nickname shows a
 * requirement label.
 */
package app.severity

import app.analytics.adobe.AdobeAnalyticsState
import app.analytics.adobe.pageParams
import com.evsazo.shop.features.Feature
import com.evsazo.shop.features.FeatureFlags
import com.evsazo.shop.reviews.write.data.response.PersonalDetailsResponse
import form.validation.EmptyInputValidator
import form.validation.RegexValidator
import review.steps.PersonalDetailsStep
import reviews.mapping.toRegexValidations

class PersonalDetailsStepMapper(
    private val featureFlags: FeatureFlags
) {

    private fun isEditableNicknameEnabled(): Boolean {
        return featureFlags.isEnabled(Feature.WRITE_REVIEW_EDITABLE_NICKNAME)
    }

    /**
     * Unlike city and nickname, age gets an EmptyInputValidator built from its mandatory flag and
     * emptyAgeError instead of regex rules.
     */
    private fun mapAge(response: PersonalDetailsResponse.AgeResponse, mandatoryLabel: String, optionalLabel: String): PersonalDetailsStep.Age {
        return PersonalDetailsStep.Age(
            value = response.value ?: "",
            hint = response.hint,
            label = response.inputLabel,
            labelRequirementText = if (response.mandatory) mandatoryLabel else optionalLabel,
            groups = response.groups,
            inputValidator = EmptyInputValidator(response.mandatory, response.emptyAgeError)
        )
    }

    /**
     * City validation comes only from the response's regex rules; here the mandatory flag only
     * picks the label.
     */
    private fun mapCity(response: PersonalDetailsResponse.CityResponse, mandatoryLabel: String, optionalLabel: String): PersonalDetailsStep.City {
        val validator = RegexValidator(response.validations.toRegexValidations())

        return PersonalDetailsStep.City(
            value = response.value ?: "",
            hint = response.hint,
            label = response.inputLabel,
            labelRequirementText = if (response.mandatory) mandatoryLabel else optionalLabel,
            inputValidator = validator,
            maxCharacterCount = response.maxCharacterCount
        )
    }

    private fun mapNickname(response: PersonalDetailsResponse.NicknameResponse, mandatoryLabel: String, optionalLabel: String): PersonalDetailsStep.Nickname {
        // An empty (non-null) nickname is always editable; otherwise the feature flag decides.
        val isEditable = response.value?.isEmpty() == true || isEditableNicknameEnabled()

        // A non-editable nickname gets an empty requirement label. For example, a stored nickname
        // "Sam" with the flag off is read-only and unlabeled. A null value with the flag off is
        // also read-only, because null?.isEmpty() is not true.
        return PersonalDetailsStep.Nickname(
            value = response.value ?: "",
            isEditable = isEditable,
            helper = response.inputHelper,
            label = response.inputLabel,
            labelRequirementText = if (!isEditable) "" else if (response.mandatory) mandatoryLabel else optionalLabel,
            inputValidator = RegexValidator(response.validations.toRegexValidations()),
            maxCharacterCount = response.maxCharacterCount
        )
    }

    /**
     * All three field mappers receive the same pair of labels from the top-level response.
     */
    fun mapPersonalDetails(stepContent: PersonalDetailsResponse): PersonalDetailsStep = PersonalDetailsStep(
        title = stepContent.title,
        analyticsState = AdobeAnalyticsState("reviewflow:personalDetails", pageParams("reviewflow:personalDetails")),
        subtitle = stepContent.subtitle,
        authorId = stepContent.authorId,
        nextButtonLabel = stepContent.nextButtonLabel,
        nickname = mapNickname(stepContent.nickname, stepContent.mandatoryLabel, stepContent.optionalLabel),
        age = mapAge(stepContent.age, stepContent.mandatoryLabel, stepContent.optionalLabel),
        city = mapCity(stepContent.city, stepContent.mandatoryLabel, stepContent.optionalLabel)
    )
}
