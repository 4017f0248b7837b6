/*
 * Draws the yes/no recommendation step inside the shared ContentStepScreen layout. It only reads
 * RecommendationState and reports taps through its callbacks, so the highlighted button and the
 * visible next item change only after the caller updates the state. A tap on yes or no reports the
 * matching RecommendationStatus, and the next item reports only the page name.
 */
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
import app.ui.components.AppTextButton
import app.ui.components.ButtonStyle2
import app.analytics.adobe.AdobeAnalyticsState
import review.steps.RecommendationStatus
import review.steps.RecommendationStep
import reviews.write.steps.ContentStepScreen

/**
 * Every callback passes step.analyticsState.state as the analytics page name.
 */
@Composable
fun RecommendationStepScreen(
  step: RecommendationStep,
  state: RecommendationState,
  onNextClicked: (analyticsPageName: String) -> Unit,
  onRecommendationChanged: (RecommendationStatus, analyticsPageName: String) -> Unit,
  onInView: (AdobeAnalyticsState) -> Unit,
) {
  // The next menu item appears only while state.showNextButton is true; otherwise the menu list is
  // empty.
  ContentStepScreen(
    step = step,
    onInView = onInView,
    menuItems = if (state.showNextButton) listOf(
      MenuItem2.Toggle(
        text = step.nextButtonLabel,
        onClick = { onNextClicked(step.analyticsState.state) }
      )
    ) else
      emptyList(),
  ) {
    // The two buttons share one row, and weight(1f) on each makes them equally wide.
    Spacer(modifier = Modifier.height(64.dp))
    Row(
      modifier = Modifier.fillMaxWidth(),
      horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
      // Only the selected answer uses the primary style; both buttons use the secondary style
      // until a choice has been made.
      val style1 = if (state.isNoButtonSelected) ButtonStyle2.primaryButton() else ButtonStyle2.secondaryButton()
      AppTextButton(
        text = step.noButton,
        onClick = {
          onRecommendationChanged(
            RecommendationStatus.USER_DOES_NOT_RECOMMEND,
            step.analyticsState.state
          )
        },
        style = style1,
        modifier = Modifier.weight(1f),
      )
      val style2 = if (state.isYesButtonSelected) ButtonStyle2.primaryButton() else ButtonStyle2.secondaryButton()
      AppTextButton(
        text = step.yesButton,
        onClick = {
          onRecommendationChanged(
            RecommendationStatus.USER_RECOMMENDS, step.analyticsState.state
          )
        },
        style = style2,
        modifier = Modifier.weight(1f),
      )
    }
  }
}
