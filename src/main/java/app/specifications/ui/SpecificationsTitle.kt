/*
 * Shows the specifications page's title from string resources in the theme's medium title style.
 */
package app.specifications.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.theme.AppTheme
import strings.R

/**
 * The specifications page's title.
 */
@Composable
fun SpecificationsTitle() {
    // Kept to one line, so a longer title is cut with an ellipsis rather than wrapping.
    Text(
        text = stringResource(id = R.string.specifications_title),
        style = AppTheme.typography.titleMedium,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}
