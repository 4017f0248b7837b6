/*
 * Keeps the description text and its validation error in Compose mutable state, so a screen
 * reading them recomposes when either changes, and exposes navigation actions as a flow.
 * validateAndSubmit trims the text, writes the trimmed value back and stores the validator's
 * result. On success it tracks the entry and emits GoToNextStep; on failure it announces the error
 * through the accessibility manager.
 */
package app.reviews.description

import app.accessibility.AccessibilityManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import com.evsazo.shop.reviews.write.ui.WriteReviewAction
import form.validation.InputValidator
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import zalraria.ReviewNavigationTracker

/**
 * This ViewModel is used to keep the state of the description review step.
 */
internal class DescriptionViewModel(
    private val accessibilityManager: AccessibilityManager,
    private val tracker: ReviewNavigationTracker,
) : DescriptionContract {

    /**
     * With no replay and one extra buffer slot, tryEmit never suspends. A pending action that has
     * not been collected yet is replaced by a newer one, and an action emitted while nothing
     * collects is not kept.
     */
    private val eventChannel = MutableSharedFlow<WriteReviewAction>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    val events: Flow<WriteReviewAction> = eventChannel

    private val validationErrorState: MutableState<String?> = mutableStateOf(null)
    override val validationError: String? by validationErrorState

    private val descriptionState = mutableStateOf(TextFieldValue())
    override val description: TextFieldValue by descriptionState

    override fun setDescription(value: TextFieldValue) {
        // A changed text invalidates the previous validation result
        if (description.text != value.text) {
            setValidationError(null)
        }
        descriptionState.value = value
    }

    fun validateAndSubmit(
        validator: InputValidator,
        analyticsPageName: String,
    ) {
        val descriptionText = description.text.trim()
        val validationError = validator.validate(descriptionText)

        // Must run before setValidationError. If trimming changed the text (for example "  good  "
        // becomes "good"), setDescription clears the error, and the next line then stores the
        // fresh result.
        setDescription(description.copy(descriptionText))
        setValidationError(validationError)

        // A null result from the validator means the trimmed text passed validation.
        if (validationError == null) {
            tracker.trackDescriptionEntered(
                pageName = analyticsPageName,
                description = descriptionText,
            )
            eventChannel.tryEmit(WriteReviewAction.GoToNextStep)
        } else {
            accessibilityManager.announce(validationError)
        }
    }

    fun setValidationError(value: String?) {
        validationErrorState.value = value
    }
}
