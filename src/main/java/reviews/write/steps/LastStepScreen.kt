package reviews.write.steps

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.colors.themedColor
import app.reviews.ui.MenuItem
import app.theme.Palette as Colors
import com.evsazo.shop.reviews.write.ui.ReviewWriteAction
import review.steps.LastStep
import review.steps.Step

/**
 * The last step offers one action, which submits the review; the background follows the light or
 * dark theme.
 */
@Composable
internal fun LastStepScreen(step: LastStep, onClick: (ReviewWriteAction) -> Unit, onInView: (Step) -> Unit) {
    ContentStepScreen(
        step = step,
        onInView = onInView,
        modifier = Modifier.background(themedColor(Colors.background, Colors.backgroundDark)),
        content = LastStepContent,
        actions = listOf(
            MenuItem.Toggle(
                text = step.actionButtonLabel,
                onClick = { onClick(ReviewWriteAction.Submit) },
            )
        )
    )
}
