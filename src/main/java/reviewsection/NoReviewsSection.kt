/*
 * Lays out a header, an optional description and an optional primary button in a padded vertical
 * stack, all read from one NoReviewsSectionState; there is no carousel or rating here.
 */
package reviewsection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.Dp
import app.ui.components.AppButtonDefaults
import app.ui.components.AppTextButton as Button
import app.ui.components.ButtonStyle2 as ButtonStyle
import app.theme.AppTheme

@Composable
internal fun NoReviewsSection(state: NoReviewsSectionState) {
    // The gap between children and the outer padding both come from ExplainerSpacing: the small
    // value between children and vertically, the large value at the sides.
    Column(
        verticalArrangement = Arrangement.spacedBy(Dp(ExplainerSpacing.INSTANCE.smallSpacing)),
        modifier = Modifier.padding(horizontal = Dp(ExplainerSpacing.INSTANCE.largeSpacing), vertical = Dp(ExplainerSpacing.INSTANCE.smallSpacing))
    ) {
        // The extra 16dp above and 4dp below the header add to the column's own padding and
        // spacing rather than replacing them.
        Header(
            state = state.header,
            modifier = Modifier
                .padding(top = 16.dp, bottom = 4.dp)
                .fillMaxWidth()
        )

        // A null description emits no Text at all, so the spacedBy gap only appears between
        // children that are actually drawn.
        state.description?.let {
            // Text longer than five lines is cut off at the fifth.
            Text(
                text = it,
                maxLines = 5,
                style = AppTheme.typography.body,
            )
        }

        // A button is emitted only when writeReviewButton is non-null, and its text and click
        // handler are passed through unchanged.
        state.writeReviewButton?.let { authorReviewButtonState ->
            Button(
                text = authorReviewButtonState.text,
                onClick = authorReviewButtonState.onClick,
                style = ButtonStyle.primaryButton(
                    colors = AppButtonDefaults.INSTANCE.primaryButtonColors(AppTheme.colors.buttonTextInverse.value.toLong(), 0L, 0L, 0L, currentComposer, 0, 14)
                )
            )
        }
    }
}
