package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role

/**
 * A round icon button that shows the icon's filled form while checked and its empty form
 * otherwise, in the style's colours, size and padding. A clickable style reports taps; a
 * checkable one reports the state a tap asks for.
 */
@Composable
fun ToggleIconButton(
    icon: PainterIcon,
    style: FloatingButtonStyle,
    modifier: Modifier = Modifier,
    checked: Boolean = false,
    enabled: Boolean = true,
) {
    val colors = style.colors
    val background by colors.backgroundColor(enabled, checked)
    val border by colors.borderColor(enabled, checked)
    val tint by colors.iconColor(enabled, checked)
    val iconData by icon.icon(checked)
    val action = when (style) {
        is ClickableButtonStyle -> Modifier.clickable(enabled = enabled, role = Role.Button, onClick = style.onClick)
        is CheckableButtonStyle -> Modifier.toggleable(value = checked, enabled = enabled, role = Role.Checkbox, onValueChange = style.onCheckedChange)
    }
    Box(
        modifier = modifier
            .size(style.size)
            .clip(CircleShape)
            .background(background)
            .then(border?.let { Modifier.border(it, CircleShape) } ?: Modifier)
            .then(action)
            .padding(style.iconPadding),
        contentAlignment = Alignment.Center,
    ) {
        iconData.ToComposable(Modifier.fillMaxSize(), tint)
    }
}
