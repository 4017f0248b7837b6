package app.reviews.description

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.reviews.ui.MenuItem
import app.styledtext.StyledText
import app.styledtext.StyledTextData
import app.theme.AppTheme
import com.evsazo.shop.reviews.write.ui.WriteReviewStepAction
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
    onClick: (WriteReviewStepAction) -> Unit,
    onInView: (String) -> Unit,
) {
    var tipsSheetVisible by remember { mutableStateOf(false) }
    var infoState: ExitDialogState by remember { mutableStateOf<ExitDialogState>(ExitDialogState.Hidden) }
    val focusRequester = remember { FocusRequester() }

    // Throws IllegalArgumentException during composition when the step has no tips or no tips
    // label.
    val tips = requireNotNull(step.tips) { "tips cannot be null for description" }
    val tipsString = requireNotNull(step.tipsButtonLabel) {
        "tipsButtonLabel cannot be null for description"
    }
    val onFocusRequested = { focusRequester.requestFocus() }
    // SideEffect runs after every successful recomposition, so focus is requested again each time
    // the screen recomposes, not only when it first appears.
    SideEffect(onFocusRequested)
    val onTipsClicked = {
        onClick(WriteReviewStepAction.TipsClicked(tips))
        tipsSheetVisible = true
    }

    // Shared by the Next menu item and the keyboard Next action, so both send the same step id.
    fun onNextClicked() {
        onClick(WriteReviewStepAction.NextClicked(step.id))
    }

    // Shows the dialog that has to be confirmed before the given action runs
    fun showInfoSheet(onConfirm: () -> Unit) {
        // The first callback only hides the dialog again without running onConfirm.
        infoState = ExitDialogState.Shown({ infoState = ExitDialogState.Hidden }, onConfirm)
    }

    ContentStepScreen(
        step = step,
        onInView = onInView,
        menuItems = listOf(
            MenuItem.Basic(
                title = tipsString,
                onClick = onTipsClicked,
            ),
            MenuItem.Toggle(
                title = step.nextButtonLabel,
                onToggle = ::onNextClicked,
            ),
        ),
    ) {
        WriteReviewOutlinedTextField(
            value = viewModel.description,
            onValueChange = { viewModel.setDescription(it) },
            modifier = Modifier.focusRequester(focusRequester),
            label = step.inputHint,
            characterCount = step.maxCharacterCount,
            supportingText = step.helper,
            errorText = viewModel.validationError,
            singleLine = false,
            keyboardActions = KeyboardActions(onNext = { onNextClicked() }),
        )

        val legalWarning = step.legalWarning
        if (legalWarning != null) {
            Spacer(Modifier.padding(top = 24.dp))
            StyledText(
                data = StyledTextData.Markdown(
                    linkHandler = {
                        onClick(WriteReviewStepAction.OpenLink(it))
                    },
                    content = legalWarning,
                ),
                modifier = Modifier.semantics(mergeDescendants = true) {},
                style = AppTheme.typography.caption,
            )
        }
    }

    // Shown on top of the step content while the flag is set. Dismissing the sheet clears the
    // flag.
    if (tipsSheetVisible) {
        TipsBottomSheet(
            tips = tips,
            onDismissRequest = { tipsSheetVisible = false },
            onLinkClick = { url ->
                showInfoSheet { onClick(WriteReviewStepAction.OpenTipLink(url)) }
            },
        )
    }

    when (val state = infoState) {
        is ExitDialogState.Shown -> ExitDialog(state = state)
        is ExitDialogState.Hidden -> { /* noop */
        }
    }
}
