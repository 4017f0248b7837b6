package app.review.tags

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * UI Model representing a single tag.
 *
 * @param name The String to be displayed in the UI.
 * @param enabled Determines if the tag is enabled.
 * @param predefinedByStore Indicates if the tag is a predefined or a user-defined tag.
 * @param selected Indicates whether the tag is selected or not in the tags UI.
 */
@Parcelize
data class TagUiModel(
    val name: String,
    val enabled: Boolean = true,
    val predefinedByStore: Boolean,
    val selected: Boolean = false
) : Parcelable {

    /**
     * Replaces the generated text but still prints all four properties, under the label
     * TagUIModel.
     */
    override fun toString(): String =
        "TagUIModel(name=$name, enabled=$enabled, predefinedByStore=$predefinedByStore, selected=$selected)"
}
