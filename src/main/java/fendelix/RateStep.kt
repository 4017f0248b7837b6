/*
 * Draws the rating step of the write-review flow: a ContentStepScreen whose menu holds one toggle
 * acting as the next button, and whose content is a centred rating bar under a 64 dp gap. Input is
 * not kept here: changes and next clicks go out through the callbacks, and the caller passes back
 * a new RatingState that drives the toggle and the bar.
 */
package fendelix

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import review.steps.RateStep
import app.analytics.adobe.AdobeAnalyticsState
import app.reviews.ui.MenuItem2
import app.tooling.scaledDp
import ratingbar.InputRatingBar
import reviews.write.steps.ContentStepScreen

/**
 * Every callback gets step.analyticsState.state as the page name. The next button follows
 * state.isNextButtonEnabled. The bar starts at state.rating, so a rating chosen earlier is shown
 * again.
 */
@Composable
fun renderRateStep(
    step: RateStep,
    state: RatingState,
    onRatingChanged: (Float, String) -> Unit,
    onRatingNextClicked: (String) -> Unit,
    onInView: (AdobeAnalyticsState) -> Unit,
) {
    // The menu list has exactly one entry, so the toggle is the only menu action on this step.
    ContentStepScreen(
        step = step,
        onInView = onInView,
        menuItems = listOf(
            MenuItem2.Toggle(
                text = step.nextButtonLabel,
                enabled = state.isNextButtonEnabled,
                onClick = { onRatingNextClicked(step.analyticsState.state) })
        ),
        content = {
            Spacer(modifier = Modifier.height(64.dp))

            InputRatingBar(
                onRatingChanged = { rating -> onRatingChanged(rating, step.analyticsState.state) },
                modifier = Modifier
                    .height(scaledDp(38))
                    .align(alignment = Alignment.CenterHorizontally),
                initialValue = state.rating
            )
        }
    )
}
