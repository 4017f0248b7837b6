/*
 * Shows the preview step before submission: a read-only review card built from the view model's
 * draft, a centred markdown terms notice whose link reports the step's terms, and a submit toggle
 * sending the editor's nickname. The content state's warning is forwarded to the step layout, and
 * its loading flag marks the submit item highlighted.
 */
package reviews.write.steps

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.markdown.Markdown
import app.reviews.card.ReviewItem
import app.reviews.ui.MenuItem2
import app.theme.AppTheme
import com.evsazo.shop.reviews.write.ui.WriteReviewClick
import com.evsazo.shop.reviews.write.ui.WriteReviewState
import com.evsazo.shop.reviews.write.ui.ReviewWriteViewModel
import review.steps.PreviewStep
import review.steps.Step

/**
 * state must already be the Content variant; only its warning and loading are read, and onClick
 * receives TermsClick or SubmitNicknameClick.
 */
@Composable
internal fun PreviewStepScreen(
    step: PreviewStep,
    viewModel: ReviewWriteViewModel,
    onClick: OnClick,
    state: WriteReviewState.Content,
    onInView: OnInView,
) {
    // The nickname is read inside the submit lambda, so a press sends the text current at that
    // moment, not at composition; mergeDescendants makes the markdown one accessibility node.
    ContentStepScreen(
        step = step,
        onInView = onInView,
        warning = state.warning,
        content = {
            val reviewData = remember(step, viewModel) {
                // Keyed on step and viewModel, so the draft is built once per pair and kept across
                // recompositions; it is rebuilt only when either key changes.
                viewModel.buildReviewDraft()
            }
            ReviewItem(reviewData, onProductClick = {})
            Markdown(
                text = step.termsAndConditionsButtonLabel,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 32.dp)
                    .semantics(mergeDescendants = true) {},
                onLinkClick = { onClick(WriteReviewClick.TermsClick(step.termsAndConditions)) },
                textStyle = AppTheme.typography.body1readable + TextStyle(
                    color = AppTheme.colors.primary,
                    textAlign = TextAlign.Center,
                ),
            )
        },
        menuItems = listOf(
            MenuItem2.Toggle(
                text = step.submitButtonLabel,
                onClick = { onClick(WriteReviewClick.SubmitNicknameClick(viewModel.editor.nickName.text)) },
                highlighted = state.loading,
            )
        )
    )
}
