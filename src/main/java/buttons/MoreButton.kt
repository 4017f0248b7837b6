/*
 * Renders a vertical three-dot icon button that forwards taps to onClick. The tint defaults to the
 * theme's onBackground color, and layout comes from the caller's modifier.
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
import androidx.compose.material.icons.filled.MoreVert
import app.theme.AppTheme

@Composable
fun MoreButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    tint: Color = AppTheme.colors.onBackground
) {
    IconButton(
        onClick = onClick,
        modifier = modifier
    ) {
        // A localized content description from string resources lets screen readers announce this
        // otherwise textless button.
        Icon(
            imageVector = Icons.Filled.MoreVert,
            contentDescription = stringResource(id = StringRes.moreContentDescription),
            tint = tint
        )
    }
}
