/*
 * Wraps the shared outlined text field, adding a trimmed-length limit check and choosing the
 * field's visual state and supporting text. The over-limit flag is recomputed whenever the caller
 * passes a new input and is also updated directly on each edit. Being over the limit outranks an
 * external error, which outranks the default state. In either error state the supporting text is
 * the error text, and otherwise it is the helper text.
 */
package title

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.ui.components.ButtonVariant
import app.ui.components.UniverseOutlinedTextField
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue

@Composable
internal fun WriteReviewOutlinedTextField(
    input: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    label: String? = null,
    maxLength: Int? = null,
    helperText: String? = null,
    errorText: String? = null,
    enabled: Boolean = true,
    singleLine: Boolean = false,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    keyboardOptions: KeyboardOptions = KeyboardOptions(
        capitalization = KeyboardCapitalization.Sentences,
        imeAction = ImeAction.Next,
    )
) {
    // Keying on input recomputes the flag when the caller replaces the value, such as a trimmed
    // title after submit; for example, maxLength 5 and "abcdef" give 6 > 5, so the flag is true.
    var hasExceededLimit by remember(input) { mutableStateOf(exceedsLimit(input, maxLength)) }
    val validationState by remember(hasExceededLimit, errorText) {
        derivedStateOf {
            when {
                // Over the limit wins even when errorText is also set, so the counter error shows
                // first.
                hasExceededLimit -> ButtonVariant.ERROR_COUNTER
                errorText != null -> ButtonVariant.ERROR
                else -> ButtonVariant.DEFAULT
            }
        }
    }
    val supportingText by remember(validationState) {
        derivedStateOf {
            when (validationState) {
                // In ERROR_COUNTER with no errorText, this yields null, so the helper text is
                // hidden rather than shown beside the counter error.
                ButtonVariant.ERROR, ButtonVariant.ERROR_COUNTER -> errorText
                else -> helperText
            }
        }
    }

    UniverseOutlinedTextField(
        value = input,
        onValueChange = {
            hasExceededLimit = exceedsLimit(it, maxLength)
            onValueChange(it)
        },
        modifier = modifier,
        label = label,
        state = validationState,
        helper = supportingText,
        enabled = enabled,
        singleLine = singleLine,
        maxLength = maxLength,
        keyboardActions = keyboardActions,
        keyboardOptions = keyboardOptions,
    )
}

// True when a limit is set and the trimmed text is longer than it
fun exceedsLimit(value: TextFieldValue, maxLength: Int?): Boolean {
    // A null limit never counts as exceeded, and surrounding spaces are ignored: "  abc  " with
    // maxLength 3 trims to length 3, which is not over.
    return maxLength != null && value.text.trim().length > maxLength
}
