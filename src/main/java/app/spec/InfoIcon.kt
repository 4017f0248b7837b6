/*
 * Draws a clickable info icon tinted with the theme content color, sized and placed by the
 * caller's modifier.
 */
package app.spec

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.theme.AppTheme
import resources.R

@Composable
fun InfoIcon(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    IconButton(
        modifier = modifier,
        onClick = onClick,
        content = {
            Icon(
                painter = painterResource(R.drawable.ic_info_18),
                contentDescription = null,
                tint = AppTheme.colors.content,
            )
        },
    )
}
