package reviews.write.recommendation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.reviews.ui.MenuItem2
import app.ui.components.BolTextButton
import review.steps.RecommendationStatus
import review.steps.RecommendationStep
import reviews.write.steps.ContentStepScreen

/**
 * Every callback passes step.analyticsState.title as the analytics page name.
 */
@Composable
fun RecommendationStepScreen(
  step: RecommendationStep,
  state: RecommendationState,
  onNextClicked: (analyticsPageName: String) -> Unit,
  onRecommendationChanged: (RecommendationStatus, analyticsPageName: String) -> Unit,
  onInView: (analyticsPageName: String) -> Unit,
) {
  // The footer holds a Next item only when showNextButton is set; otherwise it is empty.
  ContentStepScreen(
    step = step,
    onPageViewTracked = onInView,
    footer = if (state.showNextButton) listOf(
      MenuItem2.Toggle(
        text = step.nextButtonLabel,
        onClick = { onNextClicked(step.analyticsState.title) }
      )
    ) else
      emptyList(),
  ) {
    Spacer(modifier = Modifier.height(64.dp))
    // Both buttons take weight 1f, so they split the row equally with 8 dp between them.
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
      // Each button is highlighted from its own flag, so at most one looks selected for a known
      // status.
      val style1 = ButtonStyles.style(state.isNoButtonSelected)
      BolTextButton(
        text = step.noButton,
        onClick = {
          onRecommendationChanged(
            RecommendationStatus.USER_DOES_NOT_RECOMMEND,
            step.analyticsState.title
          )
        },
        style = style1,
        modifier = Modifier.weight(1f),
      )
      val style2 = ButtonStyles.style(state.isYesButtonSelected)
      BolTextButton(
        text = step.yesButton,
        onClick = {
          onRecommendationChanged(
            RecommendationStatus.USER_RECOMMENDS, step.analyticsState.title
          )
        },
        style = style2,
        modifier = Modifier.weight(1f),
      )
    }
  }
}
