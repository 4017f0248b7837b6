/*
 * Shows a bottom sheet where the user types an own tag for a review's tag step. The sheet keeps
 * its text and error in local state. add() checks the trimmed text and either reports the tag to
 * the contract and closes the sheet, or keeps the sheet open with the message shown.
 */
package addtag

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.review.tags.TagUiModel
import app.review.tags.TagsContract
import app.theme.AppTheme
import app.ui.components.AppTextButton
import app.ui.components.ButtonVariant
import app.ui.components.UniverseOutlinedTextField
import bottomsheet.BolBottomSheet
import com.evsazo.shop.reviews.write.ui.ReviewWriteViewModel
import form.validation.RegexValidator
import review.steps.TagStep

/**
 * The sheet of a tag step's add button: the user types an own pro or con, which is checked
 * against the step's validations and handed, selected, to the write-review flow's [TagsContract]
 * (the screen's view model). The sheet closes once a tag is added.
 */
@Composable
internal fun AddTagBottomSheet(
    onDismiss: () -> Unit,
    step: TagStep,
    contract: TagsContract = viewModel<ReviewWriteViewModel>(),
) {
    val dialog = step.add
    // Keyed on the dialog, the validator is rebuilt only when the step's dialog changes, not on
    // every recomposition.
    val validator = remember(dialog) { RegexValidator(dialog.validations) }
    // Plain remember, so the text starts empty each time the sheet enters composition.
    var input by remember { mutableStateOf(TextFieldValue()) }
    // Null means no error; a message switches the field to the error style and shows as its
    // helper.
    var error by remember { mutableStateOf<String?>(null) }

    fun add() {
        // Trimming first means " Good fit " is both validated and stored as "Good fit".
        val name = input.text.trim()
        // A null result counts as valid; any other result stays as the message shown under the
        // field.
        error = validator.validate(name)
        if (error == null) {
            contract.onTagSelected(TagUiModel(name = name, predefinedByStore = false, selected = true), step.type)
            // Closing only after a successful add keeps the sheet open while an error is shown.
            onDismiss()
        }
    }

    BolBottomSheet(
        title = dialog.title,
        onDismissRequest = onDismiss,
        skipPartiallyExpanded = true,
    ) {
        Column(Modifier.padding(16.dp)) {
            Text(dialog.subtitle, style = AppTheme.typography.body)
            // Any edit clears the error, so the error style lasts only until the user types again.
            UniverseOutlinedTextField(
                value = input,
                onValueChange = {
                    input = it
                    error = null
                },
                modifier = Modifier.padding(top = 16.dp),
                label = dialog.inputLabel,
                state = if (error != null) ButtonVariant.ERROR else ButtonVariant.DEFAULT,
                helper = error,
                singleLine = true,
                keyboardActions = KeyboardActions(onDone = { add() }),
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Sentences,
                    imeAction = ImeAction.Done,
                ),
            )
            // Enabled only for non-blank text; the keyboard's Done key is not gated this way and
            // calls add() with whatever was typed.
            AppTextButton(
                text = dialog.inputActionLabel,
                onClick = { add() },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                enabled = input.text.isNotBlank(),
            )
        }
    }
}
