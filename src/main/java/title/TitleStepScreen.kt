/*
 * Builds the title step of the review-writing flow: a text field bound to the contract's title and
 * error, placed inside a step screen. The next-button toggle and the keyboard's Next action both
 * send the same validate-title click, which carries the step's validator. Focus is requested once,
 * so the field is focused as soon as the step appears.
 */
package title

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import app.reviews.title.TitleContract
import app.reviews.ui.MenuItem2
import com.evsazo.shop.reviews.write.ui.WriteReviewClick
import reviews.write.steps.OnInView
import review.steps.InputTextStep
import reviews.write.steps.ContentStepScreen

@Composable
internal fun TitleStepScreen(
    step: InputTextStep,
    viewModel: TitleContract,
    onClick: (WriteReviewClick) -> Unit,
    onInView: OnInView,
) {

    // The local zero-argument function and the one-argument parameter share a name, and the call
    // inside resolves to the parameter because it passes an argument.
    fun onClick() = onClick(WriteReviewClick.ValidateTitleClick(step.inputValidator))

    // The same remembered requester must be both attached to the field's modifier and asked for
    // focus, so it cannot be recreated on recomposition.
    val focusRequester = remember { FocusRequester() }
    // LaunchedEffect keyed on Unit runs once when the screen enters composition, so focus is
    // requested only when it first appears, not on every recomposition.
    LaunchedEffect(Unit) { focusRequester.requestFocus() }

    // Both the menu toggle and the keyboard's Next action go through onClick, so either one
    // produces an identical validation click.
    ContentStepScreen(
        step = step,
        onInView = onInView,
        menuItems = listOf(MenuItem2.Toggle(step.nextButtonLabel) { onClick() }),
        content = {
            WriteReviewOutlinedTextField(
                input = viewModel.title,
                onValueChange = { viewModel.title = it },
                modifier = Modifier.focusRequester(focusRequester),
                label = step.inputHint,
                maxLength = step.maxCharacterCount,
                helperText = step.helper,
                errorText = viewModel.error,
                keyboardActions = KeyboardActions(onNext = { onClick() }),
            )
        },
    )
}
