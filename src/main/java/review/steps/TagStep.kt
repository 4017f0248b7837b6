/*
 * Describes a tag-picking step for pros or cons, with predefined tags, button labels, a selection
 * limit and an add dialog validated by regex rules.
 */
package review.steps

import android.os.Parcelable
import app.analytics.adobe.AdobeAnalyticsState
import form.validation.RegexValidation
import kotlinx.parcelize.Parcelize

data class TagStep(
    override val title: String,
    override val analyticsState: AdobeAnalyticsState,
    override val subtitle: String,
    val type: TagType,
    val nextButtonLabel: String,
    val skipButtonLabel: String,
    val addButtonLabel: String,
    val predefinedTags: List<Tag>,
    val add: AddDialog,
    val maxTagsSelection: Int
) : Step(title, analyticsState, subtitle) {
    /**
     * Chooses whether the step collects pro or con suggestions.
     */
    enum class TagType {
        REVIEW_SUGGESTIONS_PROS,
        REVIEW_SUGGESTIONS_CONS
    }

    /**
     * Parcelize generates the Parcelable code, so the dialog can be stored in a Bundle.
     */
    @Parcelize
    data class AddDialog(
        val title: String,
        val subtitle: String,
        val inputLabel: String,
        val inputActionLabel: String,
        val validations: List<RegexValidation>
    ) : Parcelable
}
