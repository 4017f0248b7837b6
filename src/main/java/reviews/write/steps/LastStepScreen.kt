/*
 * Renders the final review-writing step as a content step over a themed background, showing the
 * shared personal content and one toggle item labelled by the step whose press reports
 * ContinueClick.
 */
package reviews.write.steps

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.tooling.themedColor
import app.reviews.ui.MenuItem2
import app.theme.Palette as Colors
import com.evsazo.shop.reviews.write.ui.WriteReviewClick
import review.steps.LastStep
import review.steps.Step

@Composable
internal fun LastStepScreen(step: LastStep, onClick: OnClick, onInView: OnInView) {
    // onInView is only forwarded; ContinueClick is the one click this screen can emit.
    ContentStepScreen(
        step = step,
        onInView = onInView,
        modifier = Modifier.background(themedColor(Colors.background, Colors.backgroundDark)),
        content = ReviewStepSingletons.PersonalContent,
        menuItems = listOf(
            MenuItem2.Toggle(
                text = step.actionButtonLabel,
                onClick = { onClick(WriteReviewClick.ContinueClick) },
            )
        )
    )
}
