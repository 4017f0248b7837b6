package fendelix

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.reviews.steps.RateStep
import app.reviews.ui.MenuItem2
import app.tooling.BorderBrush
import ratingbar.drawInputRatingBar
import reviews.write.steps.ContentStepScreen

/**
 * Every callback gets step.analyticsState.title as the page name. The next button follows
 * state.isNextButtonEnabled. The bar starts at state.rating, so a rating chosen earlier is shown
 * again.
 */
@Composable
fun renderRateStep(
    step: RateStep,
    state: RatingState,
    onRatingChanged: (Float, String) -> Unit,
    onRatingNextClicked: (String) -> Unit,
    onInView: (String) -> Unit,
) {
    ContentStepScreen(
        step = step,
        onInView = onInView,
        items = listOf(
            MenuItem2.Toggle(
                text = step.nextButtonLabel,
                enabled = state.isNextButtonEnabled,
                onClick = { onRatingNextClicked(step.analyticsState.title) })
        ),
        content = {
            Spacer(modifier = Modifier.height(64.dp))

            drawInputRatingBar(
                onRatingStateChanged = { rating -> onRatingChanged(rating, step.analyticsState.title) },
                controlStyle = Modifier
                    .height(BorderBrush.scaledDp(38))
                    .align(alignment = Alignment.g),
                startingValue = state.rating
            )
        }
    )
}
