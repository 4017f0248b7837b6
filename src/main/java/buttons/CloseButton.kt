/*
 * Renders a close (X) icon button that hands each tap to onClick. The modifier sets layout, and
 * the tint defaults to the theme's onBackground color.
 */
package buttons

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import resources.StringRes
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import app.theme.AppTheme

/**
 * Close Button
 */
@Composable
fun CloseButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    tint: Color = AppTheme.colors.onBackground
) {
    IconButton(
        onClick = onClick,
        modifier = modifier
    ) {
        // The label comes from a string resource, so accessibility services read it localized.
        // This icon is not auto-mirrored, so it looks the same in right-to-left layouts.
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = stringResource(id = StringRes.closeContentDescription),
            tint = tint
        )
    }
}
