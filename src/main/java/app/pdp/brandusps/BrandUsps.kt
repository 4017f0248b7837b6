/*
 * Renders a brand USP section: a padded column with a one-line title and then either a scrollable
 * carousel or one full-width USP, followed by a divider. The state's id is passed to the fade
 * modifier, and `state.onView` is handed to the visibility helper with a 0.5f argument.
 */
package app.pdp.brandusps

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.tooling.withDelay as onVisibleDelayed
import app.ui.animation.fadeIfTracked
import shop.compose.material.Divider
import ui.state.UspState

@Composable
fun BrandUsps(
    state: UspState,
    modifier: Modifier = Modifier,
) {
    // The divider sits outside the inner column, so the caller's modifier, padding, fade and
    // visibility handling apply only to the title and content.
    Column {
        Column(
            modifier = modifier
                .padding(vertical = PAGE_PADDING.dp)
                .fadeIfTracked(state.m2Id)
                .onVisibleDelayed(0.5f, onVisible = state.onView)
        ) {
            Text(
                text = state.title,
                style = AppTheme.textStyles.title,
                modifier = Modifier.padding(horizontal = HORIZONTAL_PADDING.dp),
                maxLines = 1,
            )

            // Any state subtype other than Carousel or Single shows only the title.
            when (state) {
                is UspState.Carousel -> Carousel(
                    states = state.usps,
                    modifier = Modifier.fillMaxWidth().padding(top = PAGE_PADDING.dp),
                    contentPadding = PaddingValues(horizontal = HORIZONTAL_PADDING.dp),
                )

                is UspState.Single -> SingleUsp(
                    state = state.usp,
                    modifier = Modifier.fillMaxWidth()
                        .padding(start = HORIZONTAL_PADDING.dp, top = PAGE_PADDING.dp, end = HORIZONTAL_PADDING.dp),
                )

                else -> Unit
            }
        }

        Divider()
    }
}

/**
 * Used as vertical padding around the section and as the gap above the content.
 * `HORIZONTAL_PADDING` insets both title and content from the sides.
 */
private const val PAGE_PADDING = 20f
private const val HORIZONTAL_PADDING = 12f
