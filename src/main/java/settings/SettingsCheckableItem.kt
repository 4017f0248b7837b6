package settings

import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme.AppTheme
import app.ui.components.IconData
import app.ui.components.ToComposable

/**
 * A settings row for one choice of a list: an optional [icon] (tinted with [iconTint]), the
 * [text], and a check mark when [isChecked].
 */
@Composable
fun SettingsCheckableItem(
    text: String,
    isChecked: Boolean,
    onClick: () -> Unit,
    icon: IconData? = null,
    iconTint: Color = LocalContentColor.current,
) {
    SettingsRow(onClick = onClick) {
        icon?.ToComposable(color = iconTint)
        Text(text = text, style = AppTheme.typography.body, modifier = Modifier.weight(1f))
        if (isChecked) Icon(imageVector = Icons.Filled.Check, contentDescription = null, tint = AppTheme.colors.primary)
    }
}
