/*
 * Stacks a one-line title, a 12dp gap and a product carousel in a column, giving withDelayedAction
 * 0.5f and the state's onInView.
 */
package productcarousel

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import app.tooling.withDelayedAction
import app.theme.AppTheme

@Composable
fun CarouselSection(
    state: CarouselSectionState,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = BasicFilter.Defaults.contentPadding(),
) {
    Column(
        modifier = modifier.withDelayedAction(0.5f, onVisible = state.onInView),
    ) {
        // Only the horizontal sides of contentPadding apply, resolved for the current layout
        // direction, so the title's edges align with the carousel's padding when both match.
        Text(
            text = state.title,
            modifier = Modifier.padding(
                start = contentPadding.calculateStartPadding(
                    LocalLayoutDirection.current
                ),
                end = contentPadding.calculateEndPadding(
                    LocalLayoutDirection.current
                )
            ),
            maxLines = 1,
            style = AppTheme.typography.sectionTitle
        )
        Spacer(Modifier.height(12.dp))
        // Only the state is passed, so the carousel keeps its own default padding, spacing and
        // scroll state.
        Carousel(
            state.carouselState
        )
    }
}
