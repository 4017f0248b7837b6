package shop.compose.material

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import app.theme.AppTheme

/**
 * Tells why a permission is needed; its one button ([settings]) runs [onClick]. It cannot be
 * dismissed otherwise.
 */
@Composable
fun PermissionDialog(
    title: String,
    message: String,
    settings: String,
    onClick: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = {},
        title = { Text(title, style = AppTheme.typography.headerStyle) },
        text = { Text(message, style = AppTheme.typography.body) },
        confirmButton = { TextButton(onClick = onClick) { Text(settings) } },
    )
}
