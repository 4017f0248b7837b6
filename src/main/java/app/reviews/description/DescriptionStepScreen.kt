/*
 * Renders the review's description step: a multi-line text field bound to a DescriptionContract, a
 * menu with a tips entry and a next entry, and an optional markdown legal warning below the field.
 * Remembered local state decides whether the tips bottom sheet and a confirmation dialog are
 * composed, and a link tapped in the tips sheet only sends OpenUrlClick once that dialog is
 * confirmed. The screen does no validation itself: both the next menu item and the keyboard's next
 * action send ValidateDescriptionClick with the step's validator. The error text it shows is read
 * back from viewModel.validationError.
 */
package app.reviews.description

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.reviews.ui.MenuItem2
import app.styledtext.StyledText
import app.styledtext.DeliveryContent
import app.theme.AppTheme
import com.evsazo.shop.reviews.write.ui.WriteReviewClick
import reviews.write.steps.OnInView
import review.steps.InputTextStep
import weldatec.ExitDialog
import weldatec.ExitDialogState
import reviews.write.steps.ContentStepScreen
import title.WriteReviewOutlinedTextField
import tips.TipsBottomSheet

/**
 *  Summary : Description step screen
 * Explanation : This composable represents the description step screen
 *
 * @param step the step
 * @param viewModel the viewModel
 * @param onClick the callback when an action is triggered
 * @param onInView the callback forwarded to the content step screen
 */
@Composable
fun DescriptionStepScreen(
    step: InputTextStep,
    viewModel: DescriptionContract,
    onClick: (WriteReviewClick) -> Unit,
    onInView: OnInView,
) {
    var tipsSheetVisible by remember { mutableStateOf(false) }
    var infoState: ExitDialogState by remember { mutableStateOf<ExitDialogState>(ExitDialogState.Hidden) }
    val focusRequester = remember { FocusRequester() }

    // requireNotNull throws IllegalArgumentException during composition if the step has no tips or
    // no tips label, so a description step must supply both.
    val tips = requireNotNull(step.tips) { "tips cannot be null for description" }
    val tipsString = requireNotNull(step.tipsButtonLabel) {
        "tipsButtonLabel cannot be null for description"
    }
    val onFocusRequested = { focusRequester.requestFocus() }
    // LaunchedEffect keyed on Unit runs once when the screen enters composition, so focus is
    // requested only when it first appears, not on every recomposition.
    LaunchedEffect(Unit) { onFocusRequested() }
    // Reports the click first and then opens the sheet, which stays composed until its
    // onDismissRequest clears the flag.
    val onTipsClicked = {
        onClick(WriteReviewClick.ReviewTipsClick)
        tipsSheetVisible = true
    }

    // Used by both the Toggle menu item and the keyboard's next action, so both paths send the
    // same validation click with the step's validator.
    fun onNextClicked() {
        onClick(WriteReviewClick.ValidateDescriptionClick(step.inputValidator))
    }

    // Shows the dialog that has to be confirmed before the given action runs
    fun showInfoSheet(onConfirm: () -> Unit) {
        // The Shown state carries a dismiss lambda that resets infoState to Hidden, which removes
        // the dialog on the next recomposition, along with the confirm action.
        infoState = ExitDialogState.Shown({ infoState = ExitDialogState.Hidden }, onConfirm)
    }

    ContentStepScreen(
        step = step,
        onInView = onInView,
        menuItems = listOf(
            MenuItem2.Basic(
                text = tipsString,
                onClick = onTipsClicked,
            ),
            MenuItem2.Toggle(
                text = step.nextButtonLabel,
                onClick = ::onNextClicked,
            ),
        ),
    ) {
        // The focusRequester modifier links this field to the requester that is focused on first
        // composition. The field shows the view model's text and error, so each edit goes through
        // setDescription, which also clears a stale error when the text changes.
        WriteReviewOutlinedTextField(
            input = viewModel.description,
            onValueChange = { viewModel.setDescription(it) },
            modifier = Modifier.focusRequester(focusRequester),
            label = step.inputHint,
            maxLength = step.maxCharacterCount,
            helperText = step.helper,
            errorText = viewModel.validationError,
            singleLine = false,
            keyboardActions = KeyboardActions(onNext = { onNextClicked() }),
        )

        // Copied into a local val so the null check smart-casts, which a property read from
        // another class's object would not allow.
        val legalWarning = step.legalWarning
        if (legalWarning != null) {
            Spacer(Modifier.padding(top = 24.dp))
            // Links in the warning's markdown are sent directly as ConfirmCloseClick with the link
            // value, without the local dialog that tips links go through. mergeDescendants makes
            // accessibility services treat the whole warning as one node.
            DeliveryContent(
                text = StyledText.Markdown(
                    onLinkClicked = {
                        onClick(WriteReviewClick.ConfirmCloseClick(it))
                    },
                    value = legalWarning,
                ),
                modifier = Modifier.semantics(mergeDescendants = true) {},
                style = AppTheme.typography.caption,
            )
        }
    }

    // The sheet is composed only while the flag is true. A link tapped inside it opens the
    // confirmation dialog without clearing this flag.
    if (tipsSheetVisible) {
        TipsBottomSheet(
            tips = tips,
            onDismissRequest = { tipsSheetVisible = false },
            onLinkClicked = { url ->
                showInfoSheet { onClick(WriteReviewClick.OpenUrlClick(url)) }
            },
        )
    }

    // Reading infoState into a local val lets the Shown branch smart-cast it. Hidden draws
    // nothing.
    when (val state = infoState) {
        is ExitDialogState.Shown -> ExitDialog(state = state)
        is ExitDialogState.Hidden -> { /* noop */
        }
    }
}
