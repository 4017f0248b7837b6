package buttons

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import resources.StringRes
import s0.g_2
import o0.c_2.b_2
import app.theme.AppTheme

/**
 * More Button: an icon button whose click action and tint come from the caller.
 */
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
        // Screen readers announce this localized description, since the icon alone has no text.
        Icon(
            imageVector = g_2.a(b_2.a),
            contentDescription = stringResource(id = StringRes.moreContentDescription),
            tint = tint
        )
    }
}
