/*
 * Renders the description as a tappable section with an optional faded preview paragraph, followed
 * by a divider. Tapping it opens the full text in a bottom sheet. Whether the sheet is open lives
 * in local saveable state. The section's click sets it to true, and the sheet's dismiss callback
 * resets it to false.
 */
package app.description

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.animation.fadeIfTracked
import pdp.compose.PaddingDefaults
import section.ParagraphWithFade
import section.Section
import shop.compose.material.Divider as HorizontalDivider
import ui.state.DescriptionState

@Composable
fun Description(state: DescriptionState) {
    // Visibility state for the bottom sheet
    var descriptionVisible by rememberSaveable { mutableStateOf(false) }

    Column(
        modifier =
            Modifier.fadeIfTracked(
                trackingId = state.m2Id,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Section(
            state = state.sectionState,
            padding = PaddingDefaults.contentPadding,
            onClick = {
                // Open the bottom sheet
                state.onClick()
                descriptionVisible = true
            },
            content =
                state.paragraph?.let { paragraph ->
                    { ParagraphWithFade(paragraph = paragraph, modifier = Modifier.padding(top = 12.dp)) }
                },
        )
        HorizontalDivider()
    }

    // The sheet sits outside the Column. It always shows the bottomSheetState, whatever the
    // preview shows.
    if (descriptionVisible) {
        DescriptionBottomSheet(state = state.bottomSheetState) { descriptionVisible = false }
    }
}
