/*
 * Shows a horizontally scrolling row of pill-shaped buttons, one per string in `data`. The button
 * at `selectedIndex` gets selected styling from `FilterButtonDefaults.colors`. A tap reports the
 * button's index through `onClick`. The caller owns the selection, so the highlight only moves
 * when the caller passes the new index back. An out-of-range index highlights no button.
 */
package filterbuttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/**
 * The opt-in is needed for the clickable `Surface` overload used below.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FilterButtons(
    data: List<String>,
    selectedIndex: Int,
    onClick: (Int) -> Unit,
    contentPadding: PaddingValues,
    modifier: Modifier = Modifier,
) {
    // `spacedBy` puts 8dp only between buttons. The caller's `contentPadding` sets the space
    // before the first button and after the last.
    LazyRow(
        modifier = modifier,
        contentPadding = contentPadding,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Buttons are identified by position, so duplicate strings still become separate buttons
        // with distinct indices.
        itemsIndexed(data) { index, text ->

            val isSelected = selectedIndex == index

            // Colours are resolved per button, so only the button whose index equals
            // `selectedIndex` receives the selected set.
            val colors = FilterButtonDefaults.colors(isSelected)

            // `CircleShape` rounds the short sides fully, which gives each button its pill
            // outline. The border and fill come from the resolved colours.
            Surface(
                border = BorderStroke(colors.borderWidth, colors.borderColor),
                color = colors.backgroundColor,
                shape = CircleShape,
                onClick = { onClick(index) },
            ) {

                // The text colour is copied into the theme's button style, so the label matches
                // the selection state.
                Text(
                    text = text,
                    modifier = Modifier.padding(16.dp),
                    style = AppTheme.typography.button.copy(color = colors.textColor)
                )
            }
        }
    }
}
