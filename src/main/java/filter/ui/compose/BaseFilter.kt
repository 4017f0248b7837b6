/*
 * Draws a clickable, outlined, transparent filter chip whose border and content color follow the
 * selected flag through a FilterColors instance. The content lambda picks up its color from
 * LocalContentColor, and accessibility services get the given role plus a selected or not-selected
 * state text.
 */
package filter.ui.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import resources.R

/**
 * Selection is display state only: onClick never flips it, so the caller must change selected
 * itself for the chip to change.
 */
@Composable
fun BaseFilter(
    colors: FilterColors,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    enabled: Boolean = true,
    role: Role = Role.Button,
    content: @Composable () -> Unit
) {
    // Selection is spoken through the state description, since the surface otherwise shows it
    // only by color.
    val selectedText = when (selected) {
        true -> stringResource(R.string.filter_selected)
        else -> stringResource(R.string.filter_not_selected)
    }
    // With a transparent fill the parent's background shows through, and only the border and
    // content color change with selection.
    val color = Color.Transparent
    // Reading .value here subscribes this composable to the State, so a changed color from
    // FilterColors recomposes the border.
    val border = BorderStroke(1.dp, colors.borderColor(selected).value)
    val shape = RoundedCornerShape(3.dp)
    @OptIn(ExperimentalMaterialApi::class)
    Surface(
        onClick = onClick,
        enabled = enabled,
        color = color,
        modifier = modifier.semantics {
            // The this prefix is required because the role parameter shadows the semantics
            // property of the same name.
            this.role = role
            stateDescription = selectedText
        },
        shape = shape,
        border = border,
    ) {
        // The content color is provided only to content, so a nested Text or Icon without its own
        // color takes the selected or unselected color.
        CompositionLocalProvider(
            LocalContentColor provides colors.contentColor(selected).value,
            content = content
        )
    }
}
