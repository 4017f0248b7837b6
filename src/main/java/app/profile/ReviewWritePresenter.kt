/*
 * Keeps the personal-details form of a review flow as Compose snapshot state and updates it from
 * input, validation and loading callbacks. onStepSubmitted must run first, because it creates the
 * state that every other method reads through getEditor, which throws while none exists.
 * Validation errors are also announced through the accessibility manager, and next-step decisions
 * leave through events.
 */
package app.profile

import app.accessibility.AccessibilityManager
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.evsazo.shop.reviews.write.ui.WriteReviewAction
import text.FormattedText
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import review.steps.PersonalDetailsStep
import zalraria.ReviewNavigationTracker

internal class ReviewWritePresenter(
    private val accessibilityManager: AccessibilityManager,
    private val tracker: ReviewNavigationTracker,
) : SettingsView {

    /**
     * One buffer slot with DROP_OLDEST keeps tryEmit from suspending or failing; with no collector
     * an action is lost, and a slow collector sees only the newest pending one.
     */
    private val eventChannel =
        MutableSharedFlow<WriteReviewAction>(
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

    /**
     * Null until onStepSubmitted fills it.
     */
    private val stateHolder = mutableStateOf<PersonalDetailsState?>(null)
    private val state: PersonalDetailsState?
        get() = stateHolder.value

    private fun setState(value: PersonalDetailsState) {
        stateHolder.value = value
    }

    fun updateState(value: PersonalDetailsState) {
        setState(value)
    }

    override fun getEditor() =
        requireNotNull(state) { "Tried to read state before data exist" }

    val events: kotlinx.coroutines.flow.Flow<WriteReviewAction>
        get() = eventChannel

    override fun showMessage(age: String) {
        // Replaces the age and clears its error without validating; age is next checked in
        // onScreenShown.
        Snapshot.withMutableSnapshot {
            updateState(getEditor().copy(age = age, ageError = null))
        }
    }

    override fun onItemSelected(city: TextFieldValue) {
        // The old city error survives only if the text is unchanged, such as after a cursor move;
        // any edit clears it, and a kept error is announced again.
        val error = getEditor().takeIf { it.city.text == city.text }?.cityError
        Snapshot.withMutableSnapshot {
            updateState(
                getEditor().copy(
                    city = city,
                    cityError = error,
                    shouldMoveFocusDown = false
                )
            )
        }
        error?.let { accessibilityManager.announce(it) }
    }

    fun onScreenShown(analyticsPageName: String) {
        tracker.trackNextStep(analyticsPageName)

        // Trim the entered texts
        val cityText = getEditor().city.text.trim()
        val nickNameText = getEditor().nickName.text.trim()

        // Validate all inputs after screen shows
        val ageError = getEditor().ageValidator.validate(getEditor().age)
        // Age is validated as stored, while city and nickname are validated after trimming; the
        // trimmed texts are written back so the fields show what was checked.
        val cityError = getEditor().cityValidator.validate(cityText)
        val nickNameError = getEditor().nickNameValidator.validate(nickNameText)

        Snapshot.withMutableSnapshot {
            updateState(
                getEditor().copy(
                    ageError = ageError,
                    city = getEditor().city.copy(text = cityText),
                    cityError = cityError,
                    nickName = getEditor().nickName.copy(text = nickNameText),
                    nickNameError = nickNameError
                )
            )
        }
        when {
            // Only when all three checks pass: an editable nickname leads to ValidateNickname,
            // otherwise GoToNextStep is sent.
            ageError == null &&
                    cityError == null &&
                    nickNameError == null -> when {
                getEditor().nickNameEditable -> eventChannel.tryEmit(WriteReviewAction.ValidateNickname)
                else -> eventChannel.tryEmit(WriteReviewAction.GoToNextStep)
            }
        }

        // All errors are announced in one call, nickname first, then age, then city.
        listOfNotNull(nickNameError, ageError, cityError)
            .takeIf { it.isNotEmpty() }
            ?.let { accessibilityManager.announce(it) }
    }

    fun onStepSubmitted(step: PersonalDetailsStep) {
        val cityText = step.city.value
        val nickNameText = step.nickname.value
        Snapshot.withMutableSnapshot {
            // Builds a fresh state, dropping earlier errors; each cursor sits at the end of its
            // text, and focus starts on the nickname when it is editable, otherwise on the city.
            updateState(
                PersonalDetailsState(
                    authorId = step.authorId,
                    age = step.age.value,
                    ageValidator = step.age.inputValidator,
                    city = TextFieldValue(cityText, TextRange(cityText.length)),
                    cityValidator = step.city.inputValidator,
                    nickName = TextFieldValue(nickNameText, TextRange(nickNameText.length)),
                    nickNameEditable = step.nickname.isEditable,
                    nickNameValidator = step.nickname.inputValidator,
                    focus = when {
                        step.nickname.isEditable -> PersonalDetailsState.FocusField.NICKNAME
                        else -> PersonalDetailsState.FocusField.CITY
                    }
                )
            )
        }
    }

    fun showError(error: String) {
        Snapshot.withMutableSnapshot {
            // The error text comes from the caller rather than the local validator, and it is
            // announced.
            updateState(getEditor().copy(nickNameError = error))
        }
        accessibilityManager.announce(error)
    }

    override fun onItemAdded(nickName: TextFieldValue) {
        // Same rule as for the city, but a kept nickname error is not announced.
        val error = getEditor().nickNameError.takeIf { getEditor().nickName.text == nickName.text }
        Snapshot.withMutableSnapshot {
            updateState(
                getEditor().copy(
                    nickName = nickName,
                    nickNameError = error,
                    shouldMoveFocusDown = false
                )
            )
        }
    }

    override fun setLoading(isLoading: Boolean) {
        val nickNameText = getEditor().nickName.text.trim()
        val nickNameError = getEditor().nickNameValidator.validate(nickNameText)
        Snapshot.withMutableSnapshot {
            // The first matching rule wins: a nickname error, then not loading picks age, then a
            // blank city. For example, loading with a valid nickname and city "  " focuses the
            // city.
            val focus = when {
                nickNameError != null -> PersonalDetailsState.FocusField.NICKNAME
                !isLoading -> PersonalDetailsState.FocusField.AGE
                getEditor().city.text.isBlank() -> PersonalDetailsState.FocusField.CITY
                else -> PersonalDetailsState.FocusField.NONE
            }
            // shouldMoveFocusDown is set only when the trimmed nickname passed validation.
            updateState(
                getEditor().copy(
                    nickName = getEditor().nickName.copy(text = nickNameText),
                    nickNameError = nickNameError,
                    focus = focus,
                    shouldMoveFocusDown = nickNameError == null
                )
            )
        }
        nickNameError?.let { accessibilityManager.announce(it) }
    }
}
