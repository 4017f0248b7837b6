/*
 * Shows a list of cards in a vertical grid and turns each card's callbacks into ones that also say
 * which card was tapped. A card tap passes the card's index in data.jumpstations. A link tap
 * passes the link index first and the card index second. The background colour comes from data,
 * while padding and spacing come from LorsarioGridDefaults.
 */
package lorsario

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import grid.VerticalGrid as Grid
import app.lorsario.LorsarioGridData
import app.tooling.getColor as convertToComposeColor

/**
 * Lays out one LorsarioCard per entry of data.jumpstations in data.columns columns.
 */
@Composable
fun LorsarioGrid(
    data: LorsarioGridData,
    onClick: (Int) -> Unit,
    onLinkItemClicked: (Int, Int) -> Unit,
) {
    // Vertical padding goes on this full-width column, and horizontal padding goes on the grid
    // inside it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(data.backgroundColor.convertToComposeColor() ?: Color.White)
            .padding(vertical = LorsarioGridDefaults.verticalPadding),
    ) {
        Grid(
            modifier = Modifier.padding(horizontal = LorsarioGridDefaults.horizontalPadding),
            columns = data.columns,
            spacing = LorsarioGridDefaults.spacing,
        ) {
            // For example, tapping the second link of the first card calls onLinkItemClicked(1,
            // 0). Tapping that card's image calls onClick(0).
            data.jumpstations.forEachIndexed { index, lorsario ->
                LorsarioCard(
                    data = lorsario,
                    onClick = { onClick(index) },
                    onLinkItemClicked = { linkItemIndex ->
                        onLinkItemClicked(
                            linkItemIndex,
                            index,
                        )
                    },
                )
            }
        }
    }
}
