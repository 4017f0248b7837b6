/*
 * Renders a back-arrow icon button that passes taps to the caller's onClick. The modifier controls
 * layout, and the tint defaults to the theme's onBackground color.
 */
package buttons

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import resources.StringRes
import app.theme.AppTheme

/**
 * Back Button
 */
@Composable
fun BackButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    tint: Color = AppTheme.colors.onBackground
) {
    IconButton(
        onClick = onClick,
        modifier = modifier
    ) {
        // The auto-mirrored arrow flips in right-to-left layouts. Its description comes from a
        // string resource, so screen readers announce a localized label.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(id = StringRes.backContentDescription),
            tint = tint
        )
    }
}
