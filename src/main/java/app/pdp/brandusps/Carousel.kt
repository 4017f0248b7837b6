/*
 * Lays out USP cards in a horizontally scrollable row with 8 dp gaps between cards, and gives
 * every card the same fixed height.
 */
package app.pdp.brandusps

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.state.UspState
import androidx.compose.foundation.layout.PaddingValues

@Composable
internal fun Carousel(
    states: List<UspState.Usp>,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
) {
    // The padding comes after `horizontalScroll`, so it is applied inside the scrolled content.
    // The first and last cards are inset and the inset scrolls with them.
    Row(
        modifier = modifier.horizontalScroll(rememberScrollState()).padding(contentPadding),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        states.forEach {
            // The height comes from `LayoutDefaults.INSTANCE.defaultHeight` in dp, so cards line
            // up even when their text lengths differ.
            Usp(
                state = it,
                modifier = Modifier.height(LayoutDefaults.INSTANCE.defaultHeight.dp),
            )
        }
    }
}
