/*
 * Draws a scrollable bottom sheet that lists a feature's options from the state, one selectable
 * row per option. Tapping a row first asks for the sheet to be dismissed and then runs that
 * option's click action. A selected option shows a check icon and the others show a chevron.
 */
package featureselection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import bottomsheet.BolBottomSheet
import bottomsheet.BottomSheetStyle as BolBottomSheetStyle
import shop.compose.material.Divider
import app.icons2.CheckIcon
import app.icons2.ChevronRightIcons
import inputselect.InputSelectItem
import inputselect.InputSelectItemStyle
import androidx.compose.foundation.clickable
import androidx.compose.ui.graphics.vector.rememberVectorPainter

@Composable
internal fun FeatureSelectionBottomSheet(state: FeatureSelectionBottomSheetState, onDismissRequest: () -> Unit) {
    val style = BolBottomSheetStyle.default()

    // The 450dp minimum height keeps the sheet tall even with one option, and verticalScroll lets
    // long option lists scroll inside it.
    BolBottomSheet(
        onDismissRequest = onDismissRequest,
        title = state.title,
        modifier = Modifier.heightIn(min = 450.dp).verticalScroll(rememberScrollState()),
        showDragHandle = true,
        style = style,
    ) {
        Column(
            modifier = Modifier
                .padding(bottom = 32.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // Dividers go only between rows, because index 0 gets none; three options give two
            // dividers.
            state.options.forEachIndexed { index, option ->
                if (index > 0) {
                    Divider()
                }

                InputSelectItem(
                    inputSelectItemData = option.item,
                    style = InputSelectItemStyle.DefaultStyle,
                    modifier = Modifier.clickable {
                        // Dismissal is requested before the option's action runs, so the caller's
                        // dismiss handling always comes first.
                        onDismissRequest()
                        option.onClick()
                    },
                    icon = rememberVectorPainter(when {
                        option.item.selected -> CheckIcon.getIcon()
                        else -> ChevronRightIcons.getIcon()
                    }),
                )
            }
        }
    }
}
