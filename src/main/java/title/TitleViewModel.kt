/*
 * Holds the title step's text and validation error as Compose state, and turns a submit into
 * either a forward navigation event or an accessibility announcement. submit trims the text,
 * validates it, writes the trimmed text back and stores the result as the error. A null result
 * tracks the title and emits GoToNextStep on events, while a non-null result is announced. Editing
 * the text clears the error through the title setter.
 */
package title

import app.accessibility.AccessibilityManager
import app.reviews.title.TitleContract
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.TextFieldValue
import com.evsazo.shop.reviews.write.ui.WriteReviewAction
import form.validation.InputValidator
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import zalraria.ReviewNavigationTracker

internal class TitleViewModel(
    private val accessibilityManager: AccessibilityManager,
    private val tracker: ReviewNavigationTracker,
) : TitleContract {

    /**
     * With one extra slot and DROP_OLDEST, tryEmit never fails; a pending event that no subscriber
     * has taken yet is replaced by a newer one, and nothing is kept when there is no subscriber,
     * since replay is zero.
     */
    private val _events: MutableSharedFlow<WriteReviewAction> = MutableSharedFlow(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    override var error: String? by mutableStateOf(null)
    val events: Flow<WriteReviewAction> get() = _events
    private var titleState: TextFieldValue by mutableStateOf(TextFieldValue())
    override var title: TextFieldValue
        get() = titleState
        set(value) {
            // A changed text invalidates the previous validation error
            if (titleState.text != value.text) {
                error = null
            }
            titleState = value
        }

    fun submit(inputValidator: InputValidator, analyticsPageName: String) {
        val title = title.text.trim()
        val errorCode = inputValidator.validate(title)
        // This write happens before the error is set because the setter clears the error when
        // trimming changes the text; for example, "  ab " becomes "ab", the setter nulls the
        // error, and the next line then stores the validator's result.
        this.title = this.title.copy(text = title)
        error = errorCode
        if (errorCode == null) {
            tracker.trackTitleEntered(analyticsPageName, title)
            _events.tryEmit(WriteReviewAction.GoToNextStep)
        } else {
            accessibilityManager.announce(errorCode)
        }
    }
}
