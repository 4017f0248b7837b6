/*
 * Renders a section's link buttons as a grid, preceded by a 16dp gap, and renders nothing when the
 * list is null or empty. A single button gets one full-width column; any larger count gets two
 * columns. Each button's style depends on its appearance. Secondary buttons get a transparent
 * fill, with text and a 1dp outline in the color MellaTroButtonsDefaults picks from the section's
 * background string. A click hands the button's absoluteUrl to the caller's onClick.
 * MellaTroSection and MellaTroTabletSection both use it.
 */
package mellatro.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.components.AppButtonDefaults
import app.ui.components.ButtonStyle2
import app.ui.components.AppTextButton
import grid.VerticalGrid as Grid
import mellatro.model.ButtonAppearance
import mellatro.MellaTroButton

/**
 * This file contains common components that are used for both regular and tablet variants of MellaTro component
 */
@Composable
fun MellaTroButtons(
    buttons: List<MellaTroButton>?,
    backgroundColor: String?,
    onClick: (url: String) -> Unit,
) {
    // Returning here, before the spacer, means an empty list adds no vertical gap.
    if (buttons.isNullOrEmpty()) return

    // Despite its name, this is the grid's column count. For example, 1 button gives 1 column,
    // while 2 or 5 buttons give 2 columns.
    val btnRow = if (buttons.size == 1) 1 else 2
    Spacer(modifier = Modifier.height(16.dp))
    Grid(
        modifier = Modifier.padding(horizontal = 16.dp),
        columns = btnRow,
        spacing = 16.dp,
    ) {
        buttons.forEach { btn ->
            val btnStyle = when (btn.appearance) {
                ButtonAppearance.PRIMARY -> ButtonStyle2.primaryButton()
                // Text and border take the same content color, so the outline always matches the
                // label on the section background.
                ButtonAppearance.SECONDARY ->
                    ButtonStyle2.secondaryButton().copy(
                        colors = AppButtonDefaults.INSTANCE.secondaryButtonColors(
                            Color.Transparent.value.toLong(),
                            MellaTroButtonsDefaults.getContentColor(backgroundColor).value.toLong(), 0L, 0L, currentComposer, 0, 12,
                        ),
                        border = AppButtonDefaults.INSTANCE.secondaryButtonOutlinedBorder(
                            BorderStroke(
                                width = 1.dp,
                                color = MellaTroButtonsDefaults.getContentColor(backgroundColor),
                            ), null, currentComposer, 0, 2
                        )
                    )
            }
            // The lambda captures this button's URL, so each button reports its own link.
            AppTextButton(
                modifier = Modifier.height(48.dp),
                text = btn.title,
                onClick = { onClick(btn.absoluteUrl) },
                style = btnStyle,
            )
        }
    }
}
